/*
 * Parses a connect-invitation JSON response into an immutable record of strings, flags and the
 * requested scope list. fromJson accepts either a wrapper holding a connect_invitation object or
 * the invitation itself. It substitutes empty objects for missing nested sections so every lookup
 * falls back to a default, and it merges agent details from identity_review.agent with
 * agent_identity through firstNonBlank. Scope checking runs before the record is built and can
 * override the server's review state, approval flag and reason code.
 */
package ai.pridatra.hd;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConnectInvitation {
   public final String connectInvitationId;
   public final String connectKey;
   public final String status;
   public final String pairingSessionId;
   public final String connectionId;
   public final String agentId;
   public final String agentName;
   public final String runtime;
   public final String source;
   public final String identityAssurance;
   /**
    * Raw list of the trimmed, non-empty scope strings in their original case and order, including
    * unsupported ones.
    */
   public final ArrayList requestedScopes;
   public final String expiresAt;
   public final String state;
   /**
    * False whenever any requested scope is outside the supported set, whatever the server sent.
    */
   public final boolean approvalAllowed;
   public final String reasonCode;
   public final String merchantId;
   public final String merchantDisplayName;
   public final String merchantStatus;
   public final String verificationState;
   public final String verifiedDomain;
   public final String agentStatus;
   public final String credentialId;
   public final String credentialStatus;
   public final String credentialExpiresAt;

   public ConnectInvitation(
      String connectInvitationId,
      String connectKey,
      String status,
      String pairingSessionId,
      String connectionId,
      String agentId,
      String agentName,
      String runtime,
      String source,
      String identityAssurance,
      ArrayList requestedScopes,
      String expiresAt,
      String state,
      boolean approvalAllowed,
      String reasonCode,
      String merchantId,
      String merchantDisplayName,
      String merchantStatus,
      String verificationState,
      String verifiedDomain,
      String agentStatus,
      String credentialId,
      String credentialStatus,
      String credentialExpiresAt
   ) {
      super();
      this.connectInvitationId = connectInvitationId;
      this.connectKey = connectKey;
      this.status = status;
      this.pairingSessionId = pairingSessionId;
      this.connectionId = connectionId;
      this.agentId = agentId;
      this.agentName = agentName;
      this.runtime = runtime;
      this.source = source;
      this.identityAssurance = identityAssurance;
      this.requestedScopes = requestedScopes;
      this.expiresAt = expiresAt;
      this.state = state;
      this.approvalAllowed = approvalAllowed;
      this.reasonCode = reasonCode;
      this.merchantId = merchantId;
      this.merchantDisplayName = merchantDisplayName;
      this.merchantStatus = merchantStatus;
      this.verificationState = verificationState;
      this.verifiedDomain = verifiedDomain;
      this.agentStatus = agentStatus;
      this.credentialId = credentialId;
      this.credentialStatus = credentialStatus;
      this.credentialExpiresAt = credentialExpiresAt;
   }

   /**
    * Returns primary unless it is null or only whitespace, then fallback, or "" when fallback is
    * null. A kept primary is not trimmed, so ("  ", "bot") gives "bot" but (" x ", "bot") gives "
    * x ".
    */
   public static String firstNonBlank(String primary, String fallback) {
      if ((primary == null ? "" : primary).trim().isEmpty()) {
         if (fallback == null) {
            primary = "";
         } else {
            primary = fallback;
         }
      }

      return primary;
   }

   public static ConnectInvitation fromJson(String fallbackConnectKey, JSONObject json) {
      // A missing or non-object connect_invitation means the top-level object is the invitation.
      JSONObject invitation = json.optJSONObject("connect_invitation");
      if (invitation == null) {
         invitation = json;
      }

      JSONObject agentIdentity = invitation.optJSONObject("agent_identity");
      if (agentIdentity == null) {
         // Empty placeholders let the optString calls below return their defaults without null
         // checks.
         agentIdentity = new JSONObject();
      }

      JSONObject identityReview = invitation.optJSONObject("identity_review");
      if (identityReview == null) {
         identityReview = new JSONObject();
      }

      JSONObject merchant = identityReview.optJSONObject("merchant");
      if (merchant == null) {
         merchant = new JSONObject();
      }

      JSONObject agent = identityReview.optJSONObject("agent");
      if (agent == null) {
         agent = new JSONObject();
      }

      JSONObject credential = identityReview.optJSONObject("credential");
      if (credential == null) {
         credential = new JSONObject();
      }

      JSONArray scopesArray = invitation.optJSONArray("requested_scopes");
      ArrayList scopes = new ArrayList<>();
      // Any scope outside the supported set makes the invitation unverifiable.
      boolean allScopesSupported = true;
      if (scopesArray != null) {
         for (int index = 0; index < scopesArray.length(); ++index) {
            String scope = scopesArray.optString(index, "").trim();
            if (!scope.isEmpty()) {
               scopes.add(scope);
               // Scopes are matched case-insensitively but stored as given. Locale.US keeps
               // lowercasing independent of the device locale.
               String normalizedScope = scope.toLowerCase(Locale.US);
               if (!"payment.requests.create".equals(normalizedScope) && !"payment.requests.read".equals(normalizedScope)
                     && !"transaction_contexts.create".equals(normalizedScope) && !"transaction_contexts.read".equals(normalizedScope)
                     && !"wallet.addresses.read".equals(normalizedScope)) {
                  allScopesSupported = false;
               }
            }
         }
      }

      // connect_key is read from the outer object even when the invitation is wrapped; a blank or
      // missing value falls back to the caller's key.
      String connectKey = json.optString("connect_key", "").trim();
      Locale locale = Locale.US;
      // Missing review data defaults to the most restrictive outcome: unverifiable, not
      // approvable, identity_unverifiable. Only state is lowercased; reasonCode is kept as sent.
      String state = identityReview.optString("state", "unverifiable").toLowerCase(locale);
      boolean approvalAllowed = identityReview.optBoolean("approval_allowed", false);
      String reasonCode = identityReview.optString("reason_code", "identity_unverifiable");
      // An empty or missing scope list leaves the server's review values untouched, while one
      // unsupported entry such as wallet.sign replaces all three.
      if (!allScopesSupported) {
         reasonCode = "unsupported_or_sensitive_scope";
         state = "unverifiable";
         approvalAllowed = false;
      }

      // Agent id, name and runtime prefer identity_review.agent and also fall back when its value
      // is blank. merchant_id and credential_id reach agent_identity only through optString's
      // default, so a present but empty value is kept. Status is lowercased with default waiting,
      // and the argument order must match the constructor's 24 parameters.
      return new ConnectInvitation(
         invitation.optString("connect_invitation_id", ""),
         connectKey.isEmpty() ? fallbackConnectKey : connectKey,
         invitation.optString("status", "waiting").toLowerCase(locale),
         invitation.optString("pairing_session_id", ""),
         invitation.optString("connection_id", ""),
         firstNonBlank(agent.optString("agent_id", ""), agentIdentity.optString("agent_id", "")),
         firstNonBlank(agent.optString("name", ""), agentIdentity.optString("agent_name", "")),
         firstNonBlank(agent.optString("runtime", ""), agentIdentity.optString("runtime", "")),
         agentIdentity.optString("source", ""),
         invitation.optString("identity_assurance", ""),
         scopes,
         invitation.optString("expires_at", ""),
         state,
         approvalAllowed,
         reasonCode,
         merchant.optString("merchant_id", agentIdentity.optString("merchant_id", "")),
         merchant.optString("display_name", ""),
         merchant.optString("status", ""),
         merchant.optString("verification_state", ""),
         merchant.optString("verified_domain", ""),
         agent.optString("status", ""),
         credential.optString("credential_id", agentIdentity.optString("credential_id", "")),
         credential.optString("status", ""),
         credential.optString("expires_at", "")
      );
   }
}
