/*
 * Holds the connect-key screen state in a MutableStateFlow that is exposed read-only, and converts
 * relay claim records into the review model. The flow starts from one fixed ConnectKeyUiState
 * built at construction. The invitation coroutines read the application from this view model to
 * reach the relay. toUiState is static and reads only the record it is given, and
 * LoadConnectInvitationCoroutine calls it for a claimed invitation.
 */
package app.wallet2;

import android.app.Application;

import ai.pridatra.hd.ClaimRecord;
import androidx.lifecycle.AndroidViewModel;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/** ViewModel for reviewing a connect invitation; holds its UI state in a flow. */
public final class ConnectKeyViewModel extends AndroidViewModel {

    /**
     * Writable holder. The same instance backs state, so a value stored here is the next value
     * observers of state see.
     */
    public final MutableStateFlow mutableState = StateFlowKt.MutableStateFlow(new ConnectKeyUiState(false, null, null, null, 127));

    /**
     * Read-only view of mutableState for observers; nothing can be written through it.
     */
    public final StateFlow state = FlowKt.asStateFlow(this.mutableState);

    public ConnectKeyViewModel(Application application) {
        super(application);
        // The null check reports the parameter under the name "app".
        Intrinsics.checkNotNullParameter(application, "app");
    }

    /**
     * Copies a claim record, field by field, into the review UI model. Each string field and the
     * scope list are passed to Intrinsics.checkNotNullExpressionValue under their own names. The two booleans are read directly.
     */
    public static final ConnectIdentityReviewUi toUiState(ConnectKeyViewModel connectKeyViewModel, ClaimRecord claimRecord) {
        // Two similar status fields go to different slots: verificationStatus becomes the first
        // argument, state, and verificationState becomes merchantVerificationState. A null in any
        // checked field throws before the constructor runs, so no partial model is built. Inside
        // LoadConnectInvitationCoroutine that throw is caught and turns the whole load into a
        // failure.
        String state = claimRecord.verificationStatus;
        Intrinsics.checkNotNullExpressionValue(state, "state");
        String reasonCode = claimRecord.reasonCode;
        Intrinsics.checkNotNullExpressionValue(reasonCode, "reasonCode");
        String merchantId = claimRecord.merchantId;
        Intrinsics.checkNotNullExpressionValue(merchantId, "merchantId");
        String merchantName = claimRecord.merchantDisplayName;
        Intrinsics.checkNotNullExpressionValue(merchantName, "merchantName");
        String merchantStatus = claimRecord.merchantStatus;
        Intrinsics.checkNotNullExpressionValue(merchantStatus, "merchantStatus");
        String merchantVerificationState = claimRecord.verificationState;
        Intrinsics.checkNotNullExpressionValue(merchantVerificationState, "merchantVerificationState");
        String verifiedDomain = claimRecord.verifiedDomain;
        Intrinsics.checkNotNullExpressionValue(verifiedDomain, "verifiedDomain");
        String agentId = claimRecord.agentId;
        Intrinsics.checkNotNullExpressionValue(agentId, "agentId");
        String agentName = claimRecord.agentName;
        Intrinsics.checkNotNullExpressionValue(agentName, "agentName");
        String agentStatus = claimRecord.agentStatus;
        Intrinsics.checkNotNullExpressionValue(agentStatus, "agentStatus");
        String runtime = claimRecord.runtime;
        Intrinsics.checkNotNullExpressionValue(runtime, "runtime");
        String credentialId = claimRecord.credentialId;
        Intrinsics.checkNotNullExpressionValue(credentialId, "credentialId");
        String credentialStatus = claimRecord.credentialStatus;
        Intrinsics.checkNotNullExpressionValue(credentialStatus, "credentialStatus");
        String credentialExpiresAt = claimRecord.credentialExpiresAt;
        Intrinsics.checkNotNullExpressionValue(credentialExpiresAt, "credentialExpiresAt");
        String expiresAt = claimRecord.expiresAt;
        Intrinsics.checkNotNullExpressionValue(expiresAt, "expiresAt");
        List requestedScopes = claimRecord.scopes;
        Intrinsics.checkNotNullExpressionValue(requestedScopes, "requestedScopes");
        // The local names differ from their sources: hasWarning carries the record's active flag
        // and allowed carries ownerVerified. For example, a record with active true and
        // ownerVerified false yields allowed false and hasWarning true.
        boolean hasWarning = claimRecord.active;
        boolean allowed = claimRecord.ownerVerified;
        // The constructor takes allowed second and hasWarning last. Arguments are positional, and
        // swapping these two would still compile, since both are boolean.
        return new ConnectIdentityReviewUi(state, allowed, reasonCode, merchantId, merchantName, merchantStatus, merchantVerificationState, verifiedDomain, agentId, agentName, agentStatus, runtime, credentialId, credentialStatus, credentialExpiresAt, expiresAt, requestedScopes, hasWarning);
    }
}
