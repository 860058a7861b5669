package app.wallet.ui2;

import androidx.navigation.NavHostController;
import N2.ClickAction;

import kotlin.Unit;

import u2.y_2;

/**
 * A no-argument callback whose target is fixed by kind at construction. Kinds 1, 3, 5–8 and 13,
 * and any unlisted value including negatives, call popBackStack(). The other kinds go to a named route.
 */
public final class NavigateAction implements f5.a_2 {
    public final int kind;
    public final NavHostController navigator;

    public NavigateAction(NavHostController navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                y_2.l(navigator, "pairing", null, 6);
                return Unit.INSTANCE;
            case 1:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 2:
                y_2.n(navigator, "home");
                return Unit.INSTANCE;
            case 3:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 4:
                y_2.l(navigator, "receive", null, 6);
                return Unit.INSTANCE;
            case 5:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 6:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 7:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 8:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 9:
                y_2.l(navigator, "dossier", null, 6);
                return Unit.INSTANCE;
            case 10:
                y_2.l(navigator, "keyImport", null, 6);
                return Unit.INSTANCE;
            case 11:
                y_2.l(navigator, "deviceRisk", null, 6);
                return Unit.INSTANCE;
            case 12: {
                // Only keyBackup passes options, built from ClickAction(24) through I.e_2.H. It
                // uses flag 4, where the calls with null options use 6.
                ClickAction options = new ClickAction(24);
                NavHostController navController = navigator;
                y_2.l(navController, "keyBackup", I.e_2.H(options), 4);
                return Unit.INSTANCE;
            }
            case 13:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 14:
                y_2.l(navigator, "keyVerify", null, 6);
                return Unit.INSTANCE;
            case 15:
                // keyBackup is reached two ways: case 12 through l() with options, and case 15
                // through n().
                y_2.n(navigator, "keyBackup");
                return Unit.INSTANCE;
            default:
                navigator.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
