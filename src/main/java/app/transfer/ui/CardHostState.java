package app.transfer.ui;

/** The toast/snackbar host (SnackbarState) under the name its callers use. */
public class CardHostState extends SnackbarState {}
