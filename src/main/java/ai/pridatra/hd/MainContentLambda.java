/*
 * Builds the activity's composable content. Kind 1, created in onCreate, applies WalletTheme
 * around a remembered kind 0 instance. Kind 0 keeps a ready flag and a start route in states from
 * rememberSaveableState and launches LoadWalletStateEffect. It then picks the screen from the
 * flag: true shows WalletShell with the activity's current NavigationTarget, false shows
 * WalletNavHost at the stored route, and null shows LoadingScreen. Each remembered object lives in
 * the composer between a startReplaceGroup and its endReplaceGroup.
 */
package ai.pridatra.hd;

import app.wallet.ActionRunnable;
import app.screens.WalletShellKt;
import app.wallet.ui.WalletScreens;
import app.theme.ThemeKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import composition.ComposableLambdaKt;

public final class MainContentLambda implements Function2<Object, Object, Object> {
    /**
     * 0 selects the startup content and anything else the themed wrapper; both kinds share the
     * activity.
     */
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
                Composer composer = (Composer) composerArg;
                // Only the low two bits of the second argument are tested. When they equal 2 and
                // getSkipping() returns true, skipToGroupEnd() runs instead of the body.
                int changed = ((Number) changedArg).intValue() & 3;
                kotlin.Unit unit = Unit.INSTANCE;
                if (changed == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Object[] readyInputs = new Object[0];
                    composer.startReplaceGroup(235666621);
                    // On first composition rememberedValue returns Composer.Companion.getEmpty(),
                    // so a supplier is created and stored; later recompositions reuse that
                    // instance.
                    Object readySupplier = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (readySupplier == empty) {
                        readySupplier = new StartupStateSupplier(0);
                        composer.updateRememberedValue(readySupplier);
                    }
                    Function0 readyInitial = (Function0) readySupplier;
                    composer.endReplaceGroup();
                    // The remembered supplier is passed as the initial-value function; the state's
                    // value is later read as a Boolean that may be null.
                    androidx.compose.runtime.MutableState readyState = (androidx.compose.runtime.MutableState) app.ui.SaveableStateKt.rememberSaveableState(readyInputs, null, readyInitial, composer, 3072, 6);
                    Object[] routeInputs = new Object[0];
                    composer.startReplaceGroup(235669891);
                    Object routeSupplier = composer.rememberedValue();
                    if (routeSupplier == empty) {
                        routeSupplier = new StartupStateSupplier(1);
                        composer.updateRememberedValue(routeSupplier);
                    }
                    Function0 routeInitial = (Function0) routeSupplier;
                    composer.endReplaceGroup();
                    // Same pattern for the start route, whose value is read as a String when ready
                    // is false.
                    androidx.compose.runtime.MutableState routeState = (androidx.compose.runtime.MutableState) app.ui.SaveableStateKt.rememberSaveableState(routeInputs, null, routeInitial, composer, 3072, 6);
                    composer.startReplaceGroup(235672937);
                    boolean stateChanged = composer.changed(readyState);
                    MainComposeActivity activity = this.activity;
                    // The block is rebuilt on first composition or when readyState, the activity
                    // or routeState changes; the non-short-circuit OR makes every changed call run
                    // each time.
                    boolean effectInputsChanged = stateChanged | composer.changedInstance(activity) | composer.changed(routeState);
                    Object loadEffect = composer.rememberedValue();
                    if (effectInputsChanged || loadEffect == empty) {
                        loadEffect = new LoadWalletStateEffect(activity, readyState, routeState, null);
                        composer.updateRememberedValue(loadEffect);
                    }
                    Function2 effect = (Function2) loadEffect;
                    composer.endReplaceGroup();
                    // Keyed on Unit, LaunchedEffect starts its block when this content enters
                    // composition and does not restart when a rebuilt block is remembered.
                    EffectsKt.LaunchedEffect(unit, effect, composer, 0);
                    Boolean ready = (Boolean) readyState.getValue();
                    if (Intrinsics.areEqual(ready, Boolean.TRUE)) {
                        composer.startReplaceGroup(235693210);
                        // Reading intentState here subscribes this branch, so onNewIntent's write
                        // recomposes it with the new target.
                        NavigationTarget target = (NavigationTarget) activity.intentState.getValue();
                        composer.startReplaceGroup(235694945);
                        boolean activityChanged = composer.changedInstance(activity);
                        Object resetAction = composer.rememberedValue();
                        // The reset action is re-created only when the activity instance changes.
                        if (activityChanged || resetAction == empty) {
                            resetAction = new ResetStateAction(activity);
                            composer.updateRememberedValue(resetAction);
                        }
                        Function0 resetStateAction = (Function0) resetAction;
                        composer.endReplaceGroup();
                        WalletShellKt.WalletShell(target, resetStateAction, composer, 0);
                        composer.endReplaceGroup();
                    } else if (Intrinsics.areEqual(ready, Boolean.FALSE)) {
                        composer.startReplaceGroup(235697280);
                        String startRoute = (String) routeState.getValue();
                        composer.startReplaceGroup(235698922);
                        boolean finishInputsChanged = composer.changed(readyState) | composer.changedInstance(activity);
                        Object finishAction = composer.rememberedValue();
                        if (finishInputsChanged || finishAction == empty) {
                            // The finish callback handed to WalletNavHost is built from the
                            // activity and readyState and re-created when either changes.
                            finishAction = new ActionRunnable(3, activity, readyState);
                            composer.updateRememberedValue(finishAction);
                        }
                        Function0 onFinished = (Function0) finishAction;
                        composer.endReplaceGroup();
                        WalletScreens.WalletNavHost(startRoute, onFinished, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        if (ready != null) {
                            composer.startReplaceGroup(235692170);
                            composer.endReplaceGroup();
                            throw new NoWhenBranchMatchedException();
                        }
                        composer.startReplaceGroup(235703343);
                        // A null flag leads here, with changed flags of 0.
                        LoadingScreenKt.LoadingScreen(0, composer);
                        composer.endReplaceGroup();
                    }
                }
                return unit;
            }

            default: {
                Composer composer = (Composer) composerArg;
                // Same low-two-bits skip test as kind 0.
                if (((((Number) changedArg).intValue() & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // rememberComposableLambda keeps one wrapper for the inner kind 0 lambda
                    // across recompositions of the theme.
                    ThemeKt.WalletTheme(ComposableLambdaKt.rememberComposableLambda(-167978322, new MainContentLambda(this.activity, 0), composer), composer, 6);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
