/*
 * Copies a ConnectInvitation's fields into final public fields once, at construction. It also
 * works out an active flag from the invitation's status, its verification state, its approval flag
 * and its expiry, measured against the clock at that moment. Because active is computed only in
 * the constructor, it does not change when the expiry later passes.
 */
package ai.pridatra.hd;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Immutable snapshot of a ConnectInvitation. Each field takes the invitation field of the same
 * name, except verificationStatus (state), ownerVerified (approvalAllowed) and scopes
 * (requestedScopes).
 */
public final class ClaimRecord {
    public final String reasonCode;
    public final String verificationStatus;
    public final String merchantId;
    public final String merchantDisplayName;
    public final String merchantStatus;
    public final String verificationState;
    public final boolean ownerVerified;
    public final String verifiedDomain;
    public final String agentId;
    public final String agentName;
    public final String runtime;
    public final String agentStatus;
    public final String credentialId;
    public final String credentialStatus;
    public final List<String> scopes;
    public final String expiresAt;
    public final String credentialExpiresAt;
    public final boolean active;

    public ClaimRecord(ConnectInvitation invitation) {
        reasonCode = invitation.reasonCode;
        verificationStatus = invitation.state;
        merchantId = invitation.merchantId;
        merchantDisplayName = invitation.merchantDisplayName;
        merchantStatus = invitation.merchantStatus;
        verificationState = invitation.verificationState;
        ownerVerified = invitation.approvalAllowed;
        verifiedDomain = invitation.verifiedDomain;
        agentId = invitation.agentId;
        agentName = invitation.agentName;
        runtime = invitation.runtime;
        agentStatus = invitation.agentStatus;
        credentialId = invitation.credentialId;
        credentialStatus = invitation.credentialStatus;
        // The scopes are copied into a new list before being wrapped, so later changes to the
        // invitation's list do not show up in this record.
        scopes = Collections.unmodifiableList(new ArrayList<>(invitation.requestedScopes));
        expiresAt = invitation.expiresAt;
        credentialExpiresAt = invitation.credentialExpiresAt;
        long now = System.currentTimeMillis();
        // Active needs all four conditions: status "claimed", state "verified", approval allowed,
        // and an expiry after now. A missing or unparsable expiresAt parses to 0, which is never
        // after now, so such a claim is never active.
        active = "claimed".equals(invitation.status)
                && "verified".equals(verificationStatus)
                && ownerVerified
                && parseTime(expiresAt) > now;
    }

    /**
     * Reads an ISO-8601 instant into epoch milliseconds. Any failure, including a null value, is
     * caught and yields 0.
     */
    private static long parseTime(String value) {
        try {
            return Instant.parse(value).toEpochMilli();
        } catch (Exception ignored) {
            return 0L;
        }
    }
}
