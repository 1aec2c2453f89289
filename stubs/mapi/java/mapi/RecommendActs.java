package mapi;

/** Acts of this area: each is registered in register() with s.act(...). */
final class RecommendActs {

	private RecommendActs() {
	}

	static void register(MapiServer s) {
	}
}
