package app.filter;

/** app.screens.InboxScreenKt.InboxScreen under the name its restart lambda (ComposeRenderer 10) calls. */
public final class FilterScreen {
    private FilterScreen() {}

    public static void InboxScreen(app.wallet2.InboxViewModel vm, kotlin.jvm.functions.Function1 onOpen, androidx.compose.runtime.Composer c, int changed) {
        app.screens.InboxScreenKt.InboxScreen(vm, onOpen, c, 0);
    }
}
