package ai.pridatra.hd;

import util.StringUtil;

/**
 * Value type keyed by code alone. Equality and hashCode use only that string, so instances with
 * equal codes are interchangeable.
 */
public final class PairingCode extends ParsedQrResult {
  public final String code;

  public PairingCode(String code) {
    super();
    g5.i_2.f(code, "code");
    this.code = code;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof PairingCode)) return false;
    PairingCode t = (PairingCode) other;
    return g5.i_2.a(this.code, t.code);
  }

  @Override
  public final int hashCode() {
    return this.code.hashCode();
  }

  @Override
  public final String toString() {
    return StringUtil.appendAndFinish(
        new StringBuilder("Pairing(code="), this.code,
        ")");
  }
}
