package ai.pridatra.hd;

/** The first frame while the wallet state loads: InboxStore.loadingBackground draws it (a full-screen background). */
public final class LoadingScreenKt {
    private LoadingScreenKt() {}

    public static void LoadingScreen(int changed, runtime.Composer composer) {
        InboxStore.loadingBackground(changed, composer);
    }
}
