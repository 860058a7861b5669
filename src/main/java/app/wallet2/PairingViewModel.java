package app.wallet2;

import android.app.Application;

import ai.pridatra.hd.ClaimRecord;
import androidx.lifecycle.AndroidViewModel;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/** ViewModel for reviewing a connect invitation; holds its UI state in a flow. */
public final class PairingViewModel extends AndroidViewModel {

    public final t5.Y_2 mutableState = t5.N_2.c(new ConnectKeyUiState(false, null, null, null, 127));

    public final t5.I_2 state = new t5.I_2(this.mutableState);

    public PairingViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
    }

    /**
     * Copies a claim record, field by field, into the review UI model. Each string field and the
     * scope list are passed to Intrinsics.checkNotNullExpressionValue under their own names. The two booleans are read directly.
     */
    public static final ConnectIdentityReviewUi toUiState(PairingViewModel pairingViewModel, ClaimRecord claimRecord) {
        String state = claimRecord.state;
        g5.i_2.e(state, "state");
        String reasonCode = claimRecord.reasonCode;
        g5.i_2.e(reasonCode, "reasonCode");
        String merchantId = claimRecord.merchantId;
        g5.i_2.e(merchantId, "merchantId");
        String merchantName = claimRecord.merchantDisplayName;
        g5.i_2.e(merchantName, "merchantName");
        String merchantStatus = claimRecord.merchantStatus;
        g5.i_2.e(merchantStatus, "merchantStatus");
        String merchantVerificationState = claimRecord.verificationState;
        g5.i_2.e(merchantVerificationState, "merchantVerificationState");
        String verifiedDomain = claimRecord.verifiedDomain;
        g5.i_2.e(verifiedDomain, "verifiedDomain");
        String agentId = claimRecord.agentId;
        Intrinsics.checkNotNullExpressionValue(agentId, "agentId");
        String agentName = claimRecord.agentName;
        g5.i_2.e(agentName, "agentName");
        String agentStatus = claimRecord.agentStatus;
        g5.i_2.e(agentStatus, "agentStatus");
        String runtime = claimRecord.runtime;
        g5.i_2.e(runtime, "runtime");
        String credentialId = claimRecord.credentialId;
        g5.i_2.e(credentialId, "credentialId");
        String credentialStatus = claimRecord.credentialStatus;
        g5.i_2.e(credentialStatus, "credentialStatus");
        String credentialExpiresAt = claimRecord.credentialExpiresAt;
        g5.i_2.e(credentialExpiresAt, "credentialExpiresAt");
        String expiresAt = claimRecord.expiresAt;
        Intrinsics.checkNotNullExpressionValue(expiresAt, "expiresAt");
        List requestedScopes = claimRecord.scopes;
        Intrinsics.checkNotNullExpressionValue(requestedScopes, "requestedScopes");
        boolean hasWarning = claimRecord.active;
        boolean allowed = claimRecord.approvalAllowed;
        // The constructor takes allowed second and hasWarning last. Arguments are positional, and
        // swapping these two would still compile, since both are boolean.
        return new ConnectIdentityReviewUi(state, allowed, reasonCode, merchantId, merchantName, merchantStatus, merchantVerificationState, verifiedDomain, agentId, agentName, agentStatus, runtime, credentialId, credentialStatus, credentialExpiresAt, expiresAt, requestedScopes, hasWarning);
    }
}
