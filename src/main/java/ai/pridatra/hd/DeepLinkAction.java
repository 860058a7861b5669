/*
 * Navigation target that carries one non-null URI string and is compared and hashed by that URI
 * alone.
 */
package ai.pridatra.hd;

import util.StringUtil;
import kotlin.jvm.internal.Intrinsics;

public final class DeepLinkAction extends NavigationTarget {
  public final String uri;

  /**
   * Intrinsics rejects a null uri before the field is set.
   */
  public DeepLinkAction(String uri) {
    super();
    Intrinsics.checkNotNullParameter(uri, "uri");
    this.uri = uri;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof DeepLinkAction)) return false;
    DeepLinkAction d = (DeepLinkAction) other;
    return Intrinsics.areEqual(this.uri, d.uri);
  }

  @Override
  public final int hashCode() {
    return this.uri.hashCode();
  }

  /**
   * Prints as DeepLink(uri=...), a shorter label than the class name.
   */
  @Override
  public final String toString() {
    return StringUtil.appendAndFinish(
        new StringBuilder("DeepLink(uri="), this.uri,
        ")");
  }
}
