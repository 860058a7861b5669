package ai.pridatra.hd;

public final class ValueHolder {
  public final String value;

  /**
   * The extra argument is accepted but never stored.
   */
  public ValueHolder(String value, String extra) {
    this.value = value;
  }
}
