package h0;

import androidx.compose.foundation.lazy.LazyListScope;

/**
 * The scopes Compose hands to content lambdas, seen under the project's scope types. Whoever calls
 * project code with a real scope passes it through wrap first; a wrapped scope stays as it is.
 */
public final class Scopes {
    private Scopes() {}

    public static Object wrap(Object a) {
        if (a instanceof LazyListScope && !(a instanceof i0.f_2)) return new lazylist.LazyListScope((LazyListScope) a);
        return a;
    }
}
