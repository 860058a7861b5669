/*
 * Adapts a Compose ComposableLambdaImpl to the plain Kotlin function interfaces of two to five
 * arguments, so one object can stand in for a composable block of any of those shapes. Each invoke
 * casts the wrapped impl to the matching FunctionN and forwards its arguments, the last two being
 * the Composer and the changed flags.
 */
package composition;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.FunctionBase;

/** ComposableLambdaImpl(key, tracked, block), constructed as (key, block, tracked). */
public class ComposableLambda implements FunctionBase, Function2, Function3, Function4, Function5 {
    private final ComposableLambdaImpl impl;
    private final int arity;

    public ComposableLambda(int key, Object block, boolean tracked) {
        this.impl = new ComposableLambdaImpl(key, tracked, block);
        // Arity comes from the block when it is a FunctionBase; otherwise the first matching
        // FunctionN wins and anything else counts as 5, so a plain Function3 gives 3.
        this.arity = block instanceof FunctionBase ? ((FunctionBase) block).getArity()
                : block instanceof Function2 ? 2 : block instanceof Function3 ? 3 : block instanceof Function4 ? 4 : 5;
    }

    /** ComposableLambdaImpl.update: a new block instance invalidates the readers. */
    public final void update(Object block) {
        impl.update(block);
    }

    @Override public int getArity() { return arity; }
    @Override public Object invoke(Object c, Object changed) { return ((Function2) impl).invoke(c, changed); }
    @Override public Object invoke(Object p1, Object c, Object changed) { return ((Function3) impl).invoke(p1, c, changed); }
    @Override public Object invoke(Object p1, Object p2, Object c, Object changed) { return ((Function4) impl).invoke(p1, p2, c, changed); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object c, Object changed) { return ((Function5) impl).invoke(p1, p2, p3, c, changed); }
}
