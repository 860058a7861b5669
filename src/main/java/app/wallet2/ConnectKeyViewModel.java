package app.wallet2;

import android.app.Application;

import ai.pridatra.hd.ClaimRecord;
import androidx.lifecycle.AndroidViewModel;

import java.util.List;

/** ViewModel for reviewing a connect invitation; holds its UI state in a flow. */
public final class ConnectKeyViewModel extends AndroidViewModel {

    public final t5.Y_2 mutableState = t5.N_2.c(new ConnectKeyUiState(false, null, null, null, 127));

    public final t5.I_2 state = new t5.I_2(this.mutableState);

    public ConnectKeyViewModel(Application application) {
        super(application);
        g5.i_2.f(application, "app");
    }

    /**
     * Copies a claim record, field by field, into the review UI model. Each string field and the
     * scope list are passed to g5.i_2.e under their own names. The two booleans are read directly.
     */
    public static final ConnectIdentityReviewUi toUiState(ConnectKeyViewModel connectKeyViewModel, ClaimRecord claimRecord) {
        String state = claimRecord.verificationStatus;
        g5.i_2.e(state, "state");
        String reasonCode = claimRecord.claimUrl;
        g5.i_2.e(reasonCode, "reasonCode");
        String merchantId = claimRecord.claimantName;
        g5.i_2.e(merchantId, "merchantId");
        String merchantName = claimRecord.claimantEmail;
        g5.i_2.e(merchantName, "merchantName");
        String merchantStatus = claimRecord.ownerName;
        g5.i_2.e(merchantStatus, "merchantStatus");
        String merchantVerificationState = claimRecord.ownerEmail;
        g5.i_2.e(merchantVerificationState, "merchantVerificationState");
        String verifiedDomain = claimRecord.walletAddress;
        g5.i_2.e(verifiedDomain, "verifiedDomain");
        String agentId = claimRecord.agentId;
        g5.i_2.e(agentId, "agentId");
        String agentName = claimRecord.agentName;
        g5.i_2.e(agentName, "agentName");
        String agentStatus = claimRecord.network;
        g5.i_2.e(agentStatus, "agentStatus");
        String runtime = claimRecord.agentAddress;
        g5.i_2.e(runtime, "runtime");
        String credentialId = claimRecord.chain;
        g5.i_2.e(credentialId, "credentialId");
        String credentialStatus = claimRecord.tokenSymbol;
        g5.i_2.e(credentialStatus, "credentialStatus");
        String credentialExpiresAt = claimRecord.pairingCode;
        g5.i_2.e(credentialExpiresAt, "credentialExpiresAt");
        String expiresAt = claimRecord.expiresAt;
        g5.i_2.e(expiresAt, "expiresAt");
        List requestedScopes = claimRecord.scopes;
        g5.i_2.e(requestedScopes, "requestedScopes");
        boolean hasWarning = claimRecord.active;
        boolean allowed = claimRecord.ownerVerified;
        // The constructor takes allowed second and hasWarning last. Arguments are positional, and
        // swapping these two would still compile, since both are boolean.
        return new ConnectIdentityReviewUi(state, allowed, reasonCode, merchantId, merchantName, merchantStatus, merchantVerificationState, verifiedDomain, agentId, agentName, agentStatus, runtime, credentialId, credentialStatus, credentialExpiresAt, expiresAt, requestedScopes, hasWarning);
    }
}
