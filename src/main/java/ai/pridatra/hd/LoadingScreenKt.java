package ai.pridatra.hd;

import androidx.compose.runtime.Composer;

/** The first frame while the wallet state loads: InboxStore.loadingBackground draws it (a full-screen background). */
public final class LoadingScreenKt {
    private LoadingScreenKt() {}

    public static void LoadingScreen(int changed, Composer composer) {
        InboxStore.loadingBackground(changed, composer);
    }
}
