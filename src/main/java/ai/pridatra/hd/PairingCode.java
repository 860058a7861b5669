/*
 * ParsedQrResult subtype carrying one non-null code string, with equality and hash based on that
 * code alone.
 */
package ai.pridatra.hd;

import util.StringUtil;
import kotlin.jvm.internal.Intrinsics;

public final class PairingCode extends ParsedQrResult {
  public final String code;

  /**
   * Intrinsics rejects a null code before the field is set.
   */
  public PairingCode(String code) {
    super();
    Intrinsics.checkNotNullParameter(code, "code");
    this.code = code;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof PairingCode)) return false;
    PairingCode t = (PairingCode) other;
    return Intrinsics.areEqual(this.code, t.code);
  }

  @Override
  public final int hashCode() {
    return this.code.hashCode();
  }

  /**
   * Prints as Pairing(code=...) rather than with the class name.
   */
  @Override
  public final String toString() {
    return StringUtil.appendAndFinish(
        new StringBuilder("Pairing(code="), this.code,
        ")");
  }
}
