package lazylist;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/** LazyListScope handed to LazyColumn content. */
@SuppressWarnings("rawtypes")
public final class LazyListScope extends i0.f_2 {
    public LazyListScope(androidx.compose.foundation.lazy.LazyListScope real) {
        super(real);
    }

    /** item(content). */
    public static void item(i0.f_2 scope, Function3 content) {
        i0.f_2.a(scope, content);
    }

    /** items(count, key, itemContent). */
    public void items(int count, Function1 key, Function4 itemContent) {
        b(count, key, itemContent);
    }
}
