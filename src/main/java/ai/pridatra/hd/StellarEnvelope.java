package ai.pridatra.hd;

/** A signed Stellar transaction envelope: base64 XDR and the hex transaction hash. */
final class StellarEnvelope {
    final String xdr;
    final String hash;

    StellarEnvelope(String xdr, String hash) {
        this.xdr = xdr;
        this.hash = hash;
    }
}
