/*
 * Supplies the inner content of five kinds of wallet cards to a column-scoped card container.
 * invoke receives the column scope, the Composer and change flags, and the kind set at
 * construction picks one branch. Each branch first skips when nothing changed, then emits a title
 * and the fields of its model. Most branches build a horizontal row by hand: they open a reusable
 * layout node, set its measure policy, locals, key hash and modifier, emit its children and close
 * it with endNode. Content emitted after endNode stacks below that row in the card's column.
 */
package app.wallet2;


import ai.pridatra.hd.ActivityItem;
import ai.pridatra.hd.ConnectInvitationUi;
import ai.pridatra.hd.DeviceInfoUi;
import ai.pridatra.hd.PaymentDossier;
import ai.pridatra.hd.TruthRowUi;
import ai.pridatra.hd.TruthSectionUi;
import app.theme.AppColors;
import app.theme.AppFonts;
import app.theme.Spacing;
import app.theme.ThemeLocals;
import app.transfer.ui.Tone;
import app.util.AppUtils;

import java.util.ArrayList;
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
import text.TextStyles;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement;
import layout.Arrangements;
import layout.PaddingKt;
import layout.SizeKt;
import androidx.compose.runtime.Composer;

// Renders the body of one VpCard; kind selects which card and data holds its model.
public final class WalletPanelContent implements Function3 {
    /**
     * 0 is the connect invitation, 1 the truth panel, 2 the device and 3 the payment dossier. Any
     * other value, negative or above 3, falls to the activity card.
     */
    public final int kind;
    /**
     * Must match kind: ConnectInvitationUi, ArrayList<TruthSectionUi>, DeviceInfoUi, PaymentDossier, or
     * ActivityItem. A mismatched type throws ClassCastException during composition. Only the
     * device card accepts null.
     */
    public final Object data;

    /**
     * The model comes first and kind second. Nothing is checked here, so a wrong pairing shows up
     * only when the card is composed.
     */
    public WalletPanelContent(Object obj, int kind) {
        this.kind = kind;
        this.data = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Every branch returns this same Unit value, whether it skipped or drew.
        kotlin.Unit unit = Unit.INSTANCE;
        Object data = this.data;
        switch (this.kind) {
            case 0: {
                ColumnScope VpCard = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                // All five branches use the same mask test. With changed 16 the masked value is 16
                // and, if the composer can skip, the previous output is kept. With 0 or 17 the
                // card is drawn again.
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(VpCard, "$this$VpCard");
                // Skip recomposition when nothing changed
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier fillWidth = SizeKt.fillMaxWidth;
                    // The row pushes its children to the two ends, the title at the start and the
                    // status label at the end, with both aligned to the top.
                    MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getTop(), composer, 6);
                    int currentCompositeKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillWidth);
                    ComposeUiNode.Companion.getClass();
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    // On first composition the composer is inserting, so a new layout node is
                    // created from the factory. Otherwise the node already at this slot is reused.
                    // Every call from here to endNode configures or fills that node.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), rowMeasurePolicy, composer);
                    Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap, composer);
                    Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written on insertion, or when the hash remembered at this
                    // slot differs from the current one. An unchanged node skips this write.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), currentCompositeKeyHash)) {
                        Updater.setCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash);
                    }
                    Updater.set(ComposeUiNode.Companion.getSetModifier(), materialized, composer);
                    // Typography and colors come from composition locals, so a theme change above
                    // this card restyles it on the next composition.
                    CompositionLocal typography = TypographyKt.getLocalTypography();
                    TextStyle titleStyle = ((Typography) composer.consume(typography)).getTitleMedium();
                    CompositionLocal colors = ThemeLocals.LocalAppColors;
                    TextKt.Text("Connect Key", null, ((AppColors) composer.consume(colors)).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 6, 0, 65530);
                    ConnectInvitationUi invite = (ConnectInvitationUi) data;
                    // This local kind shadows the field and holds the invitation status text. A
                    // Java switch on a String calls hashCode, so a null status throws
                    // NullPointerException.
                    String kind = invite.status;
                    Tone tone;
                    // Matching is exact and case-sensitive. "expired", "rejected" and "cancelled"
                    // give DANGER, and "connected" gives SAFE. Anything else, such as "Connected"
                    // or "pending", gives CAUTION.
                    switch (kind) {
                        case "expired":
                        case "rejected":
                        case "cancelled":
                            tone = Tone.DANGER;
                            break;
                        case "connected":
                            tone = Tone.SAFE;
                            break;
                        default:
                            tone = Tone.CAUTION;
                            break;
                    }
                    // This is emitted before endNode(), so the status label shares the row with the
                    // "Connect Key" title. The name and expiry lines come after the row.
                    AppUtils.ToneLabel(kind, tone, null, composer, 0, 4);
                    composer.endNode();
                    // The key text uses the theme's body medium style with AppFonts.fontFamily as
                    // its font family, drawn in the money color.
                    TextStyle nameStyle = TextStyles.copy(((Typography) composer.consume(typography)).getBodyMedium(), 0L, 0L, null, AppFonts.fontFamily, 0L, 0L, null, null, 16777183);
                    long money = ((AppColors) composer.consume(colors)).money;
                    TextKt.Text(invite.connectKey, null, money, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, nameStyle, composer, 0, 0, 65530);
                    // Java string concatenation turns a null expiresAt into "Expires: null".
                    String description = "Expires: " + invite.expiresAt;
                    TextStyle expires = ((Typography) composer.consume(typography)).getBodySmall();
                    TextKt.Text(description, null, ((AppColors) composer.consume(colors)).textMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, expires, composer, 0, 0, 65530);
                }
                return unit;
            }
            case 1: {
                ColumnScope VpCard = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(VpCard, "$this$VpCard");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextStyle title4 = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleMedium();
                    TextKt.Text("Truth Panel", null, ((AppColors) composer.consume(ThemeLocals.LocalAppColors)).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, title4, composer, 6, 0, 65530);
                    // Sections are drawn in list order. An empty list leaves only the "Truth
                    // Panel" title.
                    for (TruthSectionUi section : (ArrayList<TruthSectionUi>) data) {
                        String sectionTitle = section.title;
                        CompositionLocal typography = TypographyKt.getLocalTypography();
                        TextStyle title3 = ((Typography) composer.consume(typography)).getTitleMedium();
                        CompositionLocal colors = ThemeLocals.LocalAppColors;
                        long color = ((AppColors) composer.consume(colors)).textPrimary;
                        // Section titles get top padding of space3, which separates each section
                        // from the content above it.
                        TextKt.Text(sectionTitle, PaddingKt.padding(Modifier.Companion, 0.0F, Spacing.space3, 0.0F, 0.0F, 13), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, title3, composer, 48, 0, 65528);
                        // Each startReplaceGroup call with a fixed key is closed by the endReplaceGroup() after its
                        // conditional block. Keep each pair balanced and each key distinct from
                        // 1597414264 and 1597431517.
                        composer.startReplaceGroup(1597407541);
                        String description2 = section.note;
                        // A blank note, meaning empty or only whitespace, draws nothing. The
                        // replace group around it lets the composer add or drop this text between
                        // compositions without shifting the content that follows.
                        if (!StringsKt.isBlank(description2)) {
                            TextStyle bodySmallStyle = ((Typography) composer.consume(typography)).getLabelMedium();
                            TextKt.Text(description2, null, ((AppColors) composer.consume(colors)).textMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmallStyle, composer, 0, 0, 65530);
                        }
                        composer.endReplaceGroup();
                        // Pairs with the endReplaceGroup() after the rows loop, so the whole loop sits
                        // between this pair.
                        composer.startReplaceGroup(1597414264);
                        // rows is cast to ArrayList. Each element becomes one layout row, followed
                        // by its optional evidence line.
                        for (TruthRowUi row : (ArrayList<TruthRowUi>) section.rows) {
                            // Each row gets top padding of space2. Label and value are built with
                            // the same RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true) modifier, so a change to one column should be
                            // mirrored in the other.
                            Modifier modifier = PaddingKt.padding(SizeKt.fillMaxWidth, 0.0F, Spacing.space2, 0.0F, 0.0F, 13);
                            Arrangement spaceBetween = Arrangement.INSTANCE;
                            // Field and value sit side by side with a space3 gap and top
                            // alignment, so a value that takes several lines stays level with the
                            // first line of its label.
                            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(Spacing.space3), Alignment.Companion.getTop(), composer, 6);
                            int currentCompositeKeyHash2 = composer.getCompoundKeyHash();
                            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                            Modifier materialized2 = ComposedModifierKt.materializeModifier(composer, modifier);
                            ComposeUiNode.Companion.getClass();
                            Function0 factory2 = ComposeUiNode.Companion.getConstructor();
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(factory2);
                            } else {
                                composer.useNode();
                            }
                            Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), rowMeasurePolicy, composer);
                            Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap2, composer);
                            Function2 setCompositeKeyHash2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), currentCompositeKeyHash2)) {
                                Updater.setCompositeKeyHash(currentCompositeKeyHash2, composer, currentCompositeKeyHash2, setCompositeKeyHash2);
                            }
                            Updater.set(ComposeUiNode.Companion.getSetModifier(), materialized2, composer);
                            String str = row.field;
                            CompositionLocal rowTypography = TypographyKt.getLocalTypography();
                            TextStyle bodySmallStrong = ((Typography) composer.consume(rowTypography)).getBodyMedium();
                            CompositionLocal rowColors = ThemeLocals.LocalAppColors;
                            long second2 = ((AppColors) composer.consume(rowColors)).textMuted;
                            // Both columns use weight 1 with fill, so each gets half of the width
                            // left after the space3 gap.
                            TextKt.Text(str, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), second2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmallStrong, composer, 0, 0, 65528);
                            TextStyle bodySmallStrong2 = ((Typography) composer.consume(rowTypography)).getBodyMedium();
                            long second3 = ((AppColors) composer.consume(rowColors)).textPrimary;
                            Modifier modifier2 = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
                            TextKt.Text(row.value, modifier2, second3, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmallStrong2, composer, 0, 0, 65528);
                            // Each TruthRowUi opens and closes its own row node, so consecutive
                            // rows stack in the card column.
                            composer.endNode();
                            composer.startReplaceGroup(1597431517);
                            // The note is drawn after endNode(), so it sits below the row in
                            // dangerSoft rather than inside it.
                            String detail = row.evidence;
                            // Only evidence that is not blank is drawn, in the label medium style.
                            // With blank evidence, nothing follows the row inside its replace
                            // group.
                            if (!StringsKt.isBlank(detail)) {
                                TextStyle bodySmallStyle2 = ((Typography) composer.consume(rowTypography)).getLabelMedium();
                                TextKt.Text(detail, null, ((AppColors) composer.consume(rowColors)).dangerSoft, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmallStyle2, composer, 0, 0, 65530);
                            }
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                    }
                }
                return unit;
            }
            case 2: {
                ColumnScope VpCard = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(VpCard, "$this$VpCard");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The device card has no row node: the title and both detail rows stack
                    // directly in the card column.
                    TextStyle bodySmallStyle3 = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleMedium();
                    TextKt.Text("Device", null, ((AppColors) composer.consume(ThemeLocals.LocalAppColors)).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmallStyle3, composer, 6, 0, 65530);
                    DeviceInfoUi deviceInfo = (DeviceInfoUi) data;
                    // A null model is accepted here, and both rows then show an em dash in place
                    // of the id and the token.
                    String label = deviceInfo != null ? deviceInfo.deviceId : "—";
                    AppUtils.DetailRow("Device ID", label, composer, 6);
                    AppUtils.DetailRow("Device token", deviceInfo != null ? deviceInfo.deviceToken : "—", composer, 6);
                }
                return unit;
            }
            case 3: {
                ColumnScope VpCard = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(VpCard, "$this$VpCard");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier firstDescription3 = SizeKt.fillMaxWidth;
                    Alignment.Vertical verticalAlignment2 = Alignment.Companion.getCenterVertically();
                    // In the dossier header row, the title sits at the start and the badge at the
                    // end. They are centered vertically instead of top aligned as in the
                    // invitation card.
                    MeasurePolicy alignment2 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), verticalAlignment2, composer, 54);
                    int currentCompositeKeyHash3 = composer.getCompoundKeyHash();
                    CompositionLocalMap modifier3 = composer.getCurrentCompositionLocalMap();
                    Modifier description3 = ComposedModifierKt.materializeModifier(composer, firstDescription3);
                    ComposeUiNode.Companion.getClass();
                    Function0 value2 = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(value2);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), alignment2, composer);
                    Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), modifier3, composer);
                    Function2 setCompositeKeyHash3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), currentCompositeKeyHash3)) {
                        Updater.setCompositeKeyHash(currentCompositeKeyHash3, composer, currentCompositeKeyHash3, setCompositeKeyHash3);
                    }
                    Updater.set(ComposeUiNode.Companion.getSetModifier(), description3, composer);
                    // The cast happens after the row node is opened. A data value that is not a
                    // PaymentDossier throws ClassCastException at this point.
                    PaymentDossier dossier = (PaymentDossier) data;
                    String title = dossier.title;
                    // A blank title falls back to a fixed label, so a title of "  " shows "Payment
                    // dossier". The title uses titleLarge, where the other cards use titleMedium.
                    String text = StringsKt.isBlank(title) ? "Payment dossier" : title;
                    CompositionLocal typography = TypographyKt.getLocalTypography();
                    TextStyle bodySmallStyle4 = ((Typography) composer.consume(typography)).getTitleLarge();
                    CompositionLocal colors = ThemeLocals.LocalAppColors;
                    TextKt.Text(text, null, ((AppColors) composer.consume(colors)).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmallStyle4, composer, 0, 0, 65530);
                    String badge = dossier.badge;
                    // A blank badge shows "Dossier". The tone comes from toneForStatus on the
                    // dossier status, not from the badge text.
                    AppUtils.ToneLabel(StringsKt.isBlank(badge) ? "Dossier" : badge, AppUtils.toneForStatus(dossier.status), null, composer, 0, 4);
                    composer.endNode();
                    // This line is emitted below the header row, with a middle dot between the
                    // parts: metaFirst "A" and metaSecond "B" give "A · B".
                    String body = dossier.metaFirst + " · " + dossier.metaSecond;
                    TextStyle bodySmallStrong5 = ((Typography) composer.consume(typography)).getBodyMedium();
                    TextKt.Text(body, null, ((AppColors) composer.consume(colors)).textMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmallStrong5, composer, 0, 0, 65530);
                }
                return unit;
            }
            default: {
                // This branch is reached for every kind outside 0 to 3, so any such kind is drawn
                // as an activity and its data must be an ActivityItem.
                ColumnScope VpCard = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(VpCard, "$this$VpCard");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier Modifier2 = Modifier.Companion;
                    Modifier modifier = SizeKt.fillMaxWidth;
                    Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                    MeasurePolicy alignment = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), verticalAlignment, composer, 54);
                    int currentCompositeKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap modifier4 = composer.getCurrentCompositionLocalMap();
                    Modifier description4 = ComposedModifierKt.materializeModifier(composer, modifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 value3 = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(value3);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), alignment, composer);
                    Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), modifier4, composer);
                    Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), currentCompositeKeyHash)) {
                        Updater.setCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash);
                    }
                    Updater.set(ComposeUiNode.Companion.getSetModifier(), description4, composer);
                    ActivityItem activity = (ActivityItem) data;
                    String kind2 = activity.title;
                    CompositionLocal typography = TypographyKt.getLocalTypography();
                    TextStyle bodySmallStyle = ((Typography) composer.consume(typography)).getTitleMedium();
                    CompositionLocal colors = ThemeLocals.LocalAppColors;
                    long textPrimary2 = ((AppColors) composer.consume(colors)).textPrimary;
                    // The title takes weight 1 with fill, so it uses all the width the status
                    // label leaves and the label stays at the end of the row.
                    TextKt.Text(kind2, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), textPrimary2, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, bodySmallStyle, composer, 0, 3120, 55288);
                    Tone tone2 = AppUtils.toneForStatus(activity.status);
                    // The label text comes from statusLabel and its tone from status, so the model
                    // sets each one separately.
                    AppUtils.ToneLabel(activity.statusLabel, tone2, null, composer, 0, 4);
                    composer.endNode();
                    TextStyle bodyStyle = ((Typography) composer.consume(typography)).getBodyLarge();
                    long money = ((AppColors) composer.consume(colors)).money;
                    // The amount sits under the header row in bodyLarge and the money color, with
                    // top padding of space1.
                    Modifier money2 = PaddingKt.padding(Modifier2, 0.0F, Spacing.space1, 0.0F, 0.0F, 13);
                    TextKt.Text(activity.amount, money2, money, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 65528);
                    // A space joins the first two parts and a middle dot comes before the third,
                    // so "a", "b" and "c" give "a b · c".
                    String body = activity.metaFirst + " " + activity.metaSecond + " · " + activity.metaThird;
                    TextStyle bodySmallStrong6 = ((Typography) composer.consume(typography)).getBodyMedium();
                    long second4 = ((AppColors) composer.consume(colors)).textMuted;
                    TextKt.Text(body, null, second4, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmallStrong6, composer, 0, 0, 65530);
                }
                return unit;
            }
        }
    }
}
