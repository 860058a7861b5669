package ai.pridatra.hd;

import java.util.List;

/**
 * Screen state for the send form. The constructor takes memo, but no field keeps it. equals is not
 * overridden, so instances compare by identity.
 */
public final class SendFormState {
  public final boolean busy;
  public final List options; public final List rails;
  public final String symbol; public final String network; public final String recipient;

  public final String amount; public final String rail;

  public SendFormState(boolean busy, List options, List rails, String symbol, String network, String recipient, String amount, String memo, String rail) {
    g5.i_2.f(symbol, "symbol");
    g5.i_2.f(network, "network");
    g5.i_2.f(recipient, "recipient");
    g5.i_2.f(amount, "amount");
    g5.i_2.f(memo, "memo");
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
