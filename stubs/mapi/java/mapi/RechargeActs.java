package mapi;

/** Acts of this area: each is registered in register() with s.act(...). */
final class RechargeActs {

	private RechargeActs() {
	}

	static void register(MapiServer s) {
	}
}
