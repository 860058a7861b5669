/*
 * Immutable holder for one DeviceInfoUi, with equality, hashing and toString based only on that
 * field.
 */
package app.wallet2;

import ai.pridatra.hd.DeviceInfoUi;
import kotlin.jvm.internal.Intrinsics;

public final class DeveloperState {
    public final DeviceInfoUi info;

    public DeveloperState(DeviceInfoUi info) {
        this.info = info;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DeveloperState)) {
            return false;
        } else {
            DeveloperState that = (DeveloperState)other;
            return Intrinsics.areEqual(this.info, that.info);
        }
    }

    @Override
    public final int hashCode() {
        DeviceInfoUi info = this.info;
        // A null info hashes to 0, in line with equals treating two null infos as equal.
        return info == null ? 0 : info.hashCode();
    }

    @Override
    public final String toString() {
        return "DeveloperState(info=" + this.info + ")";
    }
}
