/*
 * Value object holding the display-ready view of a connect invitation, with equality, hashing and
 * a text form derived from all thirteen fields. The constructor rejects null for the checked
 * string fields but not for connectKey, which equals compares null-safely through
 * Intrinsics.areEqual. equals and hashCode cover the same fields in the same order, so a field
 * added to one must be added to the other to keep equal objects hashing alike.
 */
package ai.pridatra.hd;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import util.StringUtil;

public final class ConnectInvitationUi {
   public final String invitationId;
   public final String connectKey;
   public final String status;
   public final String pairingSessionId;
   public final String connectionId;
   public final String agentName;
   public final String runtime;
   public final String source;
   public final String identityAssurance;
   public final ArrayList requestedScopes;
   public final String expiresAt;
   /**
    * terminal and claimed are plain flags supplied by the caller; this class never derives them
    * from status.
    */
   public final boolean terminal;
   public final boolean claimed;

   public ConnectInvitationUi(
      String invitationId,
      String connectKey,
      String status,
      String pairingSessionId,
      String connectionId,
      String agentName,
      String runtime,
      String source,
      String identityAssurance,
      ArrayList requestedScopes,
      String expiresAt,
      boolean terminal,
      boolean claimed
   ) {
      super();
      // equals and hashCode dereference requestedScopes, so it must be non-null.
      Intrinsics.checkNotNullParameter(invitationId, "id");
      Intrinsics.checkNotNullParameter(status, "status");
      Intrinsics.checkNotNullParameter(pairingSessionId, "pairingSessionId");
      Intrinsics.checkNotNullParameter(connectionId, "connectionId");
      Intrinsics.checkNotNullParameter(agentName, "agentName");
      Intrinsics.checkNotNullParameter(runtime, "runtime");
      Intrinsics.checkNotNullParameter(source, "source");
      Intrinsics.checkNotNullParameter(identityAssurance, "identityAssurance");
      Intrinsics.checkNotNullParameter(expiresAt, "expiresAt");
      this.invitationId = invitationId;
      this.connectKey = connectKey;
      this.status = status;
      this.pairingSessionId = pairingSessionId;
      this.connectionId = connectionId;
      this.agentName = agentName;
      this.runtime = runtime;
      this.source = source;
      this.identityAssurance = identityAssurance;
      this.requestedScopes = requestedScopes;
      this.expiresAt = expiresAt;
      this.terminal = terminal;
      this.claimed = claimed;
   }

   @Override
   public int hashCode() {
      // Folds each string field into a running hash in declaration order. It starts from
      // invitationId.hashCode()*31 and passes 31 as the multiplier to every StringUtil.addHash
      // step.
      int stringsHash = StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(
            this.invitationId.hashCode() * 31, 31, this.connectKey),
            31, this.status), 31, this.pairingSessionId), 31, this.connectionId), 31, this.agentName),
            31, this.runtime), 31, this.source), 31, this.identityAssurance);
      // The scope list's own hashCode is added before the next multiply, so lists with equal
      // contents in the same order hash alike, as List.equals requires.
      int withFlags = StringUtil.addHash(StringUtil.addHash((this.requestedScopes.hashCode() + stringsHash) * 31, 31, this.expiresAt), 31, this.terminal);
      // claimed is added last without a further multiply, mirroring the last comparison in equals.
      return Boolean.hashCode(this.claimed) + withFlags;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof ConnectInvitationUi) {
         ConnectInvitationUi that = (ConnectInvitationUi) other;
         // Fields are compared in declaration order, and the first mismatch returns false. String
         // fields use null-safe Intrinsics.areEqual and the scope list uses List.equals, so the
         // order of scopes matters.
         if (!Intrinsics.areEqual(this.invitationId, that.invitationId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.connectKey, that.connectKey)) {
            return false;
         } else if (!Intrinsics.areEqual(this.status, that.status)) {
            return false;
         } else if (!Intrinsics.areEqual(this.pairingSessionId, that.pairingSessionId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.connectionId, that.connectionId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.agentName, that.agentName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.runtime, that.runtime)) {
            return false;
         } else if (!Intrinsics.areEqual(this.source, that.source)) {
            return false;
         } else if (!Intrinsics.areEqual(this.identityAssurance, that.identityAssurance)) {
            return false;
         } else if (!this.requestedScopes.equals(that.requestedScopes)) {
            return false;
         } else if (!Intrinsics.areEqual(this.expiresAt, that.expiresAt)) {
            return false;
         } else if (this.terminal != that.terminal) {
            return false;
         } else {
            return this.claimed == that.claimed;
         }
      } else {
         return false;
      }
   }

   @Override
   public String toString() {
      // Prints every field in the order equals checks them, labelling invitationId as id. The
      // scope list appears through ArrayList.toString, for example [payment.requests.read].
      return "ConnectInvitationUi(id="
            + this.invitationId
            + ", connectKey="
            + this.connectKey
            + ", status="
            + this.status
            + ", pairingSessionId="
            + this.pairingSessionId
            + ", connectionId="
            + this.connectionId
            + ", agentName="
            + this.agentName
            + ", runtime="
            + this.runtime
            + ", source="
            + this.source
            + ", identityAssurance="
            + this.identityAssurance
            + ", requestedScopes="
            + this.requestedScopes
            + ", expiresAt="
            + this.expiresAt
            + ", terminal="
            + this.terminal
            + ", claimed="
            + this.claimed
            + ")";
   }
}
