package ai.pridatra.hd;

import util.StringUtil;

/**
 * Navigation target for one payment intent. equals and hashCode depend only on intentId, so
 * targets for the same intent compare equal.
 */
public final class OpenPayment extends NavigationTarget {
  public final String intentId;

  public OpenPayment(String intentId) {
    super();
    g5.i_2.f(intentId, "intentId");
    this.intentId = intentId;
  }


  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof OpenPayment)) return false;
    OpenPayment o = (OpenPayment) other;
    return g5.i_2.a(this.intentId, o.intentId);
  }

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
