/*
 * Immutable pair of strings that compares by identity, since equals is not overridden.
 */
package ai.pridatra.hd;

public final class StringPair {
   public final String first;
   public final String second;

   public StringPair(String first, String second) {
      super();
      this.first = first;
      this.second = second;
   }
}
