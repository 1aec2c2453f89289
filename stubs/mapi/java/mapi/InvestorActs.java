package mapi;

/** Acts of this area: each is registered in register() with s.act(...). */
final class InvestorActs {

	private InvestorActs() {
	}

	static void register(MapiServer s) {
	}
}
