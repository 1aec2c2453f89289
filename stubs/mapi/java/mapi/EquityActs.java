package mapi;

/** Acts of this area: each is registered in register() with s.act(...). */
final class EquityActs {

	private EquityActs() {
	}

	static void register(MapiServer s) {
	}
}
