package app.wallet.ui3;

import androidx.compose.runtime.MutableState;

/**
 * Calls onFlagSet once if backupConfirmed is set when the body runs. It reads the state a single
 * time and does not observe later changes, so a flag set afterwards needs another launch.
 */
public final class StateFlagActionCoroutine extends Y4.i_2 implements f5.e_2 {
    public final f5.a_2 onFlagSet;
    public final MutableState $state$delegate;

    @Override
    public final Object q(Object p1) {
        H5.d_2.m0(p1);
        if (((OnboardingUiState) this.$state$delegate.getValue()).backupConfirmed) {
            this.onFlagSet.a();
        }
        return S4.r_2.a;
    }

    @Override
    public final kotlin.coroutines.Continuation n(kotlin.coroutines.Continuation completion, Object value) {
        return new StateFlagActionCoroutine(this.onFlagSet, this.$state$delegate, completion);
    }

    @Override
    public final Object h(Object p1, Object p2) {
        ((StateFlagActionCoroutine) n((kotlin.coroutines.Continuation) p2, p1)).q(S4.r_2.a);
        return S4.r_2.a;
    }

    public StateFlagActionCoroutine(f5.a_2 action, MutableState mutableState, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.onFlagSet = action;
        this.$state$delegate = mutableState;
    }
}
