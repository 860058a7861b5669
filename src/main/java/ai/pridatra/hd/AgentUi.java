/*
 * Immutable value type for one agent: id, name, runtime, device label, status, a list of scopes
 * and a revoked flag. equals, hashCode and toString all cover the seven fields in declaration
 * order, so an added field has to go into all three.
 */
package ai.pridatra.hd;

import java.util.List;

import util.StringUtil;
import kotlin.jvm.internal.Intrinsics;

public final class AgentUi {
  public final String id;
  public final String name;

  public final String runtime;
  public final String deviceLabel;
  public final String status;
  /**
   * Raw List compared through its own equals, so under the List contract the order of scopes
   * affects equality.
   */
  public final List scopes;

  public final boolean revoked;

  /**
   * Only id is null-checked; the other arguments are stored as passed, and scopes is assigned by
   * reference.
   */
  public AgentUi(String id, String name, String runtime, String deviceLabel, String status,
      List scopes, boolean revoked) {
    Intrinsics.checkNotNullParameter(id, "id");
    this.id = id;
    this.name = name;
    this.runtime = runtime;
    this.deviceLabel = deviceLabel;
    this.status = status;
    this.scopes = scopes;
    this.revoked = revoked;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof AgentUi)) return false;
    AgentUi a = (AgentUi) other;
    if (!Intrinsics.areEqual(this.id, a.id)) return false;
    if (!Intrinsics.areEqual(this.name, a.name)) return false;
    if (!Intrinsics.areEqual(this.runtime, a.runtime)) return false;
    if (!Intrinsics.areEqual(this.deviceLabel, a.deviceLabel)) return false;
    if (!Intrinsics.areEqual(this.status, a.status)) return false;
    if (!Intrinsics.areEqual(this.scopes, a.scopes)) return false;
    return this.revoked == a.revoked;
  }

  @Override
  public final int hashCode() {
    int hash = StringUtil.addHash(
        StringUtil.addHash(
            StringUtil.addHash(
                StringUtil.addHash(this.id.hashCode() * 31, 31, this.name), 31, this.runtime),
            31, this.deviceLabel),
        31, this.status);
    // The scopes hash is added to the string chain and the sum is multiplied by 31 before revoked
    // is added. Boolean.hashCode gives 1231 for true and 1237 for false, so two agents that differ
    // only in revoked have hashes 6 apart.
    int scopesHash = (this.scopes.hashCode() + hash) * 31;
    return Boolean.hashCode(this.revoked) + scopesHash;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("AgentUi(id=");
    sb.append(this.id);
    sb.append(", name=");
    sb.append(this.name);
    sb.append(", runtime=");
    sb.append(this.runtime);
    sb.append(", deviceLabel=");
    sb.append(this.deviceLabel);
    sb.append(", status=");
    sb.append(this.status);
    sb.append(", scopes=");
    sb.append(this.scopes);
    sb.append(", revoked=");
    sb.append(this.revoked);
    sb.append(")");
    return sb.toString();
  }
}
