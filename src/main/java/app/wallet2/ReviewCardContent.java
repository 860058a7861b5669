/*
 * Draws the inside of one of three review cards from a ConnectIdentityReviewUi, with kind picking
 * the card. Kind 0 shows a merchant header row with a status badge, then the merchant name and
 * three detail rows. Kind 1 shows the registered agent's name and seven detail rows. Any other
 * kind lists the requested scopes, followed by a fixed note on what they cannot grant. Blank
 * names, the domain and some status fields fall back to other fields or fixed text, while the
 * remaining rows show their values unchanged.
 */
package app.wallet2;


import app.theme.AppColors;
import app.theme.ThemeLocals;
import app.transfer.ui.Tone;
import app.util.AppUtils;
import util.StringUtil;

import java.util.Iterator;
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
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement;
import layout.SizeKt;
import androidx.compose.runtime.Composer;

public final class ReviewCardContent implements Function3 {
    /**
     * Chooses the branch of invoke: 0 gives the merchant card, 1 the agent card, and any other
     * value the permissions card.
     */
    public final int kind;
    public final ConnectIdentityReviewUi review;

    /**
     * The constructor takes review first and kind second, the reverse of the field order.
     */
    public ReviewCardContent(ConnectIdentityReviewUi review, int kind) {
        this.kind = kind;
        this.review = review;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                ColumnScope columnScope = (ColumnScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(columnScope, "$this$VpCard");
                // Draws nothing when the changed bits masked with 17 equal 16 and getSkipping() holds; any
                // other combination redraws the whole card.
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Header row: title and verification badge
                    Modifier fillElement = SizeKt.fillMaxWidth;
                    // SpaceBetween pushes the title to the start and the badge to the end of the
                    // full-width row, with both aligned to the top.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getTop(), composer, 6);
                    int compositeKey = composer.getCompoundKeyHash();
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillElement);
                    ComposeUiNode.Companion.getClass();
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    // Opens the header row node. Only the title and badge are emitted before the
                    // endNode that closes it, so the name and detail rows below sit outside the
                    // row.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // These four updates must run while the row node is open, before its endNode.
                    Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy, composer);
                    Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals, composer);
                    Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                        Updater.setCompositeKeyHash(compositeKey, composer, compositeKey, setCompositeKey);
                    }
                    Updater.set(ComposeUiNode.Companion.getSetModifier(), materialized, composer);
                    CompositionLocal localTypography = TypographyKt.getLocalTypography();
                    TextStyle titleStyle = ((Typography) composer.consume(localTypography)).getTitleMedium();
                    CompositionLocal localColors = ThemeLocals.LocalAppColors;
                    TextKt.Text("Merchant", null, ((AppColors) composer.consume(localColors)).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 6, 0, 65530);
                    ConnectIdentityReviewUi reviewUi = this.review;
                    String badgeText = reviewUi.merchantVerificationState;
                    // Badge text prefers merchantVerificationState and falls back to state when
                    // that is blank; for example, a blank verification state with state "pending"
                    // shows "pending".
                    if (StringsKt.isBlank(badgeText)) {
                        badgeText = reviewUi.state;
                    }
                    // The tone depends on state alone, and only the exact lowercase "verified"
                    // gives SAFE. So a verification state of "verified" with state "pending" shows
                    // the word verified in CAUTION tone.
                    AppUtils.StatusBadge(badgeText, Intrinsics.areEqual(reviewUi.state, "verified") ? Tone.SAFE : Tone.CAUTION, null, composer, 0, 4);
                    // Closes the header row
                    composer.endNode();
                    String merchantName = reviewUi.merchantName;
                    // A whitespace-only name counts as blank and is replaced by the fixed fallback
                    // text.
                    if (StringsKt.isBlank(merchantName)) {
                        merchantName = "Name unavailable";
                    }
                    TextStyle nameStyle = ((Typography) composer.consume(localTypography)).getTitleLarge();
                    TextKt.Text(merchantName, null, ((AppColors) composer.consume(localColors)).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, nameStyle, composer, 0, 3120, 55290);
                    // Merchant ID has no blank fallback and is shown as given, unlike the domain
                    // and verification rows.
                    AppUtils.DetailRow("Merchant ID", reviewUi.merchantId, composer, 6);
                    String verifiedDomain = reviewUi.verifiedDomain;
                    if (StringsKt.isBlank(verifiedDomain)) {
                        verifiedDomain = "Not verified";
                    }
                    AppUtils.DetailRow("Verified domain", verifiedDomain, composer, 6);
                    String verification = reviewUi.reasonCode;
                    // When reasonCode is blank, the merchant status is shown in its place.
                    if (StringsKt.isBlank(verification)) {
                        verification = reviewUi.merchantStatus;
                    }
                    AppUtils.DetailRow("Verification", verification, composer, 6);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ColumnScope columnScope = (ColumnScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(columnScope, "$this$VpCard");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    CompositionLocal localTypography = TypographyKt.getLocalTypography();
                    TextStyle titleStyle = ((Typography) composer.consume(localTypography)).getTitleMedium();
                    CompositionLocal localColors = ThemeLocals.LocalAppColors;
                    TextKt.Text("Registered Agent", null, ((AppColors) composer.consume(localColors)).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 6, 0, 65530);
                    ConnectIdentityReviewUi reviewUi = this.review;
                    // Only the agent name gets a fallback; the seven rows below show their fields
                    // unchanged, blank or not.
                    String agentName = reviewUi.agentName;
                    if (StringsKt.isBlank(agentName)) {
                        agentName = "Name unavailable";
                    }
                    TextStyle nameStyle = ((Typography) composer.consume(localTypography)).getTitleLarge();
                    TextKt.Text(agentName, null, ((AppColors) composer.consume(localColors)).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, nameStyle, composer, 0, 3120, 55290);
                    AppUtils.DetailRow("Agent ID", reviewUi.agentId, composer, 6);
                    AppUtils.DetailRow("Runtime", reviewUi.runtime, composer, 6);
                    AppUtils.DetailRow("Agent status", reviewUi.agentStatus, composer, 6);
                    AppUtils.DetailRow("Credential ID", reviewUi.credentialId, composer, 6);
                    AppUtils.DetailRow("Credential status", reviewUi.credentialStatus, composer, 6);
                    AppUtils.DetailRow("Credential expires", reviewUi.credentialExpiresAt, composer, 6);
                    AppUtils.DetailRow("Invitation expires", reviewUi.expiresAt, composer, 6);
                }
                return Unit.INSTANCE;
            }
            default: {
                ColumnScope columnScope = (ColumnScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(columnScope, "$this$VpCard");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextStyle titleStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleMedium();
                    TextKt.Text("Requested permissions", null, ((AppColors) composer.consume(ThemeLocals.LocalAppColors)).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 6, 0, 65530);
                    // This startReplaceGroup call pairs with the endReplaceGroup() after the loop; keep both around the
                    // loop so the scope rows stay grouped.
                    composer.startReplaceGroup(-415544343);
                    // Scopes are drawn in the list's iteration order, one text per entry, and each
                    // element is cast to String. An empty list leaves only the title and the note.
                    Iterator it = this.review.requestedScopes.iterator();
                    while (it.hasNext()) {
                        // Each line is the scope prefixed by a middle dot and a space; for
                        // example, "read" becomes "· read".
                        String scopeLine = StringUtil.concat("\u00b7 ", (String) it.next());
                        TextStyle itemStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium();
                        TextKt.Text(scopeLine, null, ((AppColors) composer.consume(ThemeLocals.LocalAppColors)).textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, itemStyle, composer, 0, 0, 65530);
                    }
                    composer.endReplaceGroup();
                    TextStyle noteStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall();
                    // The note is fixed text and appears no matter which scopes were requested.
                    TextKt.Text("These scopes can create or read requests only. They never grant signing, recovery-phrase, private-key, approval, or automatic-payment authority.", null, ((AppColors) composer.consume(ThemeLocals.LocalAppColors)).textMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, noteStyle, composer, 6, 0, 65530);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
