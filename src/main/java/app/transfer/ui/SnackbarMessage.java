/*
 * Immutable message record; CardHostBody draws isError messages with Tone.DANGER and all others
 * with Tone.SAFE.
 */
package app.transfer.ui;

/** One message of the toast/snackbar host. */
public final class SnackbarMessage {
    public final String title;
    public final String body;
    public final boolean isError;

    public SnackbarMessage(String title, String body, boolean isError) {
        this.title = title;
        this.body = body;
        this.isError = isError;
    }
}
