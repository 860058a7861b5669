package app.common;

import kotlin.jvm.functions.Function1;

/** Kind 19: a phrase position (from 0) as the number the user reads, from 1. */
public final class MapperLambda implements Function1 {
    public MapperLambda(int kind) {
    }

    @Override
    public final Object invoke(Object position) {
        return String.valueOf(((Number) position).intValue() + 1);
    }
}
