package ai.pridatra.hd;

import app.wallet.ActionRunnable;
import app.screens.WalletShellKt;
import app.wallet.ui.WalletScreens;
import theme.ThemeKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MainContentLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final MainComposeActivity activity;

    public MainContentLambda(MainComposeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    // Kind 0 picks the startup screen; any other kind wraps kind 0 in the theme.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                y0.o_2 composer = (y0.o_2) composerArg;
                // Only the low two bits of the second argument are tested. When they equal 2 and
                // x() returns true, L() runs instead of the body.
                int changed = ((Number) changedArg).intValue() & 3;
                kotlin.Unit unit = Unit.INSTANCE;
                if (changed == 2 && composer.x()) {
                    composer.L();
                } else {
                    Object[] readyInputs = new Object[0];
                    composer.Q(235666621);
                    Object readySupplier = composer.G();
                    y0.O_2 empty = y0.l_2.a;
                    if (readySupplier == empty) {
                        // A supplier is created only while the slot still holds the empty marker,
                        // so later passes reuse the first one.
                        readySupplier = new StartupStateSupplier(0);
                        composer.a0(readySupplier);
                    }
                    Function0 readyInitial = (Function0) readySupplier;
                    composer.p(false);
                    androidx.compose.runtime.MutableState readyState = (androidx.compose.runtime.MutableState) app.ui.SaveableStateKt.rememberSaveableState(readyInputs, null, readyInitial, composer, 3072, 6);
                    Object[] routeInputs = new Object[0];
                    composer.Q(235669891);
                    Object routeSupplier = composer.G();
                    if (routeSupplier == empty) {
                        routeSupplier = new StartupStateSupplier(1);
                        composer.a0(routeSupplier);
                    }
                    Function0 routeInitial = (Function0) routeSupplier;
                    composer.p(false);
                    androidx.compose.runtime.MutableState routeState = (androidx.compose.runtime.MutableState) app.ui.SaveableStateKt.rememberSaveableState(routeInputs, null, routeInitial, composer, 3072, 6);
                    composer.Q(235672937);
                    boolean stateChanged = composer.f(readyState);
                    MainComposeActivity activity = this.activity;
                    boolean effectInputsChanged = stateChanged | composer.h(activity) | composer.f(routeState);
                    Object loadEffect = composer.G();
                    // A new LoadWalletStateEffect is built on the first pass or whenever any of
                    // the three checks on the states or the activity returns true.
                    if (effectInputsChanged || loadEffect == empty) {
                        loadEffect = new LoadWalletStateEffect(activity, readyState, routeState, null);
                        composer.a0(loadEffect);
                    }
                    Function2 effect = (Function2) loadEffect;
                    composer.p(false);
                    y0.d_2.e(effect, unit, composer);
                    // TRUE shows the home screen with the current intent target. FALSE shows the
                    // nav host at the route held in the second state. Null shows the loading
                    // screen, and any other value throws.
                    Boolean ready = (Boolean) readyState.getValue();
                    if (Intrinsics.areEqual(ready, Boolean.TRUE)) {
                        composer.Q(235693210);
                        NavigationTarget target = (NavigationTarget) activity.intentState.getValue();
                        composer.Q(235694945);
                        boolean activityChanged = composer.h(activity);
                        Object resetAction = composer.G();
                        if (activityChanged || resetAction == empty) {
                            resetAction = new ResetStateAction(activity);
                            composer.a0(resetAction);
                        }
                        Function0 resetStateAction = (Function0) resetAction;
                        composer.p(false);
                        WalletShellKt.WalletShell(target, resetStateAction, composer, 0);
                        composer.p(false);
                    } else if (Intrinsics.areEqual(ready, Boolean.FALSE)) {
                        composer.Q(235697280);
                        String startRoute = (String) routeState.getValue();
                        composer.Q(235698922);
                        boolean finishInputsChanged = composer.f(readyState) | composer.h(activity);
                        Object finishAction = composer.G();
                        if (finishInputsChanged || finishAction == empty) {
                            // Built only on the first pass or when a check returns true. The nav
                            // host receives it as its finish callback.
                            finishAction = new ActionRunnable(3, activity, readyState);
                            composer.a0(finishAction);
                        }
                        Function0 onFinished = (Function0) finishAction;
                        composer.p(false);
                        WalletScreens.WalletNavHost(startRoute, onFinished, composer, 0);
                        composer.p(false);
                    } else {
                        if (ready != null) {
                            composer.Q(235692170);
                            composer.p(false);
                            throw new NoWhenBranchMatchedException();
                        }
                        composer.Q(235703343);
                        LoadingScreenKt.LoadingScreen(0, composer);
                        composer.p(false);
                    }
                }
                return unit;
            }

            default: {
                y0.o_2 composer = (y0.o_2) composerArg;
                if (((((Number) changedArg).intValue() & 3) == 2) && composer.x()) {
                    composer.L();
                } else {
                    // Wraps a kind-0 instance in WalletTheme, so every startup screen is drawn
                    // inside the theme.
                    ThemeKt.WalletTheme(G0.h_2.b(-167978322, new MainContentLambda(this.activity, 0), composer), composer, 6);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
