package app.collections;

import androidx.compose.runtime.collection.MutableVector;
import kotlin.jvm.functions.Function0;

/** The compose-runtime MutableVector of pending Function0 actions (AndroidComposeView's end-apply listeners). */
public final class ActionQueue {
    public final MutableVector<Function0> vector = new MutableVector<>(new Function0[16], 0);

    public boolean contains(Object action) { return vector.contains((Function0) action); }

    public boolean add(Object action) { return vector.add((Function0) action); }
}
