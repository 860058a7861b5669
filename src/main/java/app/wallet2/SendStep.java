package app.wallet2;

/**
 * Stages of the send flow; a fresh SendUiState starts at ENTRY.
 */
public enum SendStep {
    ENTRY,
    RISK,
    CONFIRM,
    PROGRESS
}
