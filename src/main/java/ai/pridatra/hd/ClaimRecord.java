package ai.pridatra.hd;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Immutable snapshot of a ConnectInvitation. Each field takes the invitation field assigned below,
 * which often differs from its own name.
 */
public final class ClaimRecord {
    public final String claimUrl;
    public final String verificationStatus;
    public final String claimantName;
    public final String claimantEmail;
    public final String ownerName;
    public final String ownerEmail;
    public final boolean ownerVerified;
    public final String walletAddress;
    public final String agentId;
    public final String agentName;
    public final String agentAddress;
    public final String network;
    public final String chain;
    public final String tokenSymbol;
    public final List<String> scopes;
    public final String expiresAt;
    public final String pairingCode;
    public final boolean active;

    public ClaimRecord(ConnectInvitation invitation) {
        claimUrl = invitation.reasonCode;
        verificationStatus = invitation.state;
        claimantName = invitation.merchantId;
        claimantEmail = invitation.merchantDisplayName;
        ownerName = invitation.merchantStatus;
        ownerEmail = invitation.verificationState;
        ownerVerified = invitation.approvalAllowed;
        walletAddress = invitation.verifiedDomain;
        agentId = invitation.agentId;
        agentName = invitation.agentName;
        agentAddress = invitation.runtime;
        network = invitation.agentStatus;
        chain = invitation.credentialId;
        tokenSymbol = invitation.credentialStatus;
        // The list is copied, so later changes to the invitation's list do not show here.
        scopes = Collections.unmodifiableList(new ArrayList<>(invitation.requestedScopes));
        expiresAt = invitation.expiresAt;
        pairingCode = invitation.credentialExpiresAt;
        // active is fixed when the record is built; it does not turn false later when expiresAt
        // passes.
        long now = System.currentTimeMillis();
        active = "claimed".equals(invitation.status)
                && "verified".equals(verificationStatus)
                && ownerVerified
                && parseTime(expiresAt) > now;
    }

    private static long parseTime(String value) {
        try {
            return Instant.parse(value).toEpochMilli();
        } catch (Exception ignored) {
            return 0L;
        }
    }
}
