/*
 * Builds the body of an asset card inside a ColumnScope. It emits a full-width clickable row. The
 * row holds a weighted column with a muted "Asset" caption, the "asset · network" label and, when
 * available is false, an "Under development" line. A "Change" text in the accent colour follows
 * the column. The click wrapper is cached in the composer per onClick. The row and column nodes
 * are opened with startReusableNode and closed in reverse order by the two endNode calls, so every
 * emitted text belongs to whichever node is open at that moment.
 */
package app.wallet2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.theme.AppColors;
import app.theme.ThemeLocals;
import app.theme.Spacing;
import androidx.compose.runtime.Composer;
import runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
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
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement;
import layout.Arrangements;
import layout.SizeKt;
import foundation.ClickableKt;

/**
 * All four fields are final and are read on every composition pass, so showing different labels or
 * a different action needs a new instance.
 */
public final class AssetCardContent implements Function3 {

    public final Function0 onClick;

    public final String assetLabel;

    public final String networkLabel;

    /**
     * Only decides whether the "Under development" line is emitted; nothing else in invoke reads
     * it.
     */
    public final boolean available;

    public AssetCardContent(Function0 onClick, String assetLabel, String networkLabel, boolean available) {
        this.onClick = onClick;
        this.assetLabel = assetLabel;
        this.networkLabel = networkLabel;
        this.available = available;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit;
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        // The third argument carries the changed bits from the caller, and only the skip check
        // below reads them.
        int changedFlags = ((Number) obj3).intValue();
        // Throws if the receiver scope is null, before anything is emitted.
        Intrinsics.checkNotNullParameter(columnScope, "$this$VpCard");
        // The mask 17 keeps bits 0 and 4. The body is skipped through composer.skipToGroupEnd() only when the
        // result is 16 and composer.getSkipping() is true.
        if ((changedFlags & 17) != 16 || !composer.getSkipping()) {
            Modifier fillMaxWidth = SizeKt.fillMaxWidth;
            composer.startReplaceGroup(1987917870);
            Function0 action = this.onClick;
            boolean actionChanged = composer.changed(action);
            Object remembered = composer.rememberedValue();
            // The click wrapper is rebuilt only when onClick changes or the slot still holds
            // Composer.Companion.getEmpty(). Otherwise later passes keep the same instance.
            if (actionChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new ActionLambda(13, action);
                composer.updateRememberedValue(remembered);
            }
            Function0 clickAction = (Function0) remembered;
            composer.endReplaceGroup();
            // The cached wrapper, not onClick itself, is handed to clickable, so an unchanged
            // onClick gives the same argument on every pass.
            Modifier rowModifier = ClickableKt.clickable(fillMaxWidth, false, null, clickAction, 7);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            Arrangement startArrangement = Arrangement.INSTANCE;
            // Children of the row are spaced by Spacing.small and centred vertically; the same
            // policy object is applied to the node just below.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(Spacing.small), centerVertically, composer, 54);
            // The key hash, composition locals and materialized modifier are read before the node
            // is opened and written into it after createNode or useNode.
            int rowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            // On the first composition a fresh node comes from the constructor; on later passes
            // the node already in the slot table is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            // The measure policy, locals, key hash and modifier are written in this order for the
            // row and again for the column.
            Updater.set(setMeasurePolicy, rowMeasurePolicy, composer);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set(setLocals, rowLocals, composer);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when composer.getInserting() is true or the cached value differs
            // from rowKeyHash.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                Updater.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set(setModifier, rowMaterialized, composer);
            // Weight 1 with fill true lets the column take the row width that "Change" does not
            // use, so a long label pushes against it instead of moving it off the row.
            Modifier columnModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
            // Column children stack from the top and align to the start edge.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int columnKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            // Opens the column node as a child of the still-open row, reusing the same node
            // constructor.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, columnMeasurePolicy, composer);
            Updater.set(setLocals, columnLocals, composer);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                Updater.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            Updater.set(setModifier, columnMaterialized, composer);
            CompositionLocal localTypography = TypographyKt.getLocalTypography();
            // The caption uses bodyMedium from the current Typography, and its colour is textMuted
            // from LocalAppColors.
            TextStyle titleStyle = ((Typography) composer.consume(localTypography)).getBodyMedium();
            CompositionLocal localAppColors = ThemeLocals.LocalAppColors;
            TextKt.Text("Asset", null, ((AppColors) composer.consume(localAppColors)).textMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, titleStyle, composer, 6, 0, 65530);
            // For example, assetLabel "Gold" and networkLabel "Main" give "Gold · Main".
            String label = this.assetLabel + " \u00b7 " + this.networkLabel;
            // Despite the variable name, this is titleMedium, the same style that "Change" uses
            // below.
            TextStyle bodyStyle = ((Typography) composer.consume(localTypography)).getTitleMedium();
            TextKt.Text(label, null, ((AppColors) composer.consume(localAppColors)).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, bodyStyle, composer, 0, 0, 65530);
            // composer.startReplaceGroup and composer.endReplaceGroup() wrap the conditional line so it can appear or
            // disappear with available. Keep the pair even if the condition changes.
            composer.startReplaceGroup(-41449503);
            // Only an unavailable asset gets the third line; its style is bodySmall and its colour
            // is textMuted.
            if (!this.available) {
                TextStyle labelStyle = ((Typography) composer.consume(localTypography)).getBodySmall();
                TextKt.Text("Under development", null, ((AppColors) composer.consume(localAppColors)).textMuted, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, labelStyle, composer, 6, 0, 65530);
            }
            composer.endReplaceGroup();
            // "Change" is emitted between the first and second composer.endNode(). Moving it across
            // either call changes which block it belongs to.
            composer.endNode();
            // "Change" is a sibling of the column inside the row and has no click handler of its
            // own; taps reach the row's clickable.
            TextStyle changeStyle = ((Typography) composer.consume(localTypography)).getTitleMedium();
            TextKt.Text("Change", null, ((AppColors) composer.consume(localAppColors)).accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, changeStyle, composer, 6, 0, 65530);
            composer.endNode();
            // Both branches return Unit; the result matters only as the Function3 return value.
            unit = Unit.INSTANCE;
        } else {
            // Leaves the previously emitted row, column and texts in place unchanged.
            composer.skipToGroupEnd();
            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
