/*
 * Serves two activity destinations whose callbacks depend only on the navigator. The navigator is
 * never called here: it is captured in remembered callbacks, and a new instance of it rebuilds
 * them.
 */
package app.wallet.ui2;

import androidx.navigation.NavHostController;
import android.os.BaseBundle;

import app.wallet2.ActivityViewModel;

import app.screens.ActivityScreenKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavBackStackEntry;

import androidx.compose.runtime.Composer;

/**
 * Destination content backed by one ActivityViewModel. Kind 0 shows ActivityScreen; any other
 * kind shows the per-symbol screen, AssetHistoryScreen.
 */
public final class ListItemContent implements Function3 {
    public final int kind;
    public final ActivityViewModel state;
    public final NavHostController navigator;

    /**
     * kind is stored as given. 0 selects the list, and any other value, including negatives,
     * selects the per-symbol history.
     */
    public ListItemContent(ActivityViewModel state, NavHostController navigator, int kind) {
        this.kind = kind;
        this.state = state;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0: {
                NavBackStackEntry entry = (NavBackStackEntry) p1;
                Composer composer = (Composer) p2;
                Intrinsics.checkNotNullParameter(entry, "it");
                composer.startReplaceGroup(-444912461);
                NavHostController navigator = this.navigator;
                boolean changed = composer.changedInstance(navigator);
                Object remembered = composer.rememberedValue();
                // Keyed on navigator only, so ActivityScreen keeps the same click action until
                // navigator changes.
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    // Kind 28 is the only RouteClickAction this class builds. It is handed to
                    // ActivityScreen as that screen's only callback.
                    remembered = new RouteClickAction(navigator, 28);
                    composer.updateRememberedValue(remembered);
                }
                Function0 routeAction = (Function0) remembered;
                composer.endReplaceGroup();
                ActivityScreenKt.ActivityScreen(state, routeAction, composer, 0);
                return Unit.INSTANCE;
            }
            default: {
                NavBackStackEntry entry = (NavBackStackEntry) p1;
                Composer composer = (Composer) p2;
                Intrinsics.checkNotNullParameter(entry, "entry");
                BaseBundle bundle = entry.getArguments();
                String symbol;
                // A missing bundle or missing "symbol" string gives "", so AssetHistoryScreen
                // always gets a non-null symbol.
                if (bundle == null || (symbol = bundle.getString("symbol")) == null) {
                    symbol = "";
                }
                composer.startReplaceGroup(-445096237);
                NavHostController navigator = this.navigator;
                boolean changed = composer.changedInstance(navigator);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    // NavigateAction kind 7 calls popBackStack() on the navigator.
                    remembered = new NavigateAction(navigator, 7);
                    composer.updateRememberedValue(remembered);
                }
                Function0 backAction = (Function0) remembered;
                composer.endReplaceGroup();
                // The same ActivityViewModel backs both branches, so the list and the history read
                // from one shared state object.
                app.wallet.assets.AssetScreensKt.AssetHistoryScreen(state, symbol, backAction, composer, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
