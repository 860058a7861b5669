package connect;

import androidx.compose.runtime.Composer;

import app.wallet2.WalletViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The home screen under the name its restart lambda (AssetsCardLambda) calls. */
public final class MediaTypes {
    private MediaTypes() {}

    public static void ConnectKeyCard(WalletViewModel vm, Function0 send, Function0 receive, Function0 scan, Function0 search,
                                      Function0 customize, Function1 openAsset, Composer c, int changed) {
        T3.ConnectKeyScreenKt.ConnectKeyScreen(vm, send, receive, scan, search, customize, openAsset, c, changed);
    }
}
