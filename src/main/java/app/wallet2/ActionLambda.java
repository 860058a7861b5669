package app.wallet2;

import kotlin.jvm.functions.Function0;

/** A click wrapper that runs the given action (kind 13: the send card's "Change" row). */
public final class ActionLambda implements Function0 {
    public final kotlin.jvm.functions.Function0 action;

    public ActionLambda(int kind, kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
