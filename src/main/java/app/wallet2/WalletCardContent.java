/*
 * Draws one of two parts of a wallet identity card from an IdentityUi that may be null, with the
 * part chosen by mode at construction. Mode 0 lays out a row node holding the avatar, a weighted
 * column with name and wallet id, and a tone label, building each layout node by hand with the
 * Composer. Any other mode draws a heading plus the EVM address. Both branches skip work when the
 * changed flags and the composer allow it. Both fall back to placeholder text when agent or one of
 * its fields is null. Text colours and styles come from the LocalAppColors and LocalTypography
 * composition locals.
 */
package app.wallet2;

import ai.pridatra.hd.IdentityUi;
import app.transfer.ui.Tone;
import app.theme.Spacing;
import app.theme.ThemeLocals;
import app.theme.AppFonts;
import app.widgets.WalletWidgets;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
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
import text.TextStyles;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement;
import layout.Arrangements;
import layout.PaddingKt;
import androidx.compose.runtime.Composer;
import app.theme.AppColors;

public final class WalletCardContent implements Function3 {
    public final int mode;
    public final IdentityUi agent;

    public WalletCardContent(IdentityUi walletProfile, int mode) {
        this.mode = mode;
        this.agent = walletProfile;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        kotlin.Unit unit = Unit.INSTANCE;
        IdentityUi agent = this.agent;
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Drawing is skipped only when (changed & 17) == 16 and composer.getSkipping() is true. For
                // example, changed 16 or 48 can skip, but 0 or 17 always draws.
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    // skipToGroupEnd keeps the previous output for this group, so none of the
                    // drawing below runs on a skipped pass.
                    composer.skipToGroupEnd();
                } else {
                    // Row: avatar, then a column with name and wallet id, then the tone label.
                    Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                    Arrangement defaultArrangement = Arrangement.INSTANCE;
                    Arrangement.HorizontalOrVertical rowArrangement = Arrangements.spacedBy(Spacing.medium);
                    Modifier modifier = Modifier.Companion;
                    // The row policy combines the spacedBy(Spacing.medium) arrangement with
                    // vertical centering, so children sit Spacing.medium apart and are centred on
                    // the row's height.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowArrangement, verticalAlignment, composer, 54);
                    // The compound key hash, the composition locals and the materialized modifier
                    // are read before startReusableNode. They describe this position in the tree
                    // and are written into the node once it is started.
                    int rowKey = composer.getCompoundKeyHash();
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    // On the first composition a new node is created from ComposeUiNode's
                    // constructor; on later passes useNode takes the existing node instead.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    // The measure policy and locals are written through Updater.set every time
                    // this branch runs. The key hash below is different, because a guard controls
                    // when it is written.
                    Updater.set(setMeasurePolicy, rowPolicy, composer);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    Updater.set(setLocals, rowLocals, composer);
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written when composer.getInserting() is set or when the stored value
                    // differs from rowKey. An unchanged key is not written again.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowKey))) {
                        Updater.setCompositeKeyHash(rowKey, composer, rowKey, setKeyHash);
                    }
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    Updater.set(setModifier, rowModifier, composer);
                    // A null agent falls back to "V" as the avatar text; otherwise agent.avatar is
                    // used as it is.
                    WalletWidgets.Avatar(agent != null ? agent.avatar : "V", 52, composer, 48);
                    // weight(1.0f, true) gives the column all the width left after the avatar and
                    // tone label, so a long name or id does not push them out of the row.
                    Modifier columnModifierBase = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
                    // The column stacks name and id from the top and aligns them to the start
                    // edge, with no spacing between them.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    int columnKey = composer.getCompoundKeyHash();
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, columnModifierBase);
                    // The column node reuses the row's nodeFactory and setters; only its policy,
                    // locals, key and modifier differ.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(setMeasurePolicy, columnPolicy, composer);
                    Updater.set(setLocals, columnLocals, composer);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnKey))) {
                        Updater.setCompositeKeyHash(columnKey, composer, columnKey, setKeyHash);
                    }
                    Updater.set(setModifier, columnModifier, composer);
                    // A null agent shows "My Wallet" in titleLarge with the textPrimary colour.
                    String name = agent != null ? agent.name : "My Wallet";
                    CompositionLocal localTypography = TypographyKt.getLocalTypography();
                    TextStyle nameStyle = ((Typography) composer.consume(localTypography)).getTitleLarge();
                    CompositionLocal localColors = ThemeLocals.LocalAppColors;
                    TextKt.Text(name, null, ((AppColors) composer.consume(localColors)).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, nameStyle, composer, 0, 0, 65530);
                    // Without an agent the id line is an empty string, so the Text is still
                    // composed and keeps its place in the column.
                    String walletId = agent != null ? agent.walletId : "";
                    TextStyle idStyle = ((Typography) composer.consume(localTypography)).getBodyMedium();
                    TextKt.Text(walletId, null, ((AppColors) composer.consume(localColors)).textTertiary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, idStyle, composer, 0, 0, 65530);
                    // Each endNode() pairs with an earlier startReusableNode() call, first the column and then the
                    // row. The ToneLabel must stay between them so it is placed after the column,
                    // as the layout comment above describes.
                    composer.endNode();
                    app.util.AppUtils.ToneLabel("Wallet ID", Tone.SAFE, null, composer, 54, 4);
                    composer.endNode();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Uses the same skip test as mode 0, applied to this branch's own changed value.
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    CompositionLocal localTypography = TypographyKt.getLocalTypography();
                    TextStyle labelStyle = ((Typography) composer.consume(localTypography)).getTitleMedium();
                    CompositionLocal localColors = ThemeLocals.LocalAppColors;
                    TextKt.Text("Wallet address (EVM)", null, ((AppColors) composer.consume(localColors)).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 6, 0, 65530);
                    // A null agent and a null evmAddress both lead to the "—" placeholder, so the
                    // Text always gets a non-null string.
                    String address = agent != null ? agent.evmAddress : null;
                    if (address == null) {
                        address = "—";
                    }
                    // Uses the same typography style k as the wallet id, with only the font
                    // swapped for AppFonts.addressFont.
                    TextStyle addressStyle = TextStyles.copy(((Typography) composer.consume(localTypography)).getBodyMedium(), 0L, 0L, null, AppFonts.addressFont, 0L, 0L, null, null, 16777183);
                    long addressColor = ((AppColors) composer.consume(localColors)).textSecondary;
                    // The address Text gets a padding modifier built with Spacing.small. It is
                    // drawn in textSecondary, unlike the heading, which uses textPrimary.
                    TextKt.Text(address, PaddingKt.padding(Modifier.Companion, 0.0f, Spacing.small, 0.0f, 0.0f, 13), addressColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, addressStyle, composer, 48, 0, 65528);
                }
                return unit;
            }
        }
    }
}
