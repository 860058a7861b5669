/*
 * Turns a fixed integer route code into one navigation action on a NavHostController. invoke()
 * either navigates to a named route or pops the back stack, then returns Unit. WalletScreenContent
 * builds these objects with a code and stores them as remembered callbacks, so a given instance
 * performs the same action each time it is invoked.
 */
package app.wallet.ui2;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Navigates to a fixed route or pops the back stack, depending on the route code.
public final class RouteClickAction implements Function0 {
    /**
     * Set once in the constructor and read only by invoke(), so the action an instance performs
     * never changes after it is built.
     */
    public final int route;
    /**
     * Must be non-null, since every branch of invoke() calls a method on it.
     */
    public final NavHostController navigator;

    /**
     * routeCode selects the branch in invoke(). Codes outside 0–28, such as the 29 passed in
     * WalletScreenContent, fall to the default branch and call popBackStack(), like codes 3–7.
     */
    public RouteClickAction(NavHostController navController, int routeCode) {
        this.route = routeCode;
        this.navigator = navController;
    }

    @Override
    public final Object invoke() {
        // Every branch returns Unit.INSTANCE, so callers get the same value whichever route runs. Codes 11
        // and 19 both open "developer", and codes 10 and 20 both open "activity", so either code
        // of a pair gives the same result.
        switch (this.route) {
            // The two nulls passed to navigate() leave the navigation options and navigator extras
            // unset, so each named route opens with default navigation behaviour.
            case 0:
                this.navigator.navigate("receive", null, null);
                return Unit.INSTANCE;
            case 1:
                this.navigator.navigate("assetSearch", null, null);
                return Unit.INSTANCE;
            case 2:
                this.navigator.navigate("assetCustomize", null, null);
                return Unit.INSTANCE;
            case 3:
                // popBackStack() reports whether anything was popped, but that result is dropped
                // here, so invoke() returns Unit even when nothing could be popped.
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
                this.navigator.navigate("walletIdentity", null, null);
                return Unit.INSTANCE;
            case 9:
                this.navigator.navigate("agents", null, null);
                return Unit.INSTANCE;
            case 10:
                this.navigator.navigate("activity", null, null);
                return Unit.INSTANCE;
            case 11:
                this.navigator.navigate("developer", null, null);
                return Unit.INSTANCE;
            case 12:
                this.navigator.navigate("settings", null, null);
                return Unit.INSTANCE;
            case 13:
                // Fourteen of the 29 explicit codes pop the back stack rather than navigate: 3 to
                // 7, 13, 14, 21 and 23 to 28.
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 14:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 15:
                this.navigator.navigate("security", null, null);
                return Unit.INSTANCE;
            case 16:
                this.navigator.navigate("networks", null, null);
                return Unit.INSTANCE;
            case 17:
                this.navigator.navigate("notifications", null, null);
                return Unit.INSTANCE;
            case 18:
                this.navigator.navigate("displayLanguage", null, null);
                return Unit.INSTANCE;
            case 19:
                this.navigator.navigate("developer", null, null);
                return Unit.INSTANCE;
            case 20:
                this.navigator.navigate("activity", null, null);
                return Unit.INSTANCE;
            case 21:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 22:
                // Code 22 is the only one whose route is a multi-segment path rather than a single
                // word.
                this.navigator.navigate("settings/security/recovery_phrase", null, null);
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
