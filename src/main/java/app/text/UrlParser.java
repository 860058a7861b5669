package app.text;

/** The same helpers as text.UrlParser. */
public final class UrlParser extends text.UrlParser {
    private UrlParser() {}
}
