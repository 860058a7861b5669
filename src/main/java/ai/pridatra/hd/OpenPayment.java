/*
 * Navigation target holding one non-null payment intent id. Its equality, hashing and debug string
 * depend on that id alone.
 */
package ai.pridatra.hd;

import util.StringUtil;
import kotlin.jvm.internal.Intrinsics;

public final class OpenPayment extends NavigationTarget {
  public final String intentId;

  /**
   * Intrinsics rejects a null intentId before the field is set.
   */
  public OpenPayment(String intentId) {
    super();
    Intrinsics.checkNotNullParameter(intentId, "intentId");
    this.intentId = intentId;
  }


  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof OpenPayment)) return false;
    OpenPayment o = (OpenPayment) other;
    return Intrinsics.areEqual(this.intentId, o.intentId);
  }

  /**
   * Returns the id's own hash, consistent with equals comparing only intentId.
   */
  @Override
  public final int hashCode() {
    return this.intentId.hashCode();
  }

  @Override
  public final String toString() {
    return StringUtil.appendAndFinish(
        new StringBuilder("OpenPayment(intentId="), this.intentId,
        ")");
  }
}
