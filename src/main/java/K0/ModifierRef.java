package K0;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** A real Modifier seen under the project's modifier types; every call goes to the real one. */
public class ModifierRef implements o_2 {
    private final Modifier real;

    public ModifierRef(Modifier real) {
        this.real = real;
    }

    @Override public final Modifier real() { return real; }
    @Override public <R> R foldIn(R initial, Function2<? super R, ? super Modifier.Element, ? extends R> operation) { return real.foldIn(initial, operation); }
    @Override public <R> R foldOut(R initial, Function2<? super Modifier.Element, ? super R, ? extends R> operation) { return real.foldOut(initial, operation); }
    @Override public boolean any(Function1<? super Modifier.Element, Boolean> predicate) { return real.any(predicate); }
    @Override public boolean all(Function1<? super Modifier.Element, Boolean> predicate) { return real.all(predicate); }
    @Override public Modifier then(Modifier other) { return o_2.wrap(real.then(o_2.unwrap(other))); }
    @Override public boolean equals(Object o) { return real.equals(o instanceof o_2 ? ((o_2) o).real() : o); }
    @Override public int hashCode() { return real.hashCode(); }
    @Override public String toString() { return real.toString(); }
}
