package app.tasks;

import composition.ComposableLambda;

/** The dossier screen and its titled sections, under the names their restart lambdas (ComposeRenderer 8, 9) call. */
public final class Tasks {
    private Tasks() {}

    public static void SearchScreen(app.wallet2.InboxDetailViewModel vm, kotlin.jvm.functions.Function0 back, androidx.compose.runtime.Composer c, int changed) {
        search.SearchScreenKt.SearchScreen(vm, back, c, 0);
    }

    public static void DossierSection(String title, ComposableLambda content, androidx.compose.runtime.Composer c, int changed) {
        search.SearchScreenKt.DossierSection(title, content, c, 0);
    }
}
