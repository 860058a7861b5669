package ai.pridatra.hd;

public final class KeyPair {
   public final byte[] publicKey;
   public final byte[] secretSeed;
   public final String address;

   /**
    * The key arrays are kept by reference, so later changes to them show up here.
    */
   public KeyPair(String address, byte[] publicKey, byte[] secretSeed, String label) {
      super();
      g5.i_2.f(publicKey, "publicKey");
      g5.i_2.f(secretSeed, "secretSeed");
      this.address = address;
      this.publicKey = publicKey;
      this.secretSeed = secretSeed;
   }
}
