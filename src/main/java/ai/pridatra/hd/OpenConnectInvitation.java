/*
 * Navigation target holding one non-null invitation id. Its equality, hash and debug string depend
 * on that id alone.
 */
package ai.pridatra.hd;

import util.StringUtil;
import kotlin.jvm.internal.Intrinsics;

public final class OpenConnectInvitation extends NavigationTarget {
  public final String invitationId;

  /**
   * Intrinsics rejects a null invitationId before the field is set.
   */
  public OpenConnectInvitation(String invitationId) {
    super();
    Intrinsics.checkNotNullParameter(invitationId, "invitationId");
    this.invitationId = invitationId;
  }


  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof OpenConnectInvitation)) return false;
    OpenConnectInvitation o = (OpenConnectInvitation) other;
    return Intrinsics.areEqual(this.invitationId, o.invitationId);
  }

  /**
   * Returns the id's own hash, which stays consistent with equals because equals compares only the
   * id.
   */
  @Override
  public final int hashCode() {
    return this.invitationId.hashCode();
  }

  @Override
  public final String toString() {
    return StringUtil.appendAndFinish(
        new StringBuilder("OpenConnectInvitation(invitationId="), this.invitationId,
        ")");
  }
}
