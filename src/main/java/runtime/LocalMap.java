package runtime;

import androidx.compose.runtime.CompositionLocalMap;

/** The composer's current CompositionLocalMap; Updater.set hands the real map to the node. */
public class LocalMap implements CompositionLocalMap {
    public final CompositionLocalMap real;

    public LocalMap(CompositionLocalMap real) { this.real = real; }

    @Override public <T> T get(androidx.compose.runtime.CompositionLocal<T> key) { return real.get(key); }
}
