package mapi;

/** Acts of this area: each is registered in register() with s.act(...). */
final class OrderActs {

	private OrderActs() {
	}

	static void register(MapiServer s) {
	}
}
