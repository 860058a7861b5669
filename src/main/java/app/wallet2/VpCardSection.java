/*
 * Supplies the body of a VpCard for one PairingUi as a Function3 of column scope, composer and
 * change flags, with kind choosing the content. Kind 0 lays out a row with the pairing name and a
 * Pending or Closed tone label, followed by a muted line of runtime and device label. Any other
 * kind shows a Requested scopes heading, then one bullet line per scope, or a muted None
 * requested. Colours come from the LocalAppColors composition local, and text styles come from the
 * Material 3 typography.
 */
package app.wallet2;

import ai.pridatra.hd.PairingUi;
import app.theme.ThemeLocals;
import app.transfer.ui.Tone;
import app.util.AppUtils;
import util.StringUtil;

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
import app.theme.AppColors;

/** VpCard contents for a pairing: its name, status and runtime/device line (kind 0), or its requested scopes. */
public final class VpCardSection implements Function3 {
    public final int kind;
    public final PairingUi session;

    public VpCardSection(PairingUi pairingUi, int kind) {
        this.kind = kind;
        this.session = pairingUi;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                ColumnScope cardScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(cardScope, "$this$VpCard");
                // When the change flags mark nothing as changed and the composer allows skipping,
                // the previous output is kept and none of the content below is rebuilt.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Row holding the pairing name and its status label
                    Modifier fillElement = SizeKt.fillMaxWidth;
                    Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                    // SpaceBetween places the name at the start and the status label at the end of
                    // the full-width row, with both centred vertically.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), verticalAlignment, composer, 54);
                    int keyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier(composer, fillElement);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // A new layout node is created on first composition. On recomposition the
                    // existing node is reused, and only its properties are updated below.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy, composer);
                    Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap, composer);
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The compound key hash is written only on insertion, or when it differs from
                    // the remembered one, which avoids a redundant update on recomposition.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                        Updater.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    Updater.set(ComposeUiNode.Companion.getSetModifier(), modifier, composer);
                    PairingUi connectUi = this.session;
                    // Shows the PairingUi given at construction, not a value read from screen
                    // state during composition.
                    String name = connectUi.name;
                    TextStyle titleStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleLarge();
                    TextKt.Text(name, null, ((AppColors) composer.consume(ThemeLocals.LocalAppColors)).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530);
                    // pending true gives Pending with the caution tone, and false gives Closed
                    // with the info tone.
                    boolean pending = connectUi.pending;
                    AppUtils.ToneLabel(pending ? "Pending" : "Closed", pending ? Tone.CAUTION : Tone.INFO, null, composer, 0, 4);
                    // Text emitted after composer.endNode() is outside the row opened above.
                    composer.endNode();
                    // Runtime comes before device label. Only parts for which StringsKt.isBlank is false
                    // reach CollectionsKt.joinToString, along with " · ".
                    Iterable parts = CollectionsKt.listOf(new String[]{connectUi.runtime, connectUi.deviceLabel});
                    ArrayList arrayList = new ArrayList();
                    for (Object part : parts) {
                        if (!StringsKt.isBlank((String) part)) {
                            arrayList.add(part);
                        }
                    }
                    // With runtime X and device label Y the line reads X · Y. If only one is
                    // non-blank it stands alone, and if both are blank an empty Text is still
                    // emitted. The -1 limit means the list is never truncated, so the ... marker
                    // is never added.
                    String details = CollectionsKt.joinToString(arrayList, " · ", "", "", -1, "...", null);
                    TextStyle bodyStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium();
                    TextKt.Text(details, null, ((AppColors) composer.consume(ThemeLocals.LocalAppColors)).textMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530);
                }
                return Unit.INSTANCE;
            default:
                ColumnScope cardScope2 = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(cardScope2, "$this$VpCard");
                if ((intValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    CompositionLocal localTypography = TypographyKt.getLocalTypography();
                    TextStyle headingStyle = ((Typography) composer2.consume(localTypography)).getTitleMedium();
                    CompositionLocal localColors = ThemeLocals.LocalAppColors;
                    // The heading is always shown, whether or not any scopes were requested.
                    TextKt.Text("Requested scopes", null, ((AppColors) composer2.consume(localColors)).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headingStyle, composer2, 6, 0, 65530);
                    PairingUi connectUi2 = this.session;
                    if (connectUi2.requestedScopes.isEmpty()) {
                        // Each branch passes its own number to composer.startReplaceGroup and ends with
                        // composer.endReplaceGroup(). Keep the pair together when changing either branch.
                        composer2.startReplaceGroup(470705165);
                        TextStyle emptyStyle = ((Typography) composer2.consume(localTypography)).getBodyMedium();
                        // Shown only when requestedScopes is empty, in the muted colour rather
                        // than the secondary colour used for real scopes.
                        TextKt.Text("None requested.", null, ((AppColors) composer2.consume(localColors)).textMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, emptyStyle, composer2, 6, 0, 65530);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(470867636);
                        // Scopes appear in the list's iteration order, each as its own Text
                        // prefixed by a middle dot and a space. A duplicate scope is shown once
                        // for each time it occurs.
                        Iterator it = connectUi2.requestedScopes.iterator();
                        while (it.hasNext()) {
                            String scopeLine = StringUtil.concat("· ", (String) it.next());
                            // Typography and colours are read from the composition locals again on
                            // every pass of the loop.
                            TextStyle scopeStyle = ((Typography) composer2.consume(TypographyKt.getLocalTypography())).getBodyMedium();
                            TextKt.Text(scopeLine, null, ((AppColors) composer2.consume(ThemeLocals.LocalAppColors)).textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, scopeStyle, composer2, 0, 0, 65530);
                        }
                        composer2.endReplaceGroup();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
