package app.common;

/** Kind 19: a phrase position (from 0) as the number the user reads, from 1. */
public final class MapperLambda implements f5.c_2 {
    public MapperLambda(int kind) {
    }

    @Override
    public final Object j(Object position) {
        return String.valueOf(((Number) position).intValue() + 1);
    }
}
