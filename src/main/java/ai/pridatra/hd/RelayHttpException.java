/*
 * Checked exception that carries the HTTP status code of a failed relay request for callers.
 */
package ai.pridatra.hd;

public final class RelayHttpException extends Exception {
    public final int statusCode;
    public RelayHttpException(int statusCode) {
        super(util.StringUtil.format(statusCode, "Relay request failed with HTTP ", "."));
        this.statusCode = statusCode;
    }
}
