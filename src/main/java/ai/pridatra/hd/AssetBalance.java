/*
 * Immutable triple of balance text, status and error text for one asset, with value equality,
 * hashing and a debug string over all three fields.
 */
package ai.pridatra.hd;

import util.StringUtil;
import kotlin.jvm.internal.Intrinsics;

public final class AssetBalance {
  public final String balance;
  public final String status;

  public final String error;

  /**
   * None of the three arguments is null-checked before storing.
   */
  public AssetBalance(String balance, String status, String error) {
    this.balance = balance;
    this.status = status;
    this.error = error;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof AssetBalance)) return false;
    AssetBalance a = (AssetBalance) other;
    if (!Intrinsics.areEqual(this.balance, a.balance)) return false;
    if (!Intrinsics.areEqual(this.status, a.status)) return false;
    if (!Intrinsics.areEqual(this.error, a.error)) return false;
    return true;
  }

  /**
   * Folds balance and status with multiplier 31 through StringUtil.addHash and adds error's hash
   * last, covering the same fields as equals.
   */
  @Override
  public final int hashCode() {
    int hash = StringUtil.addHash(this.balance.hashCode() * 31, 31, this.status);
    return this.error.hashCode() + hash;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("AssetBalance(balance=");
    sb.append(this.balance);
    sb.append(", status=");
    sb.append(this.status);
    sb.append(", error=");
    return StringUtil.appendAndFinish(sb, this.error, ")");
  }
}
