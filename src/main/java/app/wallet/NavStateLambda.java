package app.wallet;

import kotlin.jvm.functions.Function1;

/** Kind 9: a pairing code handed over by the Connect Key screen goes into the pairing field, then "pairing" opens. */
public final class NavStateLambda implements Function1 {
    public final androidx.navigation.NavHostController nav;
    public final androidx.compose.runtime.MutableState state;

    public NavStateLambda(int kind, androidx.navigation.NavHostController nav, androidx.compose.runtime.MutableState state) {
        this.nav = nav;
        this.state = state;
    }

    @Override
    public final Object invoke(Object code) {
        this.state.setValue((String) code);
        this.nav.navigate("pairing");
        return kotlin.Unit.INSTANCE;
    }
}
