/*
 * No-argument callback bound to an InboxViewModel and a fixed case index. Each call sets the
 * search filter to "all", "pending", "signed" or "completed" for index 0, 1, 2 or anything else,
 * and returns Unit.
 */
package app.wallet2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InboxFilterAction implements Function0 {
    public final int caseIndex;
    public final InboxViewModel this$0;

    public InboxFilterAction(InboxViewModel inboxViewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.this$0 = inboxViewModel;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                this.this$0.setSearch("all");
                break;
            case 1:
                this.this$0.setSearch("pending");
                break;
            case 2:
                this.this$0.setSearch("signed");
                break;
            // Any index other than 0, 1 or 2, negatives included, selects completed.
            default:
                this.this$0.setSearch("completed");
                break;
        }
        return unit;
    }
}
