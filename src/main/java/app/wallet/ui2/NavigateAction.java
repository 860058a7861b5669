/*
 * Turns an integer kind into a single navigation step on a NavHostController. This lets the
 * destination classes remember fixed back and route callbacks as instances of one type, each
 * created with the controller it must act on.
 */
package app.wallet.ui2;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import androidx.navigation.NavOptionsBuilderKt;
import kotlin.jvm.functions.Function0;


/**
 * A no-argument callback whose target is fixed by kind at construction. Kinds 1, 3, 5–8 and 13,
 * and any unlisted value including negatives, call popBackStack(). The other kinds go to a named route.
 */
public final class NavigateAction implements Function0 {
    /**
     * kind is not checked when the object is built; it is only switched on in each invoke call.
     */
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
                // Goes to the route with no options and no extras, so the back stack is left in
                // place and the new entry is pushed on top.
                navigator.navigate("pairing", null, null);
                return Unit.INSTANCE;
            case 1:
                // popBackStack() returns a boolean that is discarded here. The caller is not told
                // when there was nothing to pop.
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 2:
                // With inclusive false, the entries above "home" are removed and "home" itself
                // stays on top.
                navigator.popBackStack("home", false);
                return Unit.INSTANCE;
            case 3:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 4:
                navigator.navigate("receive", null, null);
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
                navigator.navigate("dossier", null, null);
                return Unit.INSTANCE;
            case 10:
                navigator.navigate("keyImport", null, null);
                return Unit.INSTANCE;
            case 11:
                navigator.navigate("deviceRisk", null, null);
                return Unit.INSTANCE;
            case 12: {
                // Only keyBackup passes options, built from NavigationLambda(24) through navOptions.
                NavigationLambda options = new NavigationLambda(24);
                NavHostController navController = navigator;
                navController.navigate("keyBackup", NavOptionsBuilderKt.navOptions(options), null);
                return Unit.INSTANCE;
            }
            case 13:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 14:
                navigator.navigate("keyVerify", null, null);
                return Unit.INSTANCE;
            case 15:
                // keyBackup is reached two ways: case 12 through navigate with options, and case 15
                // through popBackStack.
                navigator.popBackStack("keyBackup", false);
                return Unit.INSTANCE;
            default:
                navigator.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
