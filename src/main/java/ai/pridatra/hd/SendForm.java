/*
 * Immutable snapshot of a send request: symbol, network, recipient, amount text, memo and rail,
 * all of them non-null. equals, hashCode and toString cover all six fields in declaration order,
 * so a new field must be added to each of them for equal forms to keep hashing alike.
 */
package ai.pridatra.hd;

import util.StringUtil;
import kotlin.jvm.internal.Intrinsics;

public final class SendForm {
  public final String symbol;
  public final String network;

  public final String recipient; public final String amount; public final String memo;

  public final String rail;

  /**
   * Each of the six arguments goes through Intrinsics.checkNotNullParameter, so a null anywhere
   * throws before any field is assigned.
   */
  public SendForm(String symbol, String network, String recipient, String amount, String memo, String rail) {
    Intrinsics.checkNotNullParameter(symbol, "symbol");
    Intrinsics.checkNotNullParameter(network, "network");
    Intrinsics.checkNotNullParameter(recipient, "recipient");
    Intrinsics.checkNotNullParameter(amount, "amount");
    Intrinsics.checkNotNullParameter(memo, "memo");
    Intrinsics.checkNotNullParameter(rail, "rail");
    this.symbol = symbol;
    this.network = network;
    this.recipient = recipient;
    this.amount = amount;
    this.memo = memo;
    this.rail = rail;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof SendForm)) return false;
    SendForm s = (SendForm) other;
    if (!Intrinsics.areEqual(this.symbol, s.symbol)) return false;
    if (!Intrinsics.areEqual(this.network, s.network)) return false;
    if (!Intrinsics.areEqual(this.recipient, s.recipient)) return false;
    if (!Intrinsics.areEqual(this.amount, s.amount)) return false;
    if (!Intrinsics.areEqual(this.memo, s.memo)) return false;
    if (!Intrinsics.areEqual(this.rail, s.rail)) return false;
    return true;
  }

  /**
   * Folds symbol through amount with multiplier 31 via StringUtil.addHash, folds memo onto that
   * result, and adds rail's hash last.
   */
  @Override
  public final int hashCode() {
    int hash = StringUtil.addHash(
        StringUtil.addHash(
            StringUtil.addHash(this.symbol.hashCode() * 31, 31, this.network), 31,
            this.recipient),
        31, this.amount);
    return this.rail.hashCode() + StringUtil.addHash(hash, 31, this.memo);
  }

  /**
   * amount is printed as the text it was given; nothing is parsed here.
   */
  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("SendForm(symbol=");
    sb.append(this.symbol);
    sb.append(", network=");
    sb.append(this.network);
    sb.append(", recipient=");
    sb.append(this.recipient);
    sb.append(", amount=");
    sb.append(this.amount);
    sb.append(", memo=");
    sb.append(this.memo);
    sb.append(", rail=");
    return StringUtil.appendAndFinish(sb, this.rail, ")");
  }
}
