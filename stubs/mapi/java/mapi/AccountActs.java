package mapi;

/** Acts of this area: each is registered in register() with s.act(...). */
final class AccountActs {

	private AccountActs() {
	}

	static void register(MapiServer s) {
	}
}
