package ai.pridatra.hd;

/**
 * Immutable pair of strings. Neither value is checked for null.
 */
public final class StringPair2 {
   public final String first;
   public final String second;

   public StringPair2(String first, String second) {
      super();
      this.first = first;
      this.second = second;
   }
}
