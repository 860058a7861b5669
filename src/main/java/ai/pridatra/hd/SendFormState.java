/*
 * Immutable state for a send screen: a busy flag, the option and rail lists, and the current form
 * values. It does not override equals or hashCode, so two states compare by identity.
 */
package ai.pridatra.hd;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SendFormState {
  public final boolean busy;
  public final List options; public final List rails;
  public final String symbol; public final String network; public final String recipient;

  public final String amount; public final String rail;

  /**
   * symbol, network, recipient, amount and memo are null-checked. busy, both lists and rail are
   * stored as passed, and the lists are assigned by reference.
   */
  public SendFormState(boolean busy, List options, List rails, String symbol, String network, String recipient, String amount, String memo, String rail) {
    Intrinsics.checkNotNullParameter(symbol, "symbol");
    Intrinsics.checkNotNullParameter(network, "network");
    Intrinsics.checkNotNullParameter(recipient, "recipient");
    Intrinsics.checkNotNullParameter(amount, "amount");
    Intrinsics.checkNotNullParameter(memo, "memo");
    this.busy = busy;
    this.options = options;
    this.rails = rails;
    this.symbol = symbol;
    this.network = network;
    this.recipient = recipient;
    this.amount = amount;
    this.rail = rail;
  }
}
