/*
 * Draws one list section of a DossierUi, with the kind choosing which list is drawn. Evidence and
 * item rows become labeled values, decision, permission-risk and payment-mapping rows become
 * dossier rows, and agent steps become numbered trace steps. invoke takes the composer and change
 * flags as its two arguments. Each branch either emits its whole list in order or skips the group,
 * then returns Unit.
 */
package app.wallet2;

import ai.pridatra.hd.DossierRowUi;
import ai.pridatra.hd.DossierUi;
import ai.pridatra.hd.EvidenceUi;
import ai.pridatra.hd.TraceStepUi;
import app.wallet.ui.InboxRowsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.util.AppUtils;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.Composer;

public final class ListSectionContent implements Function2<Object, Object, Object> {
    public final int kind;
    /**
     * Source of every list drawn here; each kind reads one of its list fields.
     */
    public final DossierUi content;

    public ListSectionContent(DossierUi dossierUi, int kind) {
        this.kind = kind;
        this.content = dossierUi;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // When (flags & 3) == 2 and the composer is skipping, nothing has changed, so the
                // group is skipped; otherwise each element is emitted in list order, and an empty
                // list emits nothing.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    for (EvidenceUi evidenceUi : this.content.evidence) {
                        // Evidence shows its title as the label and its meta as the value.
                        AppUtils.LabeledValue(evidenceUi.title, evidenceUi.meta, null, composer, 0);
                    }
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Item rows use label and value directly as a labeled value.
                    for (DossierRowUi dossierRowUi : this.content.itemRows) {
                        AppUtils.LabeledValue(dossierRowUi.label, dossierRowUi.value, null, composer, 0);
                    }
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 2: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Decision rows get the dossier-row layout rather than a plain labeled value.
                    for (DossierRowUi dossierRowUi : this.content.decisionRows) {
                        InboxRowsKt.DossierRow(dossierRowUi, composer, 0);
                    }
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 3: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    int index = 0;
                    // Steps are numbered from 1: the first step has index 0 and is passed number
                    // 1, then index becomes 1 for the next step.
                    for (Object step : this.content.agentSteps) {
                        int number = index + 1;
                        // Index overflow guard.
                        if (index < 0) {
                            // index turns negative only if it wraps past Integer.MAX_VALUE;
                            // throwIndexOverflow then throws, so throw null is never reached.
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        // The list holds Objects, so each step is cast to TraceStepUi; an element
                        // of another type throws ClassCastException.
                        InboxRowsKt.TraceStep(number, (TraceStepUi) step, composer, 0);
                        index = number;
                    }
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 4: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    for (DossierRowUi dossierRowUi : this.content.permissionRiskRows) {
                        InboxRowsKt.DossierRow(dossierRowUi, composer, 0);
                    }
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Kind 5 and any other kind outside 0 to 4 draw the payment-mapping rows.
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    for (DossierRowUi dossierRowUi : this.content.paymentMappingRows) {
                        InboxRowsKt.DossierRow(dossierRowUi, composer, 0);
                    }
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
        }
        // Every branch breaks out of the switch to this single return.
        return Unit.INSTANCE;
    }
}
