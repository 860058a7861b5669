package app.wallet.ui2;

import androidx.navigation.NavHostController;

import u2.y_2;
import kotlin.Unit;

// Navigates to a fixed route or pops the back stack, depending on the route code.
public final class RouteClickAction implements f5.a_2 {
    public final int route;
    public final NavHostController navigator;

    /**
     * routeCode selects the branch in a(). Codes outside 0–28, such as the 29 passed in
     * WalletScreenContent, fall to the default branch and call popBackStack(), like codes 3–7.
     */
    public RouteClickAction(NavHostController navController, int routeCode) {
        this.route = routeCode;
        this.navigator = navController;
    }

    @Override
    public final Object a() {
        // Every branch returns Unit.INSTANCE, so callers get the same value whichever route runs. Codes 11
        // and 19 both open "developer", and codes 10 and 20 both open "activity", so either code
        // of a pair gives the same result.
        switch (this.route) {
            case 0:
                // All navigation branches pass the same trailing null and 6 to l(); only the route
                // string differs between them.
                y_2.l(this.navigator, "receive", null, 6);
                return Unit.INSTANCE;
            case 1:
                y_2.l(this.navigator, "assetSearch", null, 6);
                return Unit.INSTANCE;
            case 2:
                y_2.l(this.navigator, "assetCustomize", null, 6);
                return Unit.INSTANCE;
            case 3:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 4:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 5:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 6:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 7:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 8:
                y_2.l(this.navigator, "walletIdentity", null, 6);
                return Unit.INSTANCE;
            case 9:
                y_2.l(this.navigator, "agents", null, 6);
                return Unit.INSTANCE;
            case 10:
                y_2.l(this.navigator, "activity", null, 6);
                return Unit.INSTANCE;
            case 11:
                y_2.l(this.navigator, "developer", null, 6);
                return Unit.INSTANCE;
            case 12:
                y_2.l(this.navigator, "settings", null, 6);
                return Unit.INSTANCE;
            case 13:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 14:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 15:
                y_2.l(this.navigator, "security", null, 6);
                return Unit.INSTANCE;
            case 16:
                y_2.l(this.navigator, "networks", null, 6);
                return Unit.INSTANCE;
            case 17:
                y_2.l(this.navigator, "notifications", null, 6);
                return Unit.INSTANCE;
            case 18:
                y_2.l(this.navigator, "displayLanguage", null, 6);
                return Unit.INSTANCE;
            case 19:
                y_2.l(this.navigator, "developer", null, 6);
                return Unit.INSTANCE;
            case 20:
                y_2.l(this.navigator, "activity", null, 6);
                return Unit.INSTANCE;
            case 21:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 22:
                y_2.l(this.navigator, "settings/security/recovery_phrase", null, 6);
                return Unit.INSTANCE;
            case 23:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 24:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 25:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 26:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 27:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 28:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            default:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
