package app.filter;

/** inbox.InboxScreenKt.InboxScreen under the name its restart lambda (ComposeRenderer 10) calls. */
public final class FilterScreen {
    private FilterScreen() {}

    public static void InboxScreen(app.wallet2.InboxViewModel vm, kotlin.jvm.functions.Function1 onOpen, androidx.compose.runtime.Composer c, int changed) {
        inbox.InboxScreenKt.InboxScreen(vm, onOpen, c, 0);
    }
}
