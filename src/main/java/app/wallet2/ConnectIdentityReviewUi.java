/*
 * Holds a snapshot of a connect request under review: its state and reason code, two approval
 * flags, merchant, agent and credential details, expiry times and requested scopes. The
 * constructor throws on any null reference argument before storing anything. The class supplies
 * value equality, a matching hash and a readable text form over all eighteen fields. Two instances
 * are equal when every field compares equal, so a new instance with the same data counts as
 * unchanged wherever values are compared.
 */
package app.wallet2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import util.StringUtil;

/** UI model for reviewing the merchant, agent and credential behind a connect request. */
public final class ConnectIdentityReviewUi {
    public final String state;
    /**
     * This flag and approvableNow are stored side by side as independent values, and nothing in
     * this class derives one from the other, so callers set both.
     */
    public final boolean approvalAllowed;
    public final String reasonCode;
    public final String merchantId;
    public final String merchantName;
    public final String merchantStatus;
    public final String merchantVerificationState;
    public final String verifiedDomain;
    public final String agentId;
    public final String agentName;
    public final String agentStatus;
    public final String runtime;
    public final String credentialId;
    public final String credentialStatus;
    public final String credentialExpiresAt;
    /**
     * Both expiry values are plain strings, so equality on them is textual: two spellings of the
     * same instant compare unequal.
     */
    public final String expiresAt;
    /**
     * This is a raw List, so this class does not fix the element type. It is compared through
     * Intrinsics.areEqual and hashed with its own hashCode.
     */
    public final List requestedScopes;
    public final boolean approvableNow;

    /**
     * Every reference argument is passed to Intrinsics.checkNotNullParameter with its own name before any field is set.
     * The two booleans are not. The scopes list is stored as given, so later changes to the
     * caller's list show through equals, hashCode and toString.
     */
    public ConnectIdentityReviewUi(String state, boolean approvalAllowed, String reasonCode, String merchantId, String merchantName, String merchantStatus, String merchantVerificationState, String verifiedDomain, String agentId, String agentName, String agentStatus, String runtime, String credentialId, String credentialStatus, String credentialExpiresAt, String expiresAt, List requestedScopes, boolean approvableNow) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(reasonCode, "reasonCode");
        Intrinsics.checkNotNullParameter(merchantId, "merchantId");
        Intrinsics.checkNotNullParameter(merchantName, "merchantName");
        Intrinsics.checkNotNullParameter(merchantStatus, "merchantStatus");
        Intrinsics.checkNotNullParameter(merchantVerificationState, "merchantVerificationState");
        Intrinsics.checkNotNullParameter(verifiedDomain, "verifiedDomain");
        Intrinsics.checkNotNullParameter(agentId, "agentId");
        Intrinsics.checkNotNullParameter(agentName, "agentName");
        Intrinsics.checkNotNullParameter(agentStatus, "agentStatus");
        Intrinsics.checkNotNullParameter(runtime, "runtime");
        Intrinsics.checkNotNullParameter(credentialId, "credentialId");
        Intrinsics.checkNotNullParameter(credentialStatus, "credentialStatus");
        Intrinsics.checkNotNullParameter(credentialExpiresAt, "credentialExpiresAt");
        Intrinsics.checkNotNullParameter(expiresAt, "expiresAt");
        Intrinsics.checkNotNullParameter(requestedScopes, "requestedScopes");
        // Each argument is stored exactly as passed, with no trimming or normalising of the
        // strings.
        this.state = state;
        this.approvalAllowed = approvalAllowed;
        this.reasonCode = reasonCode;
        this.merchantId = merchantId;
        this.merchantName = merchantName;
        this.merchantStatus = merchantStatus;
        this.merchantVerificationState = merchantVerificationState;
        this.verifiedDomain = verifiedDomain;
        this.agentId = agentId;
        this.agentName = agentName;
        this.agentStatus = agentStatus;
        this.runtime = runtime;
        this.credentialId = credentialId;
        this.credentialStatus = credentialStatus;
        this.credentialExpiresAt = credentialExpiresAt;
        this.expiresAt = expiresAt;
        this.requestedScopes = requestedScopes;
        this.approvableNow = approvableNow;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity returns true at once. Any other type, including null, fails the instanceof test
        // and returns false.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectIdentityReviewUi)) {
            return false;
        }
        ConnectIdentityReviewUi connectIdentityReviewUi = (ConnectIdentityReviewUi) obj;
        // Fields are compared in declaration order, and the first mismatch returns false. The
        // strings and the list go through Intrinsics.areEqual, and the two booleans are compared
        // directly.
        String str = connectIdentityReviewUi.state;
        if (!Intrinsics.areEqual(this.state, str)) {
            return false;
        }
        if (this.approvalAllowed != connectIdentityReviewUi.approvalAllowed) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reasonCode, connectIdentityReviewUi.reasonCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.merchantId, connectIdentityReviewUi.merchantId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.merchantName, connectIdentityReviewUi.merchantName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.merchantStatus, connectIdentityReviewUi.merchantStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.merchantVerificationState, connectIdentityReviewUi.merchantVerificationState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.verifiedDomain, connectIdentityReviewUi.verifiedDomain)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.agentId, connectIdentityReviewUi.agentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.agentName, connectIdentityReviewUi.agentName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.agentStatus, connectIdentityReviewUi.agentStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.runtime, connectIdentityReviewUi.runtime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.credentialId, connectIdentityReviewUi.credentialId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.credentialStatus, connectIdentityReviewUi.credentialStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.credentialExpiresAt, connectIdentityReviewUi.credentialExpiresAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expiresAt, connectIdentityReviewUi.expiresAt)) {
            return false;
        }
        // List equality follows the stored list's own equals. For standard java.util lists, the
        // same scopes in a different order are not equal.
        if (!Intrinsics.areEqual(this.requestedScopes, connectIdentityReviewUi.requestedScopes)) {
            return false;
        }
        return this.approvableNow == connectIdentityReviewUi.approvableNow;
    }

    @Override
    public final int hashCode() {
        // Starts from state.hashCode() * 31 and threads each following field up to expiresAt
        // through StringUtil.addHash with 31, in declaration order. It then adds
        // requestedScopes.hashCode(), multiplies by 31, and adds Boolean.hashCode(approvableNow),
        // which is 1231 for true and 1237 for false. For example, with nested part h, an empty
        // standard list (hash 1) and approvableNow true, the result is (1 + h) * 31 + 1231 with
        // int wrap-around. It reads the same eighteen fields that equals compares.
        return Boolean.hashCode(this.approvableNow) + ((this.requestedScopes.hashCode() + StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(this.state.hashCode() * 31, 31, this.approvalAllowed), 31, this.reasonCode), 31, this.merchantId), 31, this.merchantName), 31, this.merchantStatus), 31, this.merchantVerificationState), 31, this.verifiedDomain), 31, this.agentId), 31, this.agentName), 31, this.agentStatus), 31, this.runtime), 31, this.credentialId), 31, this.credentialStatus), 31, this.credentialExpiresAt), 31, this.expiresAt)) * 31);
    }

    @Override
    public final String toString() {
        // Produces ConnectIdentityReviewUi(name=value, ...) with the fields in declaration order.
        // The list prints through its own toString, and the booleans print as true or false.
        StringBuilder sb = new StringBuilder("ConnectIdentityReviewUi(state=");
        sb.append(this.state);
        sb.append(", approvalAllowed=");
        sb.append(this.approvalAllowed);
        sb.append(", reasonCode=");
        sb.append(this.reasonCode);
        sb.append(", merchantId=");
        sb.append(this.merchantId);
        sb.append(", merchantName=");
        sb.append(this.merchantName);
        sb.append(", merchantStatus=");
        sb.append(this.merchantStatus);
        sb.append(", merchantVerificationState=");
        sb.append(this.merchantVerificationState);
        sb.append(", verifiedDomain=");
        sb.append(this.verifiedDomain);
        sb.append(", agentId=");
        sb.append(this.agentId);
        sb.append(", agentName=");
        sb.append(this.agentName);
        sb.append(", agentStatus=");
        sb.append(this.agentStatus);
        sb.append(", runtime=");
        sb.append(this.runtime);
        sb.append(", credentialId=");
        sb.append(this.credentialId);
        sb.append(", credentialStatus=");
        sb.append(this.credentialStatus);
        sb.append(", credentialExpiresAt=");
        sb.append(this.credentialExpiresAt);
        sb.append(", expiresAt=");
        sb.append(this.expiresAt);
        sb.append(", requestedScopes=");
        sb.append(this.requestedScopes);
        sb.append(", approvableNow=");
        sb.append(this.approvableNow);
        sb.append(")");
        return sb.toString();
    }

}
