/*
 * Java entry point for the Kotlin InboxRow.
 */
package app.wallet.ui2;

/** The inbox list's row. */
public final class InboxRows {
    private InboxRows() {}

    public static void InboxRow(ai.pridatra.hd.InboxItem item, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer c, int changed) {
        // The composer is passed through; changed is dropped and 0 is passed instead.
        app.wallet.ui.InboxRowsKt.InboxRow(item, onClick, modifier, c, 0);
    }
}
