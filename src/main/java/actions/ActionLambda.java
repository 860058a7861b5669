package actions;

/** A click wrapper that runs the given action (kind 13: the send card's "Change" row). */
public final class ActionLambda implements f5.a_2 {
    public final kotlin.jvm.functions.Function0 action;

    public ActionLambda(int kind, kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }

    @Override
    public final Object a() {
        action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
