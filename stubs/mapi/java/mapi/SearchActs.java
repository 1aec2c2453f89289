package mapi;

/** Acts of this area: each is registered in register() with s.act(...). */
final class SearchActs {

	private SearchActs() {
	}

	static void register(MapiServer s) {
	}
}
