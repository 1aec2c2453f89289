package mapi;

/** Acts of this area: each is registered in register() with s.act(...). */
final class GestureActs {

	private GestureActs() {
	}

	static void register(MapiServer s) {
	}
}
