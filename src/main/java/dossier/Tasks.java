package dossier;

/** The dossier's rows (app.trace.Tasks.TraceStep is the same step). */
public final class Tasks {
    private Tasks() {}

    public static void DossierRow(ai.pridatra.hd.DossierRowUi row, androidx.compose.runtime.Composer c, int changed) {
        app.wallet.ui.InboxRowsKt.DossierRow(row, c, 0);
    }

    public static void TraceStep(int number, ai.pridatra.hd.TraceStepUi step, androidx.compose.runtime.Composer c, int changed) {
        app.wallet.ui.InboxRowsKt.TraceStep(number, step, c, 0);
    }
}
