/*
 * Callback that, when invoked, sets the activity's intentState to IdleState.INSTANCE and returns
 * Unit; it holds only the activity reference.
 */
package ai.pridatra.hd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {

    public final MainComposeActivity activity;

    public ResetStateAction(MainComposeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.intentState.setValue(IdleState.INSTANCE);
        return Unit.INSTANCE;
    }
}
