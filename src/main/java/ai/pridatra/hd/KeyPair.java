/*
 * Holds a public key, its secret seed and an address string; the constructor rejects null key
 * arrays, keeps both arrays by reference and ignores label.
 */
package ai.pridatra.hd;

import kotlin.jvm.internal.Intrinsics;

public final class KeyPair {
   public final byte[] publicKey;
   public final byte[] secretSeed;
   public final String address;

   public KeyPair(String address, byte[] publicKey, byte[] secretSeed, String label) {
      super();
      Intrinsics.checkNotNullParameter(publicKey, "publicKey");
      Intrinsics.checkNotNullParameter(secretSeed, "secretSeed");
      this.address = address;
      this.publicKey = publicKey;
      this.secretSeed = secretSeed;
   }
}
