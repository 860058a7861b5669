/*
 * Immutable value holder for the pairing details shown in the UI, with equality, hashing and a
 * readable string built over all six fields.
 */
package ai.pridatra.hd;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PairingUi {
    public final String name;
    public final String runtime;
    public final String deviceLabel;
    public final List requestedScopes;
    public final boolean pending;
    public final String code;

    public PairingUi(String name, String runtime, String deviceLabel, List requestedScopes, boolean pending, String code) {
        this.name = name;
        this.runtime = runtime;
        this.deviceLabel = deviceLabel;
        this.requestedScopes = requestedScopes;
        this.pending = pending;
        this.code = code;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PairingUi)) {
            return false;
        }
        PairingUi other = (PairingUi)o;
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.runtime, other.runtime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceLabel, other.deviceLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestedScopes, other.requestedScopes)) {
            return false;
        }
        if (pending != other.pending) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, other.code)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the same six fields with multiplier 31:
        // ((((h(name)*31+h(runtime))*31+h(deviceLabel))*31+h(requestedScopes))*31+h(pending))*31+h(code),
        // where the Boolean hash is 1231 for true and 1237 for false. Reference fields are
        // dereferenced directly, so they must be non-null here.
        int i = this.name.hashCode();
        i = (i * 31 + this.runtime.hashCode()) * 31;
        i = (i + this.deviceLabel.hashCode()) * 31;
        i = ((requestedScopes.hashCode() + i)) * 31;
        i = (i + Boolean.hashCode(pending)) * 31;
        return code.hashCode() + i;
    }

    @Override
    public final String toString() {
        // Produces PairingUi(name=..., runtime=..., deviceLabel=..., requestedScopes=...,
        // pending=..., code=...).
        StringBuilder sb = new StringBuilder("PairingUi(name=");
        sb.append(name).append(", runtime=").append(runtime).append(", deviceLabel=").append(deviceLabel).append(", requestedScopes=").append(requestedScopes).append(", pending=");
        sb.append(pending).append(", code=").append(code).append(")");
        return sb.toString();
    }
}
