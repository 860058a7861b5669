package app.wallet.ui3;

import androidx.compose.runtime.MutableState;

/**
 * Calls onValue once if imported is set when the body runs. A false flag ends the body without
 * waiting or retrying, so a later change needs another launch.
 */
public final class ValueGatedActionCoroutine extends Y4.i_2 implements f5.e_2 {
    public final f5.a_2 onValue;
    public final MutableState $state$delegate;

    @Override
    public final Object q(Object p1) {
        H5.d_2.m0(p1);
        if (((OnboardingUiState) this.$state$delegate.getValue()).imported) {
            this.onValue.a();
        }
        return S4.r_2.a;
    }

    @Override
    public final kotlin.coroutines.Continuation n(kotlin.coroutines.Continuation completion, Object value) {
        return new ValueGatedActionCoroutine(this.onValue, this.$state$delegate, completion);
    }

    @Override
    public final Object h(Object p1, Object p2) {
        ((ValueGatedActionCoroutine) n((kotlin.coroutines.Continuation) p2, p1)).q(S4.r_2.a);
        return S4.r_2.a;
    }

    public ValueGatedActionCoroutine(f5.a_2 action, MutableState mutableState, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.onValue = action;
        this.$state$delegate = mutableState;
    }
}
