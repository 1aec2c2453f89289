package mapi;

/** Acts of this area: each is registered in register() with s.act(...). */
final class ProjectActs {

	private ProjectActs() {
	}

	static void register(MapiServer s) {
	}
}
