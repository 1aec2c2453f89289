package mapi;

/** Acts of this area: each is registered in register() with s.act(...). */
final class DealActs {

	private DealActs() {
	}

	static void register(MapiServer s) {
	}
}
