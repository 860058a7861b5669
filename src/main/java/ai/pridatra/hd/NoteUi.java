/*
 * Title, body and tone holder whose constructor turns a null title or body into an empty string
 * but keeps a null tone.
 */
package ai.pridatra.hd;

public final class NoteUi {
    public final String title;
    public final String body;
    public final String tone;

    public NoteUi(String title, String body, String tone) {
        this.title = title == null ? "" : title;
        this.body = body == null ? "" : body;
        this.tone = tone;
    }
}
