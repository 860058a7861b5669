package app.transfer.ui;

/** The toast/snackbar host (SnackbarState) under the name its callers use. */
public class ScanFeedback extends SnackbarState {
    public static void showMessage(ScanFeedback feedback, String title, String body) {
        show(feedback, title, body);
    }
}
