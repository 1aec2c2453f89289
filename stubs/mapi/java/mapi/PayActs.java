package mapi;

/** Acts of this area: each is registered in register() with s.act(...). */
final class PayActs {

	private PayActs() {
	}

	static void register(MapiServer s) {
	}
}
