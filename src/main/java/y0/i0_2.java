package y0;

import androidx.compose.runtime.ScopeUpdateScope;
import composition.ComposableLambda;

/** The restart scope of o_2.r(): the block it restarts with gets the composer as o_2. */
public final class i0_2 {
    private final ScopeUpdateScope real;

    i0_2(ScopeUpdateScope real) { this.real = real; }

    public void updateScope(Object block) { real.updateScope(new ComposableLambda.Block(block)); }
}
