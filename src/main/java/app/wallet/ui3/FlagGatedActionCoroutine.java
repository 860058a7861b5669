package app.wallet.ui3;

import androidx.compose.runtime.MutableState;

/**
 * Coroutine body that calls onPass once if backupConfirmed is set at the moment it runs. The state is
 * read a single time, so a flag set later needs another launch.
 */
public final class FlagGatedActionCoroutine extends Y4.i_2 implements f5.e_2 {
    public final f5.a_2 onPass;
    public final MutableState $state$delegate;

    @Override
    public final Object q(Object p1) {
        H5.d_2.m0(p1);
        if (((OnboardingUiState) this.$state$delegate.getValue()).backupConfirmed) {
            this.onPass.a();
        }
        return S4.r_2.a;
    }

    @Override
    public final kotlin.coroutines.Continuation n(kotlin.coroutines.Continuation completion, Object value) {
        return new FlagGatedActionCoroutine(this.onPass, this.$state$delegate, completion);
    }

    @Override
    public final Object h(Object p1, Object p2) {
        ((FlagGatedActionCoroutine) n((kotlin.coroutines.Continuation) p2, p1)).q(S4.r_2.a);
        return S4.r_2.a;
    }

    public FlagGatedActionCoroutine(f5.a_2 action, MutableState mutableState, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.onPass = action;
        this.$state$delegate = mutableState;
    }
}
