package mapi;

/** Acts of this area: each is registered in register() with s.act(...). */
final class BankActs {

	private BankActs() {
	}

	static void register(MapiServer s) {
	}
}
