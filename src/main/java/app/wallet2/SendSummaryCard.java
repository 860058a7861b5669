/*
 * Compose content, run with a ColumnScope receiver, for one section of a send summary, chosen by a
 * fixed case index and drawn from one SendUiState. Index 0 draws the amount headline with a USD
 * estimate. Index 1 draws the transfer details: asset, recipient, an optional Stellar memo, the
 * network fee and the source. Index 2 draws the post-send asset, amount and shortened tx hash, and
 * any other index draws a bullet list of risk warnings. Every branch checks the same changed flags
 * and either draws its content or calls skipToGroupEnd, and all of them return Unit.
 */
package app.wallet2;

import ai.pridatra.hd.PaymentApprovalHelper;
import util.StringUtil;
import app.theme.AppColors;
import app.theme.Spacing;
import app.theme.ThemeLocals;
import app.util.AppUtils;
import app.wallet.util.WalletUtilsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Unit;

import java.util.List;
import androidx.compose.ui.Modifier;
import material.TextKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SpacerKt;
import layout.PaddingKt;
import layout.SizeKt;
import androidx.compose.runtime.Composer;

public final class SendSummaryCard implements Function3 {
    public final int caseIndex;
    public final SendUiState state;

    public SendSummaryCard(SendUiState state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        Modifier companion = Modifier.Companion;
        // Bit flags passed in by the Compose runtime; only the bits masked by 17 are examined
        // below.
        int changed = ((Number) changedArg).intValue();
        Unit unit = Unit.INSTANCE;
        SendUiState sendUiState = this.state;
        switch (this.caseIndex) {
            case 0: {
                Intrinsics.checkNotNullParameter((ColumnScope) receiver, "$this$VpCard");
                Composer composer = (Composer) composerArg;
                // Skip when the composer reports nothing changed
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    TextKt.Text("You will send", null, ((AppColors) composer.consume(ThemeLocals.LocalAppColors)).textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium(), composer, 6, 0, 65530);
                    SpacerKt.Spacer(SizeKt.height(companion, Spacing.small), composer, 0);
                    // Raw amount text, not reformatted: amount "1.5" with symbol XLM gives "1.5
                    // XLM".
                    String symbol = sendUiState.amount + " " + sendUiState.symbol;
                    long j = ((AppColors) composer.consume(ThemeLocals.LocalAppColors)).textPrimary;
                    TextStyle s = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getDisplaySmall();
                    TextKt.Text(symbol, null, j, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, s, composer, 0, 0, 65530);
                    // The estimate comes from WalletAssets.usdValue applied to the symbol and the
                    // raw amount, formatted by formatUsd and prefixed with "≈ $".
                    TextKt.Text("≈ $".concat(WalletAssets.formatUsd(WalletAssets.usdValue(sendUiState.symbol, sendUiState.amount))), null, ((AppColors) composer.consume(ThemeLocals.LocalAppColors)).textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium(), composer, 0, 0, 65530);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 1: {
                Intrinsics.checkNotNullParameter((ColumnScope) receiver, "$this$VpCard");
                Composer composer = (Composer) composerArg;
                // With changed 16 and a skipping composer, the body is skipped. With changed 17 or
                // 0, (changed & 17) is 17 or 0, which differs from 16, so the content is redrawn.
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    AppUtils.LabeledValue("Asset", sendUiState.symbol + " · " + sendUiState.network, null, composer, 6);
                    WalletUtilsKt.LabeledValueRow(sendUiState.recipient, composer, 0);
                    // The replace group brackets the conditional memo row so the composition keeps
                    // a stable group whether or not the row appears.
                    composer.startReplaceGroup(262425030);
                    // The memo appears only for XLM, and only when it has a non-whitespace
                    // character.
                    if (Intrinsics.areEqual(sendUiState.symbol, "XLM")) {
                        String memo = sendUiState.memo;
                        if (!StringsKt.isBlank(memo)) {
                            AppUtils.LabeledValue("Stellar memo", memo, null, composer, 6);
                        }
                    }
                    composer.endReplaceGroup();
                    String fee = sendUiState.networkFee;
                    // feeLoading wins over any fee already present. Otherwise a null or blank fee
                    // shows "Calculated at broadcast", and a fee such as "0.00001 XLM" with
                    // feeLoading false is shown as it is.
                    if (sendUiState.feeLoading) {
                        fee = "Fetching network fee…";
                    } else if (fee == null || StringsKt.isBlank(fee)) {
                        fee = "Calculated at broadcast";
                    }
                    AppUtils.LabeledValue("Network fee", fee, null, composer, 6);
                    AppUtils.LabeledValue("Source", "Manual transfer · no agent", null, composer, 54);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 2: {
                Intrinsics.checkNotNullParameter((ColumnScope) receiver, "$this$VpCard");
                Composer composer = (Composer) composerArg;
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    AppUtils.LabeledValue("Asset", sendUiState.symbol + " · " + sendUiState.network, null, composer, 6);
                    AppUtils.LabeledValue("Amount", sendUiState.amount + " " + sendUiState.symbol, null, composer, 6);
                    String txHash = sendUiState.txHash;
                    // The hash row appears only when txHash is non-null and not blank;
                    // shortAddress must return non-null, or the check below throws.
                    if (txHash != null && !StringsKt.isBlank(txHash)) {
                        List chains = WalletAssets.chains;
                        String shortAddress = PaymentApprovalHelper.shortAddress(txHash);
                        Intrinsics.checkNotNullExpressionValue(shortAddress, "shortAddress(...)");
                        AppUtils.LabeledValue("Tx hash", shortAddress, null, composer, 6);
                    }
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            default: {
                Intrinsics.checkNotNullParameter((ColumnScope) receiver, "$this$VpCard");
                Composer composer = (Composer) composerArg;
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    // Draws one line per warning, in list order; an empty list draws nothing, and
                    // each element is cast to String.
                    for (Object warning : sendUiState.riskWarnings) {
                        // Each warning is prefixed with "• " and drawn in the theme's warningText
                        // color.
                        TextKt.Text(StringUtil.concat("• ", (String) warning), PaddingKt.padding(companion, 0.0f, Spacing.small, 1), ((AppColors) composer.consume(ThemeLocals.LocalAppColors)).warningText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium(), composer, 48, 0, 65528);
                    }
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
        }
        return unit;
    }
}
