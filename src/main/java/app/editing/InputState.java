package app.editing;

/** TextPreparedSelectionState: the remembered horizontal position for vertical moves. */
public final class InputState {
    public Float pendingEdit;
}
