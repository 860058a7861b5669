package composition;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.FunctionBase;

/**
 * ComposableLambdaImpl(key, tracked, block), constructed as (key, block, tracked). Compose
 * calls the block through Block, which hands it the composer as runtime.Composer.
 */
public class ComposableLambda implements FunctionBase, Function2, Function3, Function4, Function5 {
    private final ComposableLambdaImpl impl;
    private Block block;

    public ComposableLambda(int key, Object block, boolean tracked) {
        this.block = new Block(block);
        this.impl = new ComposableLambdaImpl(key, tracked, this.block);
    }

    /** ComposableLambdaImpl.update: a new block instance invalidates the readers. */
    public final void update(Object block) {
        if (this.block.block != block) {
            this.block = new Block(block);
            impl.update(this.block);
        }
    }

    @Override public int getArity() { return block.arity; }
    @Override public Object invoke(Object c, Object changed) { return ((Function2) impl).invoke(c, changed); }
    @Override public Object invoke(Object p1, Object c, Object changed) { return ((Function3) impl).invoke(p1, c, changed); }
    @Override public Object invoke(Object p1, Object p2, Object c, Object changed) { return ((Function4) impl).invoke(p1, p2, c, changed); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object c, Object changed) { return ((Function5) impl).invoke(p1, p2, p3, c, changed); }

    /** An argument as project lambdas read it: the composer becomes a runtime.Composer. */
    public static Object in(Object a) {
        return a instanceof androidx.compose.runtime.Composer ? runtime.Composer.of(a) : a;
    }

    /** The block Compose calls: converts the arguments, then calls the project lambda. */
    public static final class Block implements FunctionBase, Function2, Function3, Function4, Function5 {
        final Object block;
        final int arity;

        public Block(Object block) {
            this.block = block;
            this.arity = block instanceof FunctionBase ? ((FunctionBase) block).getArity()
                    : block instanceof Function2 ? 2 : block instanceof Function3 ? 3 : block instanceof Function4 ? 4 : 5;
        }

        @Override public int getArity() { return arity; }
        @Override public Object invoke(Object a, Object b) { return ((Function2) block).invoke(in(a), b); }
        @Override public Object invoke(Object a, Object b, Object c) { return ((Function3) block).invoke(in(a), in(b), c); }
        @Override public Object invoke(Object a, Object b, Object c, Object d) { return ((Function4) block).invoke(in(a), in(b), in(c), d); }
        @Override public Object invoke(Object a, Object b, Object c, Object d, Object e) { return ((Function5) block).invoke(in(a), in(b), in(c), in(d), e); }
    }
}
