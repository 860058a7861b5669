/*
 * Mutable holder for fields parsed from a payment URI. Its two checks guess the address family
 * first from the network name and then from the shape of the address.
 */
package ai.pridatra.hd;

import java.util.Locale;

public final class ParsedPaymentUri {
  public String network = "";
  public String assetCode = "";

  public String address = "";
  public String amount = "";

  public String rpcUrl = "";
  public String horizonUrl = "";
  public String tokenContract = "";
  public String memo = "";

  public long chainId = -1;

  public int decimals = -1;

  public long timestamp;

  public boolean testnet;

  public final boolean isSolanaAddress() {
    // Lowercasing with Locale.US keeps the name check independent of the device locale; for
    // example, network Solana Devnet passes on the name alone.
    if (this.network.toLowerCase(Locale.US).contains("solana")) return true;
    return this.address.matches("^[1-9A-HJ-NP-Za-km-z]{32,48}$") && !isStellarAddress();
  }

  public final boolean isStellarAddress() {
    String lower = this.network.toLowerCase(Locale.US);
    if (lower.contains("stellar")) return true;
    // Only reached when the network name lacks stellar, so a match keeps the testnet flag as it
    // was.
    boolean matches = this.address.matches("^G[A-Z2-7]{55}$");
    if (matches) {
      this.testnet = this.testnet || "stellar_testnet".equals(this.network);
    }
    return matches;
  }
}
