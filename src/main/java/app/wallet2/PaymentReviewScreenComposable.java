package app.wallet2;

import app.wallet.ui.WalletScreens;
import kotlin.Unit;

/**
 * Captures everything PaymentReviewScreen needs.
 */
public final class PaymentReviewScreenComposable implements f5.e_2 {
    public final InboxDetailViewModel viewModel;
    public final String connectionId;
    public final f5.a_2 onBack;
    public final f5.a_2 onAction;
    public final f5.a_2 onClose;
    public final int flags;

    public PaymentReviewScreenComposable(InboxDetailViewModel inboxDetailViewModel, String connectionId, f5.a_2 onBack, f5.a_2 onAction, f5.a_2 onClose, int flags) {
        this.viewModel = inboxDetailViewModel;
        this.connectionId = connectionId;
        this.onBack = onBack;
        this.onAction = onAction;
        this.onClose = onClose;
        this.flags = flags;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        // The second argument of h is the composer. The lowest bit is always set on flags before
        // it reaches y0.d_2.U.
        WalletScreens.PaymentReviewScreen(this.viewModel, this.connectionId, this.onBack, this.onAction, this.onClose, (y0.o_2) obj, y0.d_2.U(this.flags | 1));
        return Unit.INSTANCE;
    }
}
