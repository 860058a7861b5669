package app.transfer.ui;

/**
 * How reassuring a status is. The order matters: TransferListContent picks the icon by ordinal
 * (0 check, 1 and 2 warning, 3 info, 4 schedule).
 */
public enum Tone {
    SAFE,
    CAUTION,
    DANGER,
    INFO,
    PENDING
}
