package ai.pridatra.hd;

/** The first frame while the wallet state loads: InboxStore.divider draws it (a full-screen background). */
public final class LoadingScreenKt {
    private LoadingScreenKt() {}

    public static void LoadingScreen(int changed, y0.o_2 composer) {
        InboxStore.divider(changed, composer);
    }
}
