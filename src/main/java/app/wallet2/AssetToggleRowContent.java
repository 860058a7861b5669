/*
 * Draws the body of one asset card: a horizontal row whose weighted left column shows "symbol ·
 * chain" and a shown or hidden status line, followed by a selectable label that toggles the asset.
 * The row and the column are emitted as layout nodes by hand, each opened with startReusableNode
 * and closed with endNode. The column must be closed before the label is added, or the label would
 * not sit beside it in the row. The click handler is a DisplayedKeysSaver kept in the composer's
 * remembered slot and rebuilt only when one of its captured inputs changes.
 */
package app.wallet2;

import android.content.Context;


import util.StringUtil;
import app.theme.AppColors;
import app.theme.Spacing;
import app.theme.ThemeLocals;
import app.util.AppUtils;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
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

public final class AssetToggleRowContent implements Function3 {
        /**
         * True when the asset's balanceKey was found in the displayed set; it picks the status
         * text, the label text and whether the label draws as selected.
         */
        public final boolean $shownHome;
        public final Set $displayedKeys;
        public final DisplayAsset $asset;
        public final Context $context;
        public final WalletViewModel $callbacks;

        public AssetToggleRowContent(
            boolean shownHome,
            Set displayedKeys,
            DisplayAsset asset,
            Context context,
            WalletViewModel callbacks
        ) {
            this.$shownHome = shownHome;
            this.$displayedKeys = displayedKeys;
            this.$asset = asset;
            this.$context = context;
            this.$callbacks = callbacks;
        }

        @Override
        public final Object invoke(Object p1, Object p2, Object p3) {
            ColumnScope vpCard = (ColumnScope) p1;
            Composer composer = (Composer) p2;
            int changed = ((Number) p3).intValue();
            // The receiver scope must be non-null; the check throws before any node is emitted.
            Intrinsics.checkNotNullParameter(vpCard, "$this$VpCard");
            // The body is skipped only when the change bits under mask 0x11 equal 16 and
            // composer.getSkipping() allows it; otherwise the whole row is emitted again.
            if ((changed & 0x11) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                Modifier fillWidth = SizeKt.fillMaxWidth;
                Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                Arrangement horizontalStart = Arrangement.INSTANCE;
                // Children are spaced by Spacing.itemGap and centered vertically; this policy is
                // set on the row node below.
                MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(Spacing.itemGap), verticalAlignment, composer, 54);
                int rowHash = composer.getCompoundKeyHash();
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, fillWidth);
                Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                // On first composition a new layout node is created with the ComposeUiNode
                // constructor; on recomposition the node already in the composition is reused.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }

                Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                Updater.set(setMeasurePolicy, rowMeasurePolicy, composer);
                Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                Updater.set(setLocals, rowLocals, composer);
                Function2 setCompositeHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The composite hash is written only when composer.getInserting() is set or the stored value
                // differs from rowHash.
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                    Updater.setCompositeKeyHash(rowHash, composer, rowHash, setCompositeHash);
                }

                Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                Updater.set(setModifier, rowModifier, composer);

                // Text column takes the remaining row width
                Modifier columnWeight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
                // Children stack from the top and align to the start edge.
                MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                int columnHash = composer.getCompoundKeyHash();
                CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, columnWeight);
                // The column is a second node nested inside the row and is built the same way;
                // nodeFactory and the setter functions are shared with the row.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }

                Updater.set(setMeasurePolicy, columnMeasurePolicy, composer);
                Updater.set(setLocals, columnLocals, composer);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                    Updater.setCompositeKeyHash(columnHash, composer, columnHash, setCompositeHash);
                }

                Updater.set(setModifier, columnModifier, composer);
                DisplayAsset asset = this.$asset;
                // For example, symbol X and chain Y give the title "X · Y", a middle dot between
                // spaces.
                String title = StringUtil.builderOf(asset.symbol, " \u00b7 ").append(asset.chain).toString();
                CompositionLocal typographyLocal = TypographyKt.getLocalTypography();
                // Style and colors are read from the current composition locals, so a theme change
                // recomposes this text with the new values.
                TextStyle titleStyle = ((Typography) composer.consume(typographyLocal)).getTitleMedium();
                CompositionLocal colorsLocal = ThemeLocals.LocalAppColors;
                TextKt.Text(title, null, ((AppColors) composer.consume(colorsLocal)).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                        composer, 0, 0, 65530);
                boolean shownHome = this.$shownHome;
                String status = shownHome ? "Shown on Home" : "Hidden";
                // Both lines read LocalTypography; the title uses the primary text color and the
                // status line the secondary one.
                TextStyle statusStyle = ((Typography) composer.consume(typographyLocal)).getBodyMedium();
                TextKt.Text(status, null, ((AppColors) composer.consume(colorsLocal)).textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        statusStyle, composer, 0, 0, 65530);
                // Closes the column node, so the label that follows becomes the row's second
                // child.
                composer.endNode();
                String label = shownHome ? "Shown" : "Add";
                // The replace group keeps the remembered click handler in its own slot.
                composer.startReplaceGroup(-865599456);
                boolean shownChanged = composer.changed(shownHome);
                Set displayedKeys = this.$displayedKeys;
                // asset is checked with changed, which compares by DisplayAsset.equals, so an
                // equal asset object does not invalidate the handler; the set, Context and view
                // model are checked by instance.
                boolean invalid = shownChanged | composer.changedInstance(displayedKeys) | composer.changed(asset);
                Context context = this.$context;
                invalid = invalid | composer.changedInstance(context);
                WalletViewModel callbacks = this.$callbacks;
                invalid = invalid | composer.changedInstance(callbacks);
                Object remembered = composer.rememberedValue();
                // A new DisplayedKeysSaver is stored when an input changed or the remembered slot
                // holds Composer.Companion.getEmpty(); otherwise the earlier instance is reused.
                if (invalid || remembered == Composer.Companion.getEmpty()) {
                    // The saver captures shownHome when it is created, so it must be rebuilt
                    // whenever shownHome changes or it would toggle in the wrong direction.
                    remembered = new DisplayedKeysSaver(shownHome, displayedKeys, asset, context, callbacks);
                    composer.updateRememberedValue(remembered);
                }

                Function0 onClick = (Function0) remembered;
                composer.endReplaceGroup();
                // The label gets the toggle state as its selected flag and the remembered handler
                // as its click action; no modifier is passed.
                AppUtils.SelectableLabel(label, shownHome, null, onClick, composer, 0);
                // Closes the row node opened at the top.
                composer.endNode();
            }

            return Unit.INSTANCE;
        }
    }
