package ai.pridatra.hd;

/** One row of the truth panel before it becomes a TruthRowUi. Tone is safe, info, caution or danger. */
public final class SafetyFinding {
    public final String label;
    public final String value;
    public final String source;
    public final String verification;
    public final String note;
    public final String tone;

    public SafetyFinding(String label, String value, String source, String verification, String note, String tone) {
        this.label = label;
        this.value = value;
        this.source = source;
        this.verification = verification;
        this.note = note;
        this.tone = tone;
    }

    public SafetyFinding withTone(String tone) {
        return new SafetyFinding(label, value, source, verification, note, tone);
    }
}
