package app.callbacks;
/** kotlin.jvm.functions.Function0 under the name the project gives it; invoke() is the real member. */
public interface Action extends kotlin.jvm.functions.Function0 {}
