package mapi;

/** Acts of this area: each is registered in register() with s.act(...). */
final class CertificationActs {

	private CertificationActs() {
	}

	static void register(MapiServer s) {
	}
}
