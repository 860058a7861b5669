package app.screens;

/** The bottom bar of the main graph's top-level routes. */
public final class LazyKt {
    private LazyKt() {}

    /** The bottom bar with route selected; onNavigate gets the route of the tapped item. */
    public static void RouteButton(String route, kotlin.jvm.functions.Function1 onNavigate, int inboxBadge, androidx.compose.runtime.Composer c, int changed) {
        app.transfer.ui.BottomBarKt.RouteButton(route, onNavigate, inboxBadge, c, 0);
    }

    /** activity, under the name its restart lambda (ComposeRenderer 5) calls. */
    public static void ActivityScreen(app.wallet2.ActivityViewModel vm, kotlin.jvm.functions.Function0 back, androidx.compose.runtime.Composer c, int changed) {
        ActivityScreenKt.ActivityScreen(vm, back, c, 0);
    }
}
