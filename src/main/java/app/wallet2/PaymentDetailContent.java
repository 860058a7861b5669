/*
 * Card bodies for the payment approval screen, picked by kind and drawn from one InboxDetail. Kind
 * 0 is a centred column with a caption, the amount with its asset, and a state label below. Kind 1
 * lists payee, shortened recipient, network, fee and total as labeled values. Any other kind draws
 * a row with a dossier title and status label, followed by a caption. Each branch serves as a
 * VpCard content lambda: it takes the card's ColumnScope, the composer and change flags, and skips
 * drawing when the flags and composer allow it.
 */
package app.wallet2;


import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function3;
import runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import material.TextKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement;
import layout.PaddingKt;
import layout.SizeKt;
import androidx.compose.runtime.Composer;

public final class PaymentDetailContent implements Function3 {
    /**
     * Selects the branch in invoke: 0 for the amount summary, 1 for the breakdown, and any other
     * value for the dossier link.
     */
    public final int kind;
    /**
     * Every drawing branch reads fields of this detail without a null check, so it must be
     * non-null whenever the card is drawn.
     */
    public final ai.pridatra.hd.InboxDetail intent;

    public PaymentDetailContent(ai.pridatra.hd.InboxDetail inboxDetail, int kind) {
        this.kind = kind;
        this.intent = inboxDetail;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        kotlin.Unit unit = Unit.INSTANCE;
        ai.pridatra.hd.InboxDetail intentDetail = this.intent;
        switch (this.kind) {
            case 0:
                ColumnScope cardScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                // A null scope is rejected under the card receiver's parameter name, although the
                // scope is not otherwise used.
                Intrinsics.checkNotNullParameter(cardScope, "$this$VpCard");
                // Drawing is skipped only when bit 16 of changed is set, bit 1 is clear, and the
                // composer reports that it may skip.
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier baseModifier = Modifier.Companion;
                    Modifier fillModifier = SizeKt.fillMaxWidth;
                    // A column layout, so the caption, amount and state label stack vertically.
                    // endNode() closes the column after the state label.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getCenterHorizontally(), composer, 48);
                    // The compound key hash is captured before the node starts. It is written to
                    // the node below only on insertion or when it differs from the remembered
                    // value.
                    int compositeKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier(composer, fillModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // On first composition a new layout node is created from the factory. On
                    // recomposition useNode reuses the existing node, keeping its identity.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, composition locals, key hash and modifier are applied
                    // after the node exists and before any child text is emitted, so the children
                    // inherit them.
                    Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy, composer);
                    Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap, composer);
                    Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                        Updater.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                    }
                    Updater.set(ComposeUiNode.Companion.getSetModifier(), modifier, composer);
                    CompositionLocal typography = TypographyKt.getLocalTypography();
                    TextStyle labelStyle = ((Typography) composer.consume(typography)).getBodyMedium();
                    CompositionLocal colors = app.theme.ThemeLocals.LocalAppColors;
                    // The caption uses the muted colour, and the amount below uses the primary
                    // colour with the displaySmall style.
                    TextKt.Text("You are paying", null, ((app.theme.AppColors) composer.consume(colors)).textMuted, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, labelStyle, composer, 6, 0, 65530);
                    String amountText = util.StringUtil.builderOf(intentDetail.amount, " ").append(intentDetail.asset).toString();
                    TextStyle amountStyle = ((Typography) composer.consume(typography)).getDisplaySmall();
                    TextKt.Text(amountText, null, ((app.theme.AppColors) composer.consume(colors)).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, amountStyle, composer, 0, 0, 65530);
                    // The label's tone is mapped from stateTone, and its text is stateLabel as
                    // given.
                    app.transfer.ui.Tone type = app.util.AppUtils.toneForStatus(intentDetail.stateTone);
                    // Spacing.small is passed as the second padding value, with 0 for the others,
                    // to separate the state label from the amount.
                    Modifier m = PaddingKt.padding(baseModifier, 0.0f, app.theme.Spacing.small, 0.0f, 0.0f, 13);
                    app.util.AppUtils.ToneLabel(intentDetail.stateLabel, type, m, composer, 384, 0);
                    composer.endNode();
                }
                return unit;
            case 1:
                ColumnScope cardScope2 = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int changed2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(cardScope2, "$this$VpCard");
                if ((changed2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The rows appear in the order payee, recipient, network, fee and total.
                    app.util.AppUtils.LabeledValue("Payee", intentDetail.payee, null, composer2, 6);
                    List list = WalletAssets.chains;
                    // checkNotNullExpressionValue throws if shortAddress returns null, after the
                    // payee row has been emitted.
                    String shortRecipient = ai.pridatra.hd.PaymentApprovalHelper.shortAddress(intentDetail.recipient);
                    Intrinsics.checkNotNullExpressionValue(shortRecipient, "shortAddress(...)");
                    app.util.AppUtils.LabeledValue("Recipient", shortRecipient, null, composer2, 6);
                    app.util.AppUtils.LabeledValue("Network", intentDetail.network, null, composer2, 6);
                    app.util.AppUtils.LabeledValue("Network fee", intentDetail.fee, null, composer2, 6);
                    // The total is followed by a space and the asset. For example, total "12.60"
                    // with asset "TOK" shows "12.60 TOK".
                    app.util.AppUtils.LabeledValue("Total", intentDetail.total + " " + intentDetail.asset, null, composer2, 6);
                }
                return unit;
            default:
                ColumnScope cardScope3 = (ColumnScope) obj;
                Composer composer3 = (Composer) obj2;
                int changed3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(cardScope3, "$this$VpCard");
                if ((changed3 & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    Modifier baseModifier3 = Modifier.Companion;
                    Modifier fillModifier3 = SizeKt.fillMaxWidth;
                    // SpaceBetween puts the title at the row's start and the status label at its
                    // end, both centred vertically.
                    MeasurePolicy rowPolicy3 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), composer3, 54);
                    int compositeKeyHash3 = composer3.getCompoundKeyHash();
                    CompositionLocalMap localMap3 = composer3.getCurrentCompositionLocalMap();
                    Modifier modifier3 = ComposedModifierKt.materializeModifier(composer3, fillModifier3);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory3 = ComposeUiNode.Companion.getConstructor();
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(nodeFactory3);
                    } else {
                        composer3.useNode();
                    }
                    Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy3, composer3);
                    Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap3, composer3);
                    Function2 setCompositeKeyHash3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(compositeKeyHash3))) {
                        Updater.setCompositeKeyHash(compositeKeyHash3, composer3, compositeKeyHash3, setCompositeKeyHash3);
                    }
                    Updater.set(ComposeUiNode.Companion.getSetModifier(), modifier3, composer3);
                    CompositionLocal typography3 = TypographyKt.getLocalTypography();
                    TextStyle titleStyle3 = ((Typography) composer3.consume(typography3)).getTitleMedium();
                    CompositionLocal colors3 = app.theme.ThemeLocals.LocalAppColors;
                    TextKt.Text("Open transaction dossier", null, ((app.theme.AppColors) composer3.consume(colors3)).textPrimary, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, titleStyle3, composer3, 6, 0, 65530);
                    // dossier is dereferenced without a null check, so it must be non-null for
                    // this branch.
                    String str = intentDetail.dossier.status;
                    // The label reads "Dossier" when StringsKt.isBlank accepts dossier.label. The tone
                    // comes from dossier.tone.
                    app.util.AppUtils.ToneLabel(StringsKt.isBlank(str) ? "Dossier" : str, app.util.AppUtils.toneForStatus(intentDetail.dossier.tone), null, composer3, 0, 4);
                    // Closes the row node, so the status label is its last child.
                    composer3.endNode();
                    TextStyle bodyStyle3 = ((Typography) composer3.consume(typography3)).getBodyMedium();
                    // The muted colour is read once here and used for the caption below.
                    long mutedColor = ((app.theme.AppColors) composer3.consume(colors3)).textMuted;
                    // This caption follows endNode(), so it sits below the row rather than inside
                    // it.
                    TextKt.Text("Intent, AI task trace, evidence, permission checks and on-chain mapping.",
                            PaddingKt.padding(baseModifier3, 0.0f, app.theme.Spacing.tiny, 0.0f, 0.0f, 13), mutedColor, 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle3, composer3, 54, 0, 65528);
                }
                // Each branch returns Unit, including the skipped path.
                return unit;
        }
    }
}
