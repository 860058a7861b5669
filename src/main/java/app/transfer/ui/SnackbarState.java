package app.transfer.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/** The app's one toast/snackbar host: the message on show, drawn by CardHostKt.CardHost (ToasterKt.Toaster). */
public class SnackbarState {
    public final MutableState messageState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    public static void show(SnackbarState state, String title, String body) {
        state.messageState.setValue(new SnackbarMessage(title, body, false));
    }
}
