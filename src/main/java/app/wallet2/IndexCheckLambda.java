/*
 * Function that takes an index and calls get on the held list, discarding the element and
 * returning null; its only effect is that get throws for an index outside 0 to size minus one.
 */
package app.wallet2;

import java.util.List;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class IndexCheckLambda extends Lambda implements Function1 {
    public final List list;

    public final int kind;

    public IndexCheckLambda(int kind, List list) {
        super(1);
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // All three kind values run the same code.
        switch (kind) {
            case 0:
                int index = ((Number) obj).intValue();
                List list = this.list;
                list.get(index);
                return null;
            case 1:
                int index2 = ((Number) obj).intValue();
                List list2 = this.list;
                list2.get(index2);
                return null;
            default:
                int index3 = ((Number) obj).intValue();
                List list3 = this.list;
                list3.get(index3);
                return null;
        }
    }
}
