/*
 * Same three fields as NoteUi, but a null tone also becomes "info" here, so none of its fields are
 * ever null.
 */
package ai.pridatra.hd;

public final class StepNoteUi {
    public final String title;
    public final String body;
    public final String tone;

    public StepNoteUi(String title, String body, String tone) {
        this.title = title == null ? "" : title;
        this.body = body == null ? "" : body;
        this.tone = tone == null ? "info" : tone;
    }
}
