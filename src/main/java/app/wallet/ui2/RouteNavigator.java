/*
 * Turns a string from a screen into a navigation call on the captured NavHostController. The kind
 * number decides how the route is built. Kind 0 navigates to the string as given, with options
 * from AppUtils.buildNavOptions. The other kinds prefix a fixed path so that the result matches a
 * parameterised route registered in AppNavGraph.
 */
package app.wallet.ui2;

import androidx.navigation.NavHostController;
import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;



public final class RouteNavigator implements Function1 {
    public final int $r8$classId;
    public final NavHostController f$0;

    public RouteNavigator(NavHostController navController, int classId) {
        this.$r8$classId = classId;
        this.f$0 = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "route");
                // Only this kind passes nav options, built from RouteNavOptions(10). The others
                // navigate with no options.
                this.f$0.navigate(str, AppUtils.buildNavOptions(new RouteNavOptions(10)), null);
                return Unit.INSTANCE;
            case 1:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "key");
                // Kinds 1 and 4 both build an asset detail path; key "eth" becomes
                // "assetDetail/eth", which matches "assetDetail/{key}". The key is concatenated as
                // is, without encoding.
                this.f$0.navigate("assetDetail/".concat(str2), null, null);
                return Unit.INSTANCE;
            case 2:
                String str3 = (String) obj;
                Intrinsics.checkNotNullParameter(str3, "id");
                this.f$0.navigate("agentDetail/".concat(str3), null, null);
                return Unit.INSTANCE;
            case 3:
                String str4 = (String) obj;
                Intrinsics.checkNotNullParameter(str4, "symbol");
                this.f$0.navigate("assetHistory/".concat(str4), null, null);
                return Unit.INSTANCE;
            case 4:
                String str5 = (String) obj;
                Intrinsics.checkNotNullParameter(str5, "key");
                this.f$0.navigate("assetDetail/".concat(str5), null, null);
                return Unit.INSTANCE;
            // Any kind above 4 opens an inbox item: id "42" becomes "detail/42", which matches
            // "detail/{intentId}".
            default:
                String str6 = (String) obj;
                Intrinsics.checkNotNullParameter(str6, "id");
                this.f$0.navigate("detail/".concat(str6), null, null);
                return Unit.INSTANCE;
        }
    }
}
