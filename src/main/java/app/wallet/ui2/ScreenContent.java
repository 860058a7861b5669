/*
 * Serves two wallet destinations that each need one navigator callback. The callback is held in
 * the composition and rebuilt only when the navigator instance changes, so the screen gets a
 * stable function between passes.
 */
package app.wallet.ui2;

import androidx.navigation.NavHostController;
import app.wallet2.WalletViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import app.wallet.assets.AssetScreensKt;

import androidx.navigation.NavBackStackEntry;

import androidx.compose.runtime.Composer;

/**
 * Destination content driven by a WalletViewModel. Kind 0 shows ReceiveScreen with
 * RouteClickAction kind 24. Any other kind shows CustomizeScreen with NavigateAction kind 6, which calls
 * popBackStack().
 */
public final class ScreenContent implements Function3 {
    public final int kind;
    public final WalletViewModel model;
    public final NavHostController navigator;

    /**
     * kind is stored as given. 0 selects ReceiveScreen, and every other value selects
     * CustomizeScreen.
     */
    public ScreenContent(WalletViewModel model, NavHostController navigator, int kind) {
        this.kind = kind;
        this.model = model;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0: {
                NavBackStackEntry entry = (NavBackStackEntry) p1;
                Composer composer = (Composer) p2;
                // entry is checked for null only; neither branch reads arguments from it.
                Intrinsics.checkNotNullParameter(entry, "it");
                composer.startReplaceGroup(-445155917);
                NavHostController navigator = this.navigator;
                boolean changed = composer.changedInstance(navigator);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new RouteClickAction(navigator, 24);
                    composer.updateRememberedValue(remembered);
                }
                Function0 routeAction = (Function0) remembered;
                composer.endReplaceGroup();
                // The screen gets the model and one remembered callback. The navigator reaches it
                // only through that callback.
                AssetScreensKt.ReceiveScreen(model, routeAction, composer, 0);
                return Unit.INSTANCE;
            }
            default: {
                NavBackStackEntry entry = (NavBackStackEntry) p1;
                Composer composer = (Composer) p2;
                Intrinsics.checkNotNullParameter(entry, "it");
                composer.startReplaceGroup(-445104301);
                NavHostController navigator = this.navigator;
                boolean changed = composer.changedInstance(navigator);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new NavigateAction(navigator, 6);
                    composer.updateRememberedValue(remembered);
                }
                Function0 backAction = (Function0) remembered;
                composer.endReplaceGroup();
                // Both branches pass the same model, so the two screens share one WalletViewModel
                // instance.
                AssetScreensKt.CustomizeScreen(model, backAction, composer, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
