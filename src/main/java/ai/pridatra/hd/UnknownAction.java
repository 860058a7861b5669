package ai.pridatra.hd;

/** A scanned payload that is neither a pairing code nor a transfer. */
public final class UnknownAction extends ParsedQrResult {
    public static final UnknownAction INSTANCE = new UnknownAction();

    private UnknownAction() {
    }

    @Override
    public String toString() {
        return "Unrecognized";
    }
}
