/*
 * ParsedQrResult subtype describing a transfer: symbol, recipient, amount text and memo. It has
 * value equality, hashing and a debug string over those four fields.
 */
package ai.pridatra.hd;

import util.StringUtil;
import kotlin.jvm.internal.Intrinsics;

public final class TransferAction extends ParsedQrResult {
  public final String symbol;
  public final String recipient;

  public final String amount; public final String memo;

  /**
   * recipient, amount and memo are null-checked, while symbol is stored as passed.
   */
  public TransferAction(String symbol, String recipient, String amount, String memo) {
    super();
    Intrinsics.checkNotNullParameter(recipient, "recipient");
    Intrinsics.checkNotNullParameter(amount, "amount");
    Intrinsics.checkNotNullParameter(memo, "memo");
    this.symbol = symbol;
    this.recipient = recipient;
    this.amount = amount;
    this.memo = memo;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof TransferAction)) return false;
    TransferAction t = (TransferAction) other;
    // symbol is compared with String.equals on this side, while the other fields go through
    // Intrinsics.areEqual.
    if (!this.symbol.equals(t.symbol)) return false;
    if (!Intrinsics.areEqual(this.recipient, t.recipient)) return false;
    if (!Intrinsics.areEqual(this.amount, t.amount)) return false;
    if (!Intrinsics.areEqual(this.memo, t.memo)) return false;
    return true;
  }

  /**
   * symbol's hash is scaled by 961, which is 31 times 31. recipient and amount are then folded in
   * with multiplier 31, and memo's hash is added last.
   */
  @Override
  public final int hashCode() {
    int hash = StringUtil.addHash(
        StringUtil.addHash(this.symbol.hashCode() * 961, 31, this.recipient), 31, this.amount);
    return this.memo.hashCode() + hash;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("Transfer(symbol=");
    sb.append(this.symbol);
    sb.append(", network=, recipient=");
    sb.append(this.recipient);
    sb.append(", amount=");
    sb.append(this.amount);
    sb.append(", memo=");
    return StringUtil.appendAndFinish(sb, this.memo, ")");
  }
}
