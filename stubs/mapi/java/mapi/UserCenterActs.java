package mapi;

/** Acts of this area: each is registered in register() with s.act(...). */
final class UserCenterActs {

	private UserCenterActs() {
	}

	static void register(MapiServer s) {
	}
}
