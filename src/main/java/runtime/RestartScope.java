package runtime;

import androidx.compose.runtime.ScopeUpdateScope;
import composition.ComposableLambda;

/** The restart scope of Composer.endRestartScope(): the block it restarts with gets the composer as runtime.Composer. */
public final class RestartScope {
    private final ScopeUpdateScope real;

    RestartScope(ScopeUpdateScope real) { this.real = real; }

    public void updateScope(Object block) { real.updateScope(new ComposableLambda.Block(block)); }
}
