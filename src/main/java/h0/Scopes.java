package h0;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;

/**
 * The scopes Compose hands to content lambdas, seen under the project's scope types. Whoever calls
 * project code with a real scope passes it through wrap first; a wrapped scope stays as it is.
 */
public final class Scopes {
    private Scopes() {}

    public static Object wrap(Object a) {
        if (a instanceof ColumnScope && !(a instanceof u_2)) return new u_2((ColumnScope) a);
        if (a instanceof RowScope && !(a instanceof P_2)) return new P_2((RowScope) a);
        if (a instanceof LazyItemScope && !(a instanceof i0.b_2)) return new i0.b_2((LazyItemScope) a);
        if (a instanceof LazyListScope && !(a instanceof i0.f_2)) return new lazylist.LazyListScope((LazyListScope) a);
        if (a instanceof androidx.compose.foundation.layout.PaddingValues && !(a instanceof I_2)) {
            return new I_2((androidx.compose.foundation.layout.PaddingValues) a);
        }
        return a;
    }
}
