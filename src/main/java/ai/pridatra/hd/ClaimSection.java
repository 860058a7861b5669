/*
 * An immutable holder for one truth-panel group; PaymentApprovalHelper.addSection hands it a fresh
 * copy of the findings, so later edits to the caller's list do not reach it.
 */
package ai.pridatra.hd;

import java.util.List;

/** A titled group of findings in the truth panel. */
public final class ClaimSection {
    public final String title;
    public final String subtitle;
    public final String tone;
    public final List<SafetyFinding> findings;

    public ClaimSection(String title, String subtitle, String tone, List<SafetyFinding> findings) {
        this.title = title;
        this.subtitle = subtitle;
        this.tone = tone;
        this.findings = findings;
    }
}
