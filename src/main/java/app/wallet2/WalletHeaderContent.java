/*
 * Card bodies for agent screens, chosen by kind and drawn from one AgentUi. Kind 0 and every kind
 * other than 1 draw the same header: a full-width row with the agent's name at the start and a
 * status label at the end, then a muted line joining runtime and device label. The two differ only
 * in the name style, titleLarge for 0 and titleMedium otherwise. Kind 1 draws a "Granted scopes"
 * heading followed by one bulleted line per scope, or a placeholder when there are none. Each
 * branch serves as a VpCard content lambda and returns Unit.
 */
package app.wallet2;


import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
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
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement;
import layout.SizeKt;
import androidx.compose.runtime.Composer;

public final class WalletHeaderContent implements Function3 {
    /**
     * AgentItemContent passes 2 for list cards, which reaches the default branch. Values 0 and 1
     * select the large header and the scope list.
     */
    public final int kind;
    /**
     * Read by every drawing branch without a null check, so it must be non-null whenever a card is
     * drawn.
     */
    public final ai.pridatra.hd.AgentUi agent;

    public WalletHeaderContent(ai.pridatra.hd.AgentUi agentUi, int kind) {
        this.kind = kind;
        this.agent = agentUi;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                ColumnScope cardScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                // The receiver is checked for null even though the row does not use it.
                Intrinsics.checkNotNullParameter(cardScope, "$this$VpCard");
                // 17 = 16 + 1. When only the 16 bit of those two is set and composer.getSkipping() holds,
                // composer.skipToGroupEnd() runs and nothing is drawn.
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    // Leaves the switch for the shared return without emitting anything.
                    break;
                } else {
                    Modifier fillModifier = SizeKt.fillMaxWidth;
                    // SpaceBetween pushes the name to the start and the label to the end, both
                    // centred vertically in the row.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), composer, 54);
                    int compositeKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    // fillMaxWidth is resolved against this composer before it is set on the node.
                    Modifier modifier = ComposedModifierKt.materializeModifier(composer, fillModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // Everything from startReusableNode() to endNode() builds one row node, and the name and status
                    // label are its children. They must stay between these calls. The detail line
                    // comes after endNode(), so it sits outside the row.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The policy, composition locals, key hash and modifier are set once the node
                    // exists and before its children are emitted.
                    Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy, composer);
                    Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap, composer);
                    Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only when composer.getInserting() is set or rememberedValue() differs from
                    // compositeKeyHash. An unchanged key is left alone.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                        Updater.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                    }
                    Updater.set(ComposeUiNode.Companion.getSetModifier(), modifier, composer);
                    ai.pridatra.hd.AgentUi agentUi = this.agent;
                    String name = agentUi.name;
                    // titleLarge is the only difference from the default branch, which draws the
                    // name with titleMedium.
                    TextStyle titleStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleLarge();
                    TextKt.Text(name, null, ((app.theme.AppColors) composer.consume(app.theme.ThemeLocals.LocalAppColors)).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, titleStyle, composer, 0, 0, 65530);
                    String status = agentUi.status;
                    // The label reads "active" when StringsKt.isBlank accepts status. The tone depends
                    // only on revoked: DANGER for revoked agents, SAFE otherwise, whatever the
                    // status text says.
                    app.util.AppUtils.ToneLabel(StringsKt.isBlank(status) ? "active" : status, agentUi.revoked ? app.transfer.ui.Tone.DANGER : app.transfer.ui.Tone.SAFE, null, composer, 0, 4);
                    composer.endNode();
                    // Entries that StringsKt.isBlank accepts are dropped, and the rest join with " · ".
                    // For example, runtime "cli" and deviceLabel "laptop" give "cli · laptop". If
                    // only one entry survives, it shows alone.
                    Iterable details = CollectionsKt.listOf(new String[]{agentUi.runtime, agentUi.deviceLabel});
                    ArrayList arrayList = new ArrayList();
                    Iterator it = details.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (!StringsKt.isBlank((String) next)) {
                            arrayList.add(next);
                        }
                    }
                    // A limit of -1 places no cap on the join, so the "..." marker is never added.
                    // When both entries are blank the line is an empty string, but the Text is
                    // still emitted.
                    String detailLine = CollectionsKt.joinToString(arrayList, " \u00b7 ", "", "", -1, "...", null);
                    TextStyle detailStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium();
                    // The detail line uses the muted colour, setting it apart from the name row
                    // above.
                    TextKt.Text(detailLine, null, ((app.theme.AppColors) composer.consume(app.theme.ThemeLocals.LocalAppColors)).textMuted, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, detailStyle, composer, 0, 0, 65530);
                    break;
                }
            case 1:
                ColumnScope cardScope2 = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int changed2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(cardScope2, "$this$VpCard");
                if ((changed2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The typography and colour locals are stored for the heading and the empty
                    // placeholder. The per-scope loop reads them again on its own.
                    CompositionLocal typography = TypographyKt.getLocalTypography();
                    TextStyle headingStyle = ((Typography) composer2.consume(typography)).getTitleMedium();
                    CompositionLocal colors = app.theme.ThemeLocals.LocalAppColors;
                    TextKt.Text("Granted scopes", null, ((app.theme.AppColors) composer2.consume(colors)).textPrimary, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, headingStyle, composer2, 6, 0, 65530);
                    ai.pridatra.hd.AgentUi agentUi2 = this.agent;
                    // Each branch sits in its own startReplaceGroup(key) ... endReplaceGroup() pair. The keys must stay
                    // distinct and every Q must be closed.
                    if (agentUi2.scopes.isEmpty()) {
                        // Empty scopes produce one muted placeholder line instead of a list.
                        composer2.startReplaceGroup(-2114791301);
                        TextStyle emptyStyle = ((Typography) composer2.consume(typography)).getBodyMedium();
                        TextKt.Text("No scopes recorded.", null, ((app.theme.AppColors) composer2.consume(colors)).textMuted, 0L, null, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, emptyStyle, composer2, 6, 0, 65530);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(-2114625327);
                        // Lines follow the list's iteration order, and duplicates are shown once
                        // per occurrence.
                        Iterator it2 = agentUi2.scopes.iterator();
                        while (it2.hasNext()) {
                            // Each scope line is built from a leading "· " and the scope text.
                            String scopeLine = util.StringUtil.concat("\u00b7 ", (String) it2.next());
                            TextStyle scopeStyle = ((Typography) composer2.consume(TypographyKt.getLocalTypography())).getBodyMedium();
                            // Scope lines use textSecondary, so they read lighter than the heading
                            // but stronger than the placeholder.
                            TextKt.Text(scopeLine, null, ((app.theme.AppColors) composer2.consume(app.theme.ThemeLocals.LocalAppColors)).textSecondary, 0L, null, null, null, 0L, null, null, 0L,
                                    0, false, 0, 0, null, scopeStyle, composer2, 0, 0, 65530);
                        }
                        // Closes the group of the non-empty case and balances the start call
                        // above.
                        composer2.endReplaceGroup();
                    }
                }
                break;
            default:
                // Handles every kind other than 0 and 1, including the 2 passed by agent list
                // cards.
                ColumnScope cardScope3 = (ColumnScope) obj;
                Composer composer3 = (Composer) obj2;
                int changed3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(cardScope3, "$this$VpCard");
                if ((changed3 & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                    break;
                } else {
                    Modifier fillModifier2 = SizeKt.fillMaxWidth;
                    MeasurePolicy rowPolicy2 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), composer3, 54);
                    int compositeKeyHash2 = composer3.getCompoundKeyHash();
                    CompositionLocalMap localMap2 = composer3.getCurrentCompositionLocalMap();
                    Modifier modifier2 = ComposedModifierKt.materializeModifier(composer3, fillModifier2);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory2 = ComposeUiNode.Companion.getConstructor();
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(nodeFactory2);
                    } else {
                        composer3.useNode();
                    }
                    Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy2, composer3);
                    Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap2, composer3);
                    Function2 setCompositeKeyHash2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(compositeKeyHash2))) {
                        Updater.setCompositeKeyHash(compositeKeyHash2, composer3, compositeKeyHash2, setCompositeKeyHash2);
                    }
                    Updater.set(ComposeUiNode.Companion.getSetModifier(), modifier2, composer3);
                    ai.pridatra.hd.AgentUi agentUi3 = this.agent;
                    String name3 = agentUi3.name;
                    // A medium title keeps list cards smaller than the kind 0 header.
                    TextStyle titleStyle3 = ((Typography) composer3.consume(TypographyKt.getLocalTypography())).getTitleMedium();
                    TextKt.Text(name3, null, ((app.theme.AppColors) composer3.consume(app.theme.ThemeLocals.LocalAppColors)).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, titleStyle3, composer3, 0, 0, 65530);
                    String status2 = agentUi3.status;
                    // The same rule as kind 0: a blank status reads "active", and the tone follows
                    // revoked only.
                    app.util.AppUtils.ToneLabel(StringsKt.isBlank(status2) ? "active" : status2, agentUi3.revoked ? app.transfer.ui.Tone.DANGER : app.transfer.ui.Tone.SAFE, null, composer3, 0, 4);
                    composer3.endNode();
                    // The detail line is built exactly as in kind 0: blank entries are dropped and
                    // the rest are joined with " · ".
                    Iterable details2 = CollectionsKt.listOf(new String[]{agentUi3.runtime, agentUi3.deviceLabel});
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it3 = details2.iterator();
                    while (it3.hasNext()) {
                        Object next2 = it3.next();
                        if (!StringsKt.isBlank((String) next2)) {
                            arrayList2.add(next2);
                        }
                    }
                    String detailLine2 = CollectionsKt.joinToString(arrayList2, " \u00b7 ", "", "", -1, "...", null);
                    TextStyle detailStyle2 = ((Typography) composer3.consume(TypographyKt.getLocalTypography())).getBodyMedium();
                    TextKt.Text(detailLine2, null, ((app.theme.AppColors) composer3.consume(app.theme.ThemeLocals.LocalAppColors)).textMuted, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, detailStyle2, composer3, 0, 0, 65530);
                    break;
                }
        }
        // Every branch returns the same value, Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
