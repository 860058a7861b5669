/*
 * Holds the arguments of one PaymentReviewScreen call so the screen can be re-run as a Function2
 * whose first argument is the Composer. Each invoke passes the stored view model, connection id,
 * three callbacks and flags straight through and returns Unit.
 */
package app.wallet2;

import app.wallet.ui.WalletScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Captures everything PaymentReviewScreen needs.
 */
public final class PaymentReviewScreenComposable implements Function2<Object, Object, Object> {
    public final InboxDetailViewModel viewModel;
    public final String connectionId;
    public final Function0 onBack;
    public final Function0 onAction;
    public final Function0 onClose;
    public final int flags;

    public PaymentReviewScreenComposable(InboxDetailViewModel inboxDetailViewModel, String connectionId, Function0 onBack, Function0 onAction, Function0 onClose, int flags) {
        this.viewModel = inboxDetailViewModel;
        this.connectionId = connectionId;
        this.onBack = onBack;
        this.onAction = onAction;
        this.onClose = onClose;
        this.flags = flags;
    }

    /**
     * The first argument is cast to Composer and the second is ignored, so callers must pass the
     * Composer first.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument of h is the composer. The lowest bit is always set on flags before
        // it reaches updateChangedFlags.
        WalletScreens.PaymentReviewScreen(this.viewModel, this.connectionId, this.onBack, this.onAction, this.onClose, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
