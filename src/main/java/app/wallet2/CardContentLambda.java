/*
 * Supplies the content of three card bodies. Each body receives a ColumnScope, a Composer and a
 * change-flag int, and the variant field picks which body invoke runs. Variant 0 lists networks
 * from a state holding NetworksState. Variant 1 lays out a row of four selectable avatar options
 * from a state holding a String. Every other variant shows an enabled or disabled status from a
 * state holding a Boolean. The single $selected field serves all three bodies, so the value it
 * holds must match the variant or the cast in that branch fails. Every branch null-checks the
 * receiver, then either emits its body or calls composer.skipToGroupEnd().
 */
package app.wallet2;

import ai.pridatra.hd.WalletRouteState;
import app.theme.ThemeLocals;
import app.theme.Spacing;
import app.transfer.ui.Tone;
import app.util.AppUtils;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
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
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import layout.Arrangements;
import layout.PaddingKt;
import app.theme.AppColors;

public final class CardContentLambda implements Function3 {
    /**
     * Chooses the branch in invoke. Values 0 and 1 have their own bodies, and any other value
     * falls to the default branch.
     */
    public final int variant;
    /**
     * Read by every variant and, in variant 1, also passed to each option's remembered action. The
     * branch decides whether its value is read as NetworksState, String or Boolean.
     */
    public final androidx.compose.runtime.MutableState $selected;

    public CardContentLambda(androidx.compose.runtime.MutableState mutableState, int variant) {
        this.variant = variant;
        this.$selected = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0: {
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                // Only the bits with values 1 and 16 matter to the skip test below. With changed
                // 16 the test yields 16, so a skipping composer skips the body. With 17 or 0 the
                // test is not 16, so the body runs.
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$VpCard");
                // When this test fails, the body is skipped and composer.skipToGroupEnd() runs instead.
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    // The typography and palette locals are kept in variables because the
                    // empty-list branch consumes them again for its placeholder text.
                    CompositionLocal typographyLocal = TypographyKt.getLocalTypography();
                    TextStyle titleStyle = ((Typography) composer.consume(typographyLocal)).getTitleMedium();
                    CompositionLocal paletteLocal = ThemeLocals.LocalAppColors;
                    TextKt.Text("Enabled networks", null, ((AppColors) composer.consume(paletteLocal)).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 6, 0, 65530);
                    androidx.compose.runtime.State state = this.$selected;
                    // An empty network list shows a single placeholder line instead of rows. Each
                    // branch pairs its composer.startReplaceGroup call with a composer.endReplaceGroup(), so keep them
                    // paired if a branch changes.
                    if (((NetworksState) state.getValue()).networks.isEmpty()) {
                        composer.startReplaceGroup(600369890);
                        TextStyle bodyStyle = ((Typography) composer.consume(typographyLocal)).getBodyMedium();
                        TextKt.Text("No networks configured.", null, ((AppColors) composer.consume(paletteLocal)).textMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 6, 0, 65530);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(600530191);
                        // One LabeledValue row is emitted per element. Each element is cast to
                        // WalletRouteState, so the list must hold only that type.
                        Iterator it = ((NetworksState) state.getValue()).networks.iterator();
                        while (it.hasNext()) {
                            ((WalletRouteState) it.next()).getClass();
                            AppUtils.LabeledValue(null, "chain 0 · null", null, composer, 0);
                        }
                        composer.endReplaceGroup();
                    }
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 1: {
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$VpCard");
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    TextStyle titleStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleMedium();
                    long titleColor = ((AppColors) composer.consume(ThemeLocals.LocalAppColors)).textPrimary;
                    Modifier modifier = Modifier.Companion;
                    float gap = Spacing.itemGap;
                    // The padding call passes Spacing.itemGap only as its fourth value and zero
                    // for the others. The same gap also spaces the row options through
                    // Arrangements.spacedBy below.
                    TextKt.Text("Avatar", PaddingKt.padding(modifier, 0.0f, 0.0f, 0.0f, gap, 7), titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 54, 0, 65528);
                    // The row node is built by hand. First the measure policy is obtained and the
                    // compound key hash, current locals and materialized modifier are captured.
                    // Then a reusable node is opened before the children and closed with endNode
                    // after them.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(gap), Alignment.Companion.getTop(), composer, 6);
                    int keyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    // A node is created only when this group is first inserted. On later passes
                    // the existing node is reused, and only the setters below update it.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy, composer);
                    Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap, composer);
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The compound key hash is written on insertion or when the remembered value
                    // differs from the current hash, so an unchanged hash causes no node update.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                        Updater.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    Updater.set(ComposeUiNode.Companion.getSetModifier(), materializedModifier, composer);
                    composer.startReplaceGroup(691313260);
                    // The four options are fixed. Each gets its own replace group holding its
                    // remembered action, and SelectableLabel receives the option text together
                    // with its selection flag.
                    for (String str : (List<String>) CollectionsKt.listOf(new String[]{"V", "M", "MW", "Q"})) {
                        androidx.compose.runtime.MutableState mutableState = this.$selected;
                        // An option counts as selected only when it matches the current state
                        // value through Intrinsics.areEqual.
                        boolean isSelected = Intrinsics.areEqual(str, (String) mutableState.getValue());
                        composer.startReplaceGroup(911303848);
                        boolean inputsChanged = composer.changed(mutableState) | composer.changed(str);
                        Object remembered = composer.rememberedValue();
                        // The stored SetValueAction is reused unless the state or option changed,
                        // or the slot holds Composer.Companion.getEmpty(). This keeps one action per option across
                        // recompositions.
                        if (inputsChanged || remembered == Composer.Companion.getEmpty()) {
                            remembered = new SetValueAction(str, mutableState, 1);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 action = (Function0) remembered;
                        composer.endReplaceGroup();
                        AppUtils.SelectableLabel(str, isSelected, null, action, composer, 0);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            default: {
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$VpCard");
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    androidx.compose.runtime.State state = this.$selected;
                    // The label and the tone come from the same Boolean. True gives "Enabled" with
                    // Tone.SAFE, and false gives "Disabled" with Tone.CAUTION.
                    String str3 = ((Boolean) state.getValue()).booleanValue() ? "Enabled" : "Disabled";
                    AppUtils.ToneCard(6, null, ((Boolean) state.getValue()).booleanValue() ? Tone.SAFE : Tone.CAUTION, "Status", str3, composer);
                    // The two rows below are fixed text and do not depend on the state.
                    AppUtils.LabeledValue("Payment requests", "Alert when an agent asks you to review a payment", null, composer, 54);
                    AppUtils.LabeledValue("Confirmations", "Tell you when a local signature completes", null, composer, 54);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
