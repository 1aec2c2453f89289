package mapi;

/**
 * An HTML page served under /mapi/page/NAME.html (registered with {@link MapiServer#page}). Returns
 * the page, or null when the request names nothing that exists (answered 404). Runs under the
 * state's lock, like an act.
 */
public interface Page {

	String html(Req r) throws Exception;
}
