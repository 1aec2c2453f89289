package mapi;

/** Acts of this area: each is registered in register() with s.act(...). */
final class ArticleActs {

	private ArticleActs() {
	}

	static void register(MapiServer s) {
	}
}
