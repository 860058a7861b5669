/*
 * Holds three composable bodies behind one Function3. Kind 0 is a navigation destination: it
 * remembers transfer, launch and route callbacks and shows WalletHomeScreen. Kind 1 and every
 * other kind are card bodies called with a ColumnScope. Kind 1 draws an amount and balance column;
 * the others draw rows of details. The five Object fields are cast to different types per kind
 * inside invoke. In both card bodies, the refreshing flag of the WalletUiState held in extra
 * decides which balance or status text appears.
 */
package app.wallet.ui2;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.navigation.NavHostController;
import ai.pridatra.hd.PaymentApprovalHelper;
import ai.pridatra.hd.AssetBalance;

import android.content.Context;


import app.transfer.ui.Tone;

import app.wallet2.BalanceStatus;
import app.wallet2.WalletViewModel;
import app.wallet2.DisplayAsset;
import app.wallet2.TransferViewModel;
import app.wallet2.WalletAssets;
import app.wallet2.WalletUiState;

import app.wallet.ActionRunnable;

import kotlin.Unit;

import app.wallet.assets.AssetScreensKt;

import app.theme.ThemeLocals;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;


import androidx.navigation.NavBackStackEntry;


import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.collections.ArraysKt;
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
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement;
import layout.SizeKt;
import runtime.Groups;
import app.theme.AppColors;

/**
 * Composable content shared by several wallet screens; {@link #kind} selects the body that runs.
 */
public final class WalletCardContent implements Function3 {
    /**
     * Field roles depend on kind, and a mismatch throws ClassCastException in invoke. For kind 0,
     * state is the WalletViewModel, locale the TransferViewModel, confirmationMethod the
     * navigation controller, paymentMessage the launcher and extra the Context. For kind 1, state
     * is the amount string, locale the DisplayAsset, confirmationMethod a BalanceStatus,
     * paymentMessage a WalletStatus and extra a MutableState holding WalletUiState. For any other
     * kind, state is the DisplayAsset, locale the address string, confirmationMethod a
     * WalletStatus, paymentMessage a Tone and extra that same MutableState.
     */
    public final int kind;
    /**
     * Typed as Object so one class can carry the differing inputs of all three kinds. The casts in
     * invoke are the only place their types are enforced.
     */
    public final Object state;
    public final Object locale;
    public final Object confirmationMethod;
    public final Object paymentMessage;
    public final Object extra;

    /**
     * Arguments are stored in field order, with kind last.
     */
    public WalletCardContent(Object state, Object locale, Object confirmationMethod, Object paymentMessage,
            Object extra, int kind) {
        this.kind = kind;
        this.state = state;
        this.locale = locale;
        this.confirmationMethod = confirmationMethod;
        this.paymentMessage = paymentMessage;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Every branch, including the skipped card bodies, returns this same Unit.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                NavBackStackEntry entry = (NavBackStackEntry) p1;
                Composer composer = (Composer) p2;
                Intrinsics.checkNotNullParameter(entry, "it");
                composer.startReplaceGroup(-445177430);
                TransferViewModel transferViewModel = (TransferViewModel) locale;
                boolean transferChanged = composer.changedInstance(transferViewModel);
                NavHostController navController = (NavHostController) confirmationMethod;
                // The non-short-circuit OR calls changedInstance on navController even when the
                // view model has already changed, so the composer records both checks on every
                // pass.
                boolean changed = transferChanged | composer.changedInstance(navController);
                Object remembered = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                // Each callback is rebuilt only when an input reports a change through changedInstance() or the
                // slot still holds the Composer.Empty sentinel. Otherwise the stored instance is reused, so
                // WalletHomeScreen gets the same callbacks across passes.
                if (changed || remembered == empty) {
                    // Captures the transfer view model and navController, so a change to either
                    // gives a new callback.
                    remembered = new ActionRunnable(4, transferViewModel, navController);
                    composer.updateRememberedValue(remembered);
                }
                Function0 transferAction = (Function0) remembered;
                // The route callbacks below depend on navController alone. Each takes its change
                // flag from Groups.nextGroupChanged, called with its own group key.
                boolean routeChanged = Groups.nextGroupChanged(composer, false, -445174339, navController);
                Object rememberedRoute = composer.rememberedValue();
                if (routeChanged || rememberedRoute == empty) {
                    rememberedRoute = new RouteClickAction(navController, 0);
                    composer.updateRememberedValue(rememberedRoute);
                }
                Function0 routeAction = (Function0) rememberedRoute;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-445171736);
                // The launch callback captures launcher and context. It does not depend on
                // navController, so navigation changes leave it unchanged.
                ManagedActivityResultLauncher launcher = (ManagedActivityResultLauncher) paymentMessage;
                boolean launcherChanged = composer.changedInstance(launcher);
                Context context = (Context) extra;
                boolean contextChanged = launcherChanged | composer.changedInstance(context);
                Object rememberedLaunch = composer.rememberedValue();
                if (contextChanged || rememberedLaunch == empty) {
                    rememberedLaunch = new ActionRunnable(5, launcher, context);
                    composer.updateRememberedValue(rememberedLaunch);
                }
                Function0 launchAction = (Function0) rememberedLaunch;
                boolean secondRouteChanged = Groups.nextGroupChanged(composer, false, -445168734, navController);
                Object rememberedSecondRoute = composer.rememberedValue();
                if (secondRouteChanged || rememberedSecondRoute == empty) {
                    rememberedSecondRoute = new RouteClickAction(navController, 1);
                    composer.updateRememberedValue(rememberedSecondRoute);
                }
                Function0 secondRouteAction = (Function0) rememberedSecondRoute;
                boolean thirdRouteChanged = Groups.nextGroupChanged(composer, false, -445166011, navController);
                Object rememberedThirdRoute = composer.rememberedValue();
                if (thirdRouteChanged || rememberedThirdRoute == empty) {
                    rememberedThirdRoute = new RouteClickAction(navController, 2);
                    composer.updateRememberedValue(rememberedThirdRoute);
                }
                Function0 thirdRouteAction = (Function0) rememberedThirdRoute;
                boolean navigatorChanged = Groups.nextGroupChanged(composer, false, -445162957, navController);
                Object rememberedNavigator = composer.rememberedValue();
                if (navigatorChanged || rememberedNavigator == empty) {
                    rememberedNavigator = new RouteNavigator(navController, 1);
                    composer.updateRememberedValue(rememberedNavigator);
                }
                Function1 routeNavigator = (Function1) rememberedNavigator;
                composer.endReplaceGroup();
                // Only this branch casts state to a WalletViewModel; the card kinds read it as a
                // String or a DisplayAsset.
                AssetScreensKt.WalletHomeScreen((WalletViewModel) state, transferAction, routeAction,
                        launchAction, secondRouteAction, thirdRouteAction, routeNavigator, composer, 0);
                return unit;
            }
            case 1: {
                // In the card kinds, p1 is the ColumnScope of the enclosing card. It is checked
                // for null but not used to lay out children.
                ColumnScope scope = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int changed = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$VpCard");
                // With changed = 0x10, bit 0x01 is clear and 0x10 is set, so 0x10 & 0x11 = 16 and
                // skipToGroupEnd() skips the body if getSkipping() allows it. A value with bit 0x01 set, or without 0x10,
                // always draws.
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The column spans the full width, centers each child horizontally and stacks
                    // them from the top.
                    Modifier fillModifier = SizeKt.fillMaxWidth;
                    Alignment.Horizontal alignment = Alignment.Companion.getCenterHorizontally();
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), alignment, composer, 48);
                    int keyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier(composer, fillModifier);
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy, composer);
                    Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap, composer);
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written on first insertion (getInserting()) or when the stored value
                    // differs from it, so an unchanged hash causes no write.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        Updater.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    Updater.set(ComposeUiNode.Companion.getSetModifier(), modifier, composer);
                    String symbol = ((DisplayAsset) locale).symbol;
                    String amount = (String) state;
                    // For example, amount "1.5" and symbol "XYZ" give "1.5 XYZ".
                    String amountText = amount + " " + symbol;
                    CompositionLocal localTypography = TypographyKt.getLocalTypography();
                    // The amount uses the theme's displaySmall style in textPrimary. The balance
                    // line below uses bodyMedium in textSecondary.
                    TextStyle amountStyle = ((Typography) composer.consume(localTypography)).getDisplaySmall();
                    CompositionLocal localColors = ThemeLocals.LocalAppColors;
                    TextKt.Text(amountText, null, ((AppColors) composer.consume(localColors)).textPrimary, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, amountStyle, composer, 0, 0, 65530);
                    // AVAILABLE or ZERO gives an estimate: "≈ $" followed by
                    // formatUsd(usdValue(symbol, amount)). Any other status shows "Refreshing
                    // balance…" while refreshing is true, and otherwise the label from
                    // balanceLabel for paymentMessage.
                    String balanceLine = ArraysKt.toSet(new BalanceStatus[]{BalanceStatus.AVAILABLE, BalanceStatus.ZERO})
                            .contains((BalanceStatus) confirmationMethod)
                            ? "\u2248 $".concat(WalletAssets.formatUsd(WalletAssets.usdValue(symbol, amount)))
                            : ((WalletUiState) ((MutableState) extra).getValue()).refreshing
                                    ? "Refreshing balance\u2026"
                                    : WalletAssets.balanceLabel((AssetBalance) paymentMessage);
                    TextStyle balanceStyle = ((Typography) composer.consume(localTypography)).getBodyMedium();
                    TextKt.Text(balanceLine, null, ((AppColors) composer.consume(localColors)).textSecondary, 0L, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, balanceStyle, composer, 0, 0, 65530);
                    // Pairs with the startReusableNode() call above; the two text calls sit between them.
                    composer.endNode();
                }
                return unit;
            }
            default: {
                ColumnScope scope = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int changed = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$VpCard");
                // Uses the same skip test as kind 1. When skipped, the four rows from the last
                // pass stay unchanged.
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The first row shows the chain of the DisplayAsset held in state, with false
                    // passed as the third argument.
                    app.components.SharedComponentsKt.DetailRow("Network", ((DisplayAsset) state).chain, false, composer, 0);
                    List assets = WalletAssets.walletAssets;
                    // locale is shortened before display. A null result fails the
                    // checkNotNullExpressionValue check and stops the rows after Network.
                    String address = PaymentApprovalHelper.shortAddress((String) locale);
                    Intrinsics.checkNotNullExpressionValue(address, "shortAddress(...)");
                    app.components.SharedComponentsKt.DetailRow("Wallet address", address, false, composer, 0);
                    State uiState = (MutableState) extra;
                    // isRefreshing overrides both the text and the tone of the status row, giving
                    // "Refreshing" with Tone.INFO. Only when it is false are the
                    // WalletStatus label and the passed tone used.
                    String status = ((WalletUiState) uiState.getValue()).refreshing
                            ? "Refreshing"
                            : WalletAssets.balanceLabel((AssetBalance) confirmationMethod);
                    app.wallet.ui.AssetVisualsKt.ToneRow("Status", status, ((WalletUiState) uiState.getValue()).refreshing
                            ? Tone.INFO
                            : (Tone) paymentMessage, null, composer, 0);
                    // The final row shows fixed text and does not depend on any field.
                    app.components.SharedComponentsKt.DetailRow("Signing", "Local approval required", false, composer, 0);
                }
                return unit;
            }
        }
    }
}
