package mapi;

/** Acts of this area: each is registered in register() with s.act(...). */
final class MyEquityActs {

	private MyEquityActs() {
	}

	static void register(MapiServer s) {
	}
}
