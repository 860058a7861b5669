/*
 * Immutable pair of a device id and a device token, with equality, hashing and text output over
 * both fields. Both strings must be non-null, because equals and hashCode call methods on them
 * directly.
 */
package ai.pridatra.hd;

import util.StringUtil;

public final class DeviceInfoUi {
    public final String deviceId;
    public final String deviceToken;

    public DeviceInfoUi(String deviceId, String deviceToken) {
        this.deviceId = deviceId;
        this.deviceToken = deviceToken;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeviceInfoUi)) {
            return false;
        }
        DeviceInfoUi other = (DeviceInfoUi) o;
        if (!deviceId.equals(other.deviceId)) {
            return false;
        }
        if (!deviceToken.equals(other.deviceToken)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed constant is folded in between the two field hashes; it shifts every hash
        // equally, so hashCode still agrees with equals, which compares only deviceId and
        // deviceToken.
        int result = (deviceId.hashCode() * 31 + 375406110) * 31;
        return deviceToken.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The relay URL printed between the fields is fixed text, not a field, so it plays no part
        // in equality.
        return StringUtil.appendAndFinish(new StringBuilder("DeviceInfoUi(deviceId=").append(deviceId)
                .append(", relayUrl=https://api.walletrelay.example, deviceToken="), deviceToken, ")");
    }
}
