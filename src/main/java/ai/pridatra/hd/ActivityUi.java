/*
 * Immutable value type for one activity row, with equality, hashing and a debug string over all
 * five fields. WalletHelpers.toActivityUi builds it from a JSON row, setting tone to one of safe,
 * expired, danger or info based on the row's status.
 */
package ai.pridatra.hd;

import util.StringUtil;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityUi {
  public final String title;

  public final String subtitle; public final String amount;

  public final String tone;

  public final String asset;

  /**
   * Only subtitle and amount are null-checked here, through Kotlin's Intrinsics; title, tone and
   * asset are stored as given.
   */
  public ActivityUi(String title, String subtitle, String amount, String tone, String asset) {
    Intrinsics.checkNotNullParameter(subtitle, "subtitle");
    Intrinsics.checkNotNullParameter(amount, "amount");
    this.title = title;
    this.subtitle = subtitle;
    this.amount = amount;
    this.tone = tone;
    this.asset = asset;
  }

  /**
   * Compares field by field; Intrinsics.areEqual counts two nulls as equal.
   */
  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof ActivityUi)) return false;
    ActivityUi a = (ActivityUi) other;
    if (!Intrinsics.areEqual(this.title, a.title)) return false;
    if (!Intrinsics.areEqual(this.subtitle, a.subtitle)) return false;
    if (!Intrinsics.areEqual(this.amount, a.amount)) return false;
    if (!Intrinsics.areEqual(this.tone, a.tone)) return false;
    if (!Intrinsics.areEqual(this.asset, a.asset)) return false;
    return true;
  }

  /**
   * Folds title, subtitle, amount and tone through StringUtil.addHash with multiplier 31, then
   * adds asset's hash. It covers the same five fields as equals, so a new field must join both to
   * keep equal rows hashing alike.
   */
  @Override
  public final int hashCode() {
    int hash = StringUtil.addHash(
        StringUtil.addHash(
            StringUtil.addHash(this.title.hashCode() * 31, 31, this.subtitle), 31,
            this.amount),
        31, this.tone);
    return this.asset.hashCode() + hash;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("ActivityUi(title=");
    sb.append(this.title);
    sb.append(", subtitle=");
    sb.append(this.subtitle);
    sb.append(", amount=");
    sb.append(this.amount);
    sb.append(", tone=");
    sb.append(this.tone);
    sb.append(", asset=");
    return StringUtil.appendAndFinish(sb, this.asset, ")");
  }
}
