package mapi;

/** Acts of this area: each is registered in register() with s.act(...). */
final class EarnestActs {

	private EarnestActs() {
	}

	static void register(MapiServer s) {
	}
}
