package app.tasks;

/** The dossier screen and its titled sections, under the names their restart lambdas (ComposeRenderer 8, 9) call. */
public final class Tasks {
    private Tasks() {}

    public static void DossierScreen(app.wallet2.InboxDetailViewModel vm, kotlin.jvm.functions.Function0 back, androidx.compose.runtime.Composer c, int changed) {
        app.screens.DossierScreenKt.DossierScreen(vm, back, c, 0);
    }

    public static void DossierSection(String title, G0.c_2 content, androidx.compose.runtime.Composer c, int changed) {
        app.screens.DossierScreenKt.DossierSection(title, content, c, 0);
    }
}
