/*
 * Composes one activity list row from an ActivityUi. The row spans the full width; its first child
 * is a weighted column holding the title and, when present, the subtitle, and its second child is
 * a tone-colored amount label. invoke drives the composer by hand: it opens a reusable node,
 * writes the node's measure policy, composition locals, key hash and modifier, emits the children,
 * then closes with endNode. Every start call must therefore stay paired with its end call, in the
 * same order. The third argument's change bits together with composer.getSkipping() decide whether
 * the whole row is skipped. Typography and colors are read from composition locals on each pass.
 */
package app.wallet2;

import ai.pridatra.hd.ActivityUi;
import app.theme.Spacing;
import app.theme.ThemeLocals;
import app.util.AppUtils;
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
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement;
import layout.Arrangements;
import layout.SizeKt;
import androidx.compose.runtime.Composer;
import app.theme.AppColors;

/**
 * Compose content for one activity row. Both kind branches emit the same layout and differ only in
 * the group key passed to composer.startReplaceGroup. Any kind other than 0 takes the default branch.
 */
public final class ActivityRowContent implements Function3 {
    /**
     * Supplies every displayed value: the title, the subtitle, the amount and the tone passed to
     * AppUtils.toneForStatus. It is read on each emitting pass of invoke and never modified here.
     */
    public final ActivityUi card;

    /**
     * Selects the switch branch in invoke; the value is fixed at construction.
     */
    public final int kind;

    /**
     * Stores the card and the branch selector without checks, so a null card fails only when
     * invoke reads its fields on the emit path.
     */
    public ActivityRowContent(ActivityUi activityUi, int kind) {
        this.kind = kind;
        this.card = activityUi;
    }

    // Row: a weighted column with title and optional subtitle, followed by the amount label
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        kotlin.Unit unit = Unit.INSTANCE;
        ActivityUi activityUi = this.card;
        switch (this.kind) {
            case 0: {
                // The second argument must be the Composer and the third a Number carrying the
                // change bits; any other type fails the cast with ClassCastException. The first
                // argument is not read.
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                // 0x11 is 17, so this masks bits 0 and 4. The test is 16 only when bit 4 is set
                // and bit 0 is clear; for example, 18 & 17 = 16. When it holds and composer.getSkipping() is
                // true, composer.skipToGroupEnd() runs and nothing else in the row is emitted.
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    // On this path the previously emitted row nodes stay as they are, and the card
                    // is not read at all.
                    composer.skipToGroupEnd();
                } else {
                    Modifier fillWidth = SizeKt.fillMaxWidth;
                    Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                    Arrangement defaultArrangement = Arrangement.INSTANCE;
                    // Children are spaced by Spacing.primary and centered vertically, and with the
                    // weighted column placed first the label ends up at the row's end.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(Spacing.primary), verticalAlignment, composer, 54);
                    int rowHash = composer.getCompoundKeyHash();
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    // materializeModifier resolves any composed elements of fillMaxWidth against
                    // this composer before the modifier is written to the node.
                    Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, fillWidth);
                    // This same node factory is reused for the column node below.
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // The row's node is created from nodeFactory only when composer.getInserting() is set;
                    // otherwise composer.useNode() is called. The same choice is repeated for the inner
                    // column.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    // The policy, locals and modifier are written in this order between startReusableNode() and
                    // the row's closing endNode() at the end of the branch. The column must stay
                    // inside that span.
                    Updater.set(setPolicy, rowPolicy, composer);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    Updater.set(setLocals, rowLocals, composer);
                    Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The hash is written only when composer.getInserting() is set or the value read back
                    // differs from rowHash.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                        Updater.setCompositeKeyHash(rowHash, composer, rowHash, setHash);
                    }
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    Updater.set(setModifier, rowModifier, composer);
                    // A weight of 1.0 with fill true makes the column take all the width left
                    // after the amount label is measured, so a long title cannot push the label
                    // out of the row.
                    Modifier weighted = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
                    // Column children stack from the top and align to the start edge.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    int columnHash = composer.getCompoundKeyHash();
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, weighted);
                    // The column's startReusableNode() is matched by the endNode() that follows the subtitle group.
                    // The row's own endNode() comes after the amount label, so the label sits
                    // outside the column.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The column reuses the setter functions fetched for the row and writes its
                    // own policy, locals, hash and modifier in the same order.
                    Updater.set(setPolicy, columnPolicy, composer);
                    Updater.set(setLocals, columnLocals, composer);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                        Updater.setCompositeKeyHash(columnHash, composer, columnHash, setHash);
                    }
                    Updater.set(setModifier, columnModifier, composer);
                    String str = activityUi.title;
                    CompositionLocal localTypography = TypographyKt.getLocalTypography();
                    // The title uses titleMedium from LocalTypography and textPrimary from
                    // LocalAppColors; both are read through composer.consume, so a theme change
                    // recomposes the row.
                    TextStyle titleStyle = ((Typography) composer.consume(localTypography)).getTitleMedium();
                    CompositionLocal localColors = ThemeLocals.LocalAppColors;
                    TextKt.Text(str, null, ((AppColors) composer.consume(localColors)).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, titleStyle, composer, 0, 0, 65530);
                    // This group key differs per kind (483571763 here, -886477080 in the default
                    // branch). The group is closed by endReplaceGroup() whether or not the subtitle is
                    // emitted.
                    composer.startReplaceGroup(483571763);
                    // isBlank treats empty and whitespace-only strings alike, so a subtitle of ""
                    // or "   " adds no Text and the column holds only the title.
                    if (!StringsKt.isBlank(activityUi.subtitle)) {
                        // The localTypography and localColors handles from the title step are
                        // reused here, with bodyMedium and textSecondary for the subtitle.
                        TextStyle subtitleStyle = ((Typography) composer.consume(localTypography)).getBodyMedium();
                        long subtitleColor = ((AppColors) composer.consume(localColors)).textSecondary;
                        TextKt.Text(activityUi.subtitle, null, subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle,
                                composer, 0, 0, 65530);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                    String str2 = activityUi.amount;
                    // A blank amount is replaced by the fixed dash placeholder so the label never
                    // renders empty; for example, an amount of "" shows the dash while "12.50" is
                    // shown unchanged. The tone comes from passing activityUi.tone through
                    // AppUtils.toneForStatus.
                    AppUtils.ToneLabel(StringsKt.isBlank(str2) ? "\u2014" : str2, AppUtils.toneForStatus(activityUi.tone), null, composer, 0, 4);
                    composer.endNode();
                }
                // Unit.INSTANCE is returned on both the skip path and the emit path.
                return unit;
            }
            // Mirrors case 0 step for step, so any layout change must be made in both branches to
            // keep them identical apart from the group key.
            default: {
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier fillWidth = SizeKt.fillMaxWidth;
                    Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                    Arrangement defaultArrangement = Arrangement.INSTANCE;
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(Spacing.primary), verticalAlignment, composer, 54);
                    int rowHash = composer.getCompoundKeyHash();
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, fillWidth);
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    Updater.set(setPolicy, rowPolicy, composer);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    Updater.set(setLocals, rowLocals, composer);
                    Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                        Updater.setCompositeKeyHash(rowHash, composer, rowHash, setHash);
                    }
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    Updater.set(setModifier, rowModifier, composer);
                    Modifier weighted = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    int columnHash = composer.getCompoundKeyHash();
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, weighted);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(setPolicy, columnPolicy, composer);
                    Updater.set(setLocals, columnLocals, composer);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                        Updater.setCompositeKeyHash(columnHash, composer, columnHash, setHash);
                    }
                    Updater.set(setModifier, columnModifier, composer);
                    String str = activityUi.title;
                    CompositionLocal localTypography = TypographyKt.getLocalTypography();
                    TextStyle titleStyle = ((Typography) composer.consume(localTypography)).getTitleMedium();
                    CompositionLocal localColors = ThemeLocals.LocalAppColors;
                    TextKt.Text(str, null, ((AppColors) composer.consume(localColors)).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, titleStyle, composer, 0, 0, 65530);
                    composer.startReplaceGroup(-886477080);
                    if (!StringsKt.isBlank(activityUi.subtitle)) {
                        TextStyle subtitleStyle = ((Typography) composer.consume(localTypography)).getBodyMedium();
                        long subtitleColor = ((AppColors) composer.consume(localColors)).textSecondary;
                        TextKt.Text(activityUi.subtitle, null, subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle,
                                composer, 0, 0, 65530);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                    String str2 = activityUi.amount;
                    AppUtils.ToneLabel(StringsKt.isBlank(str2) ? "\u2014" : str2, AppUtils.toneForStatus(activityUi.tone), null, composer, 0, 4);
                    composer.endNode();
                }
                return unit;
            }
        }
    }
}
