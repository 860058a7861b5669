/*
 * Value holder pairing a list of positions with a collection of options, with equality, hashing
 * and text built from both fields.
 */
package app.wallet.ui3;

import java.util.List;

public final class SeedChallenge {
    public final List positions;
    public final Object options;

    public SeedChallenge(List positions, List options) {
        this.positions = positions;
        this.options = options;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof app.wallet.ui3.SeedChallenge)) {
            return false;
        } else {
            app.wallet.ui3.SeedChallenge that = (app.wallet.ui3.SeedChallenge)other;
            if (!this.positions.equals(that.positions)) {
                return false;
            } else {
                // Two challenges are equal only when positions and options are both equal by their
                // own equals, checked in that order.
                return this.options.equals(that.options);
            }
        }
    }

    public int hashCode() {
        int positionsHash = this.positions.hashCode();
        // For example, a positions hash of 2 and an options hash of 5 give 5 + 2 * 31 = 67.
        return this.options.hashCode() + positionsHash * 31;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SeedChallenge(positions=");
        builder.append(this.positions);
        builder.append(", options=");
        builder.append(this.options);
        builder.append(')');
        return builder.toString();
    }
}
