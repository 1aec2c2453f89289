package mapi;

/** Acts of this area: each is registered in register() with s.act(...). */
final class LoginActs {

	private LoginActs() {
	}

	static void register(MapiServer s) {
	}
}
