/*
 * Immutable snapshot of one dossier view: seven header strings (title, status, tone, agent name,
 * source, risk title and body) plus seven lists of evidence, rows, steps and sections. Equality
 * and hashing cover every field in declaration order, and lists compare by their elements, so two
 * dossiers built from equal content compare equal. The lists are stored as passed, not copied, so
 * a caller who later changes a list also changes this object's equality, hash and text.
 */
package ai.pridatra.hd;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import util.StringUtil;

public final class DossierUi {
    public final String title;
    public final String status;
    public final String tone;
    public final String agentName;
    public final String source;
    public final String riskTitle;
    public final String riskBody;
    public final ArrayList<EvidenceUi> evidence;
    public final ArrayList<DossierRowUi> decisionRows;
    public final ArrayList<DossierRowUi> itemRows;
    /**
     * agentSteps and truthSections are raw lists, so their element types are never checked; equals
     * and hashCode rely only on each element's own equals and hashCode.
     */
    public final ArrayList agentSteps;
    public final ArrayList<DossierRowUi> permissionRiskRows;
    public final ArrayList<DossierRowUi> paymentMappingRows;
    public final ArrayList truthSections;

    /**
     * Because the parameters are raw ArrayLists, a list with the wrong element type compiles, and
     * a wrong element only shows up when it is read as EvidenceUi or DossierRowUi.
     */
    public DossierUi(
            String title,
            String status,
            String tone,
            String agentName,
            String source,
            String riskTitle,
            String riskBody,
            ArrayList evidence,
            ArrayList decisionRows,
            ArrayList itemRows,
            ArrayList agentSteps,
            ArrayList permissionRiskRows,
            ArrayList paymentMappingRows,
            ArrayList truthSections
    ) {
        this.title = title;
        this.status = status;
        this.tone = tone;
        this.agentName = agentName;
        this.source = source;
        this.riskTitle = riskTitle;
        this.riskBody = riskBody;
        this.evidence = evidence;
        this.decisionRows = decisionRows;
        this.itemRows = itemRows;
        this.agentSteps = agentSteps;
        this.permissionRiskRows = permissionRiskRows;
        this.paymentMappingRows = paymentMappingRows;
        this.truthSections = truthSections;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DossierUi)) {
            return false;
        }
        DossierUi other = (DossierUi) o;
        // title, status, tone and riskTitle are compared with a direct equals call and so must be
        // non-null. agentName, source and riskBody go through the null-aware areEqual and may be
        // null.
        if (!title.equals(other.title)) {
            return false;
        }
        if (!status.equals(other.status)) {
            return false;
        }
        if (!tone.equals(other.tone)) {
            return false;
        }
        if (!Intrinsics.areEqual(agentName, other.agentName)) {
            return false;
        }
        if (!Intrinsics.areEqual(source, other.source)) {
            return false;
        }
        if (!riskTitle.equals(other.riskTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(riskBody, other.riskBody)) {
            return false;
        }
        // ArrayList.equals compares size and then elements pairwise in order, so the same rows in
        // a different order make two dossiers unequal.
        if (!evidence.equals(other.evidence)) {
            return false;
        }
        if (!decisionRows.equals(other.decisionRows)) {
            return false;
        }
        if (!itemRows.equals(other.itemRows)) {
            return false;
        }
        if (!agentSteps.equals(other.agentSteps)) {
            return false;
        }
        if (!permissionRiskRows.equals(other.permissionRiskRows)) {
            return false;
        }
        if (!paymentMappingRows.equals(other.paymentMappingRows)) {
            return false;
        }
        if (!truthSections.equals(other.truthSections)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The nested addHash calls fold the header strings from title outward. title's hash is
        // taken directly, so title must be non-null here as well.
        int result = StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(title.hashCode() * 31, 31, status), 31,
                tone), 31, agentName), 31, source), 31, riskTitle), 31, riskBody);
        // Each list adds its hash to the running total, and the total is then multiplied by 31
        // before the next list. truthSections is added last with no final multiply.
        result = (evidence.hashCode() + result) * 31;
        result = (decisionRows.hashCode() + result) * 31;
        result = (itemRows.hashCode() + result) * 31;
        result = (agentSteps.hashCode() + result) * 31;
        result = (permissionRiskRows.hashCode() + result) * 31;
        result = (paymentMappingRows.hashCode() + result) * 31;
        return truthSections.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Plain concatenation renders a null field as "null" and each list through
        // ArrayList.toString, so a dossier with many rows produces a long string.
        return "DossierUi(title=" + title + ", status=" + status + ", tone=" + tone + ", agentName=" + agentName
                + ", source=" + source + ", riskTitle=" + riskTitle + ", riskBody=" + riskBody + ", evidence="
                + evidence + ", decisionRows=" + decisionRows + ", itemRows=" + itemRows + ", agentSteps="
                + agentSteps + ", permissionRiskRows=" + permissionRiskRows + ", paymentMappingRows="
                + paymentMappingRows + ", truthSections=" + truthSections + ")";
    }
}
