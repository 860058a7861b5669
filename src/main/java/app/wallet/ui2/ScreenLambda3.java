/*
 * Implements a three-argument Kotlin function that Compose calls with a scope, the Composer and
 * change bits, and draws one of five bodies picked by kind. The four captured fields have no fixed
 * types: each branch casts them to what it needs, so a caller must pair each kind with matching
 * objects or the casts fail when invoke runs. Every branch builds its click callbacks once and
 * stores them with rememberedValue and updateRememberedValue. It rebuilds a callback only when one
 * of that callback's captured inputs changes. Kinds 0, 1 and 3 draw navigation destinations or a
 * nav host, while kind 2 and the default branch lay out card rows by emitting layout nodes
 * directly.
 */
package app.wallet.ui2;

import androidx.navigation.NavHostController;
import android.os.BaseBundle;


import app.transfer.ui.SnackbarState;
import app.transfer.ui.StateContent;
import app.transfer.ui.Tone;

import app.wallet.UiActionTask;

import app.util.AppUtils;

import app.wallet.editor.EditorScreens;

import app.wallet.navigation.NavTransition;

import app.theme.AppColors;
import app.wallet.theme.AppShapes;
import app.wallet.theme.FontWeights;
import app.theme.Spacing;
import app.theme.ThemeLocals;

import app.wallet.ui3.NavHostContentBuilder;
import app.wallet.ui3.OnboardingViewModel;

import app.wallet2.WalletViewModel;
import app.wallet2.DisplayAsset;
import app.wallet2.PairingViewModel;
import app.wallet2.AgentsViewModel;
import app.wallet2.InboxViewModel;
import app.wallet2.InboxDetailViewModel;
import app.wallet2.WalletIconLambdas;


import app.wallet.ui.WalletScreens;






import androidx.compose.runtime.State;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import runtime.Updater;
import composition.ComposableLambdaKt;
import androidx.compose.ui.node.ComposeUiNode;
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
import material.SurfaceKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement;
import layout.Arrangements;
import layout.PaddingKt;
import layout.SizeKt;
import runtime.Groups;

// Composable content lambdas for navigation destinations and cards, selected by kind.
public final class ScreenLambda3 implements Function3 {
    /**
     * Selects the branch in invoke. Kinds 0 to 3 have their own cases, and any other value falls
     * to the default card, including the 4 set by the clipboard constructor.
     */
    public final int kind;
    /**
     * Holds a per-kind object: a view model for kinds 0 and 1, the optional tone label text for
     * kind 2, the route string for kind 3, and the row text for the default card.
     */
    public final Object state;
    public final Object owner;
    public final Object callback;
    /**
     * Holds per-kind data: a MutableState for kind 0 and the default card, a WalletViewModel for
     * kind 1, the subtitle text for kind 2 and the action for kind 3.
     */
    public final Object value;

    /**
     * General constructor, where the caller states the kind and must supply objects whose types
     * match that kind's casts in invoke.
     */
    public ScreenLambda3(Object state, Object owner, Object callback, Object value, int kind) {
        this.kind = kind;
        this.state = state;
        this.owner = owner;
        this.callback = callback;
        this.value = value;
    }

    /**
     * Builds the nav-host body (kind 3). Owner is the controller, state is the route string passed
     * to NavHost, callback is the view model, and value is the action handed to the content
     * builder.
     */
    public ScreenLambda3(NavHostController owner, String state, OnboardingViewModel callback, Function0 value) {
        this.kind = 3;
        this.owner = owner;
        this.state = state;
        this.callback = callback;
        this.value = value;
    }

    /**
     * Builds the receive card. Kind 4 has no case of its own, so invoke runs the default branch,
     * which reads value as a MutableState holding a DisplayAsset, state as the shown text, owner
     * as the clipboard and callback as the snackbar state.
     */
    public ScreenLambda3(MutableState value, String state, ClipboardManager owner, SnackbarState callback) {
        this.kind = 4;
        this.value = value;
        this.state = state;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object scope, Object composerObj, Object changed) {
        // This is the sentinel that rememberedValue returns for a slot never written, and each
        // cache below compares against it so that it builds its callback on the first composition.
        Object empty = Composer.Companion.getEmpty();
        kotlin.Unit unit = Unit.INSTANCE;
        Object callback1 = callback;
        Object state1 = state;
        Object value1 = value;
        Object owner1 = owner;
        switch (this.kind) {
            case 0:
                {
                    androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) scope;
                    Composer composer = (Composer) composerObj;
                    ((Number) changed).intValue();
                    Intrinsics.checkNotNullParameter(entry, "it");
                    // Reading the state during composition ties this body to its value, so new
                    // text recomposes the screen. The save action gets the state object itself
                    // rather than the text, so it is not rebuilt when the text changes.
                    State valueState = (MutableState) value1;
                    String text = (String) valueState.getValue();
                    composer.startReplaceGroup(-445020301);
                    NavHostController nav = (NavHostController) owner1;
                    boolean navChanged = composer.changedInstance(nav);
                    Object backCached = composer.rememberedValue();
                    // onBack depends only on the controller, so it survives recompositions and is
                    // replaced only when a different NavHostController instance arrives.
                    if (navChanged || backCached == empty) {
                        backCached = new RouteClickAction(nav, 6);
                        composer.updateRememberedValue(backCached);
                    }
                    Function0 onBack = (Function0) backCached;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-445017955);
                    AgentsViewModel vm = (AgentsViewModel) callback1;
                    // Uses the non-short-circuit | so that both changedInstance calls always run,
                    // since each compares against and updates its own slot and skipping one would
                    // shift the slot reads after it.
                    boolean saveChanged = composer.changedInstance(vm) | composer.changedInstance(nav);
                    Object saveCached = composer.rememberedValue();
                    if (saveChanged || saveCached == empty) {
                        saveCached = new UiActionTask(vm, nav, valueState, 1);
                        composer.updateRememberedValue(saveCached);
                    }
                    Function0 onSave = (Function0) saveCached;
                    composer.endReplaceGroup();
                    EditorScreens.EditScreen((PairingViewModel) state1, text, onBack, onSave, composer, 0);
                    return unit;
                }
            case 1:
                {
                    androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) scope;
                    Composer composer = (Composer) composerObj;
                    ((Number) changed).intValue();
                    Intrinsics.checkNotNullParameter(entry, "entry");
                    // A missing argument bundle and a missing intentId key both yield an empty
                    // string, so the review screen always receives a non-null id.
                    BaseBundle bundle = entry.getArguments();
                    String string;
                    if (bundle == null || (string = bundle.getString("intentId")) == null) {
                        string = "";
                    }
                    composer.startReplaceGroup(-445079917);
                    NavHostController nav = (NavHostController) owner1;
                    boolean navChanged = composer.changedInstance(nav);
                    Object backCached = composer.rememberedValue();
                    if (navChanged || backCached == empty) {
                        backCached = new NavigateAction(nav, 8);
                        composer.updateRememberedValue(backCached);
                    }
                    Function0 onBack = (Function0) backCached;
                    // onOpen is keyed on the same controller as onBack, so the two are rebuilt
                    // together.
                    boolean openChanged = Groups.nextGroupChanged(composer, false, -445077539, nav);
                    Object openCached = composer.rememberedValue();
                    if (openChanged || openCached == empty) {
                        openCached = new NavigateAction(nav, 9);
                        composer.updateRememberedValue(openCached);
                    }
                    Function0 onOpen = (Function0) openCached;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-445074638);
                    InboxViewModel filter = (InboxViewModel) callback1;
                    boolean filterChanged = composer.changedInstance(filter);
                    WalletViewModel connect = (WalletViewModel) value1;
                    // The confirm action captures the inbox view model, the wallet view model from
                    // value and the controller, and a change in any one of them replaces it.
                    boolean confirmChanged = filterChanged | composer.changedInstance(connect) | composer.changedInstance(nav);
                    Object confirmCached = composer.rememberedValue();
                    if (confirmChanged || confirmCached == empty) {
                        confirmCached = new UiActionTask(filter, connect, nav, 3);
                        composer.updateRememberedValue(confirmCached);
                    }
                    Function0 onConfirm = (Function0) confirmCached;
                    composer.endReplaceGroup();
                    // For this kind, state must be a InboxDetailViewModel and callback a
                    // InboxViewModel.
                    WalletScreens.PaymentReviewScreen((InboxDetailViewModel) state1, string, onBack, onOpen, onConfirm, composer, 0);
                    return unit;
                }
            case 2:
                {
                    ColumnScope column = (ColumnScope) scope;
                    Composer composer = (Composer) composerObj;
                    int bits = ((Number) changed).intValue();
                    Intrinsics.checkNotNullParameter(column, "$this$VpCard");
                    // Skip when inputs are unchanged and recomposition may be skipped.
                    if ((bits & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The outer Row fills the card's width, centers its children vertically
                        // and spaces them by Spacing.medium.
                        Modifier fillElement = SizeKt.fillMaxWidth;
                        Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
                        Arrangement arrangement = Arrangement.INSTANCE;
                        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(Spacing.medium), alignment, composer, 54);
                        int hash = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        // materializeModifier resolves composed modifiers against this position in
                        // the composition before they are set on the node.
                        Modifier modifier = ComposedModifierKt.materializeModifier(composer, fillElement);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory = ComposeUiNode.Companion.getConstructor();
                        // Node setup must run in this order: open the node, create it when
                        // inserting or reuse the existing one, then set the measure policy,
                        // locals, key hash and modifier, and close it later with endNode.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        Updater.set(setMeasurePolicy, measurePolicy, composer);
                        Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        Updater.set(setLocalMap, localMap, composer);
                        Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The key hash is written only on first insert or when it differs from the
                        // remembered one, which avoids a redundant node update on every
                        // recomposition.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                            Updater.setCompositeKeyHash(hash, composer, hash, setHash);
                        }
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        Updater.set(setModifier, modifier, composer);
                        // Weight 1 with fill makes the text column take all the width the tone
                        // label leaves, which pushes the label to the row's end.
                        Modifier fillWidth = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
                        // Despite its name, row holds the Column measure policy for the inner text
                        // stack, with top arrangement and start alignment.
                        MeasurePolicy row = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        int hash2 = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, fillWidth);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(setMeasurePolicy, row, composer);
                        Updater.set(setLocalMap, localMap2, composer);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash2)) {
                            Updater.setCompositeKeyHash(hash2, composer, hash2, setHash);
                        }
                        Updater.set(setModifier, rowModifier, composer);
                        CompositionLocal localTextStyle = TypographyKt.getLocalTypography();
                        TextStyle style1 = ((Typography) composer.consume(localTextStyle)).getTitleMedium();
                        CompositionLocal localColors = ThemeLocals.LocalAppColors;
                        long color1 = ((AppColors) composer.consume(localColors)).textPrimary;
                        // The title text comes from callback and uses titleMedium and the theme's
                        // primary text color.
                        TextKt.Text((String) callback1, null, color1, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style1, composer, 0, 0, 65530);
                        // The replace group lets the subtitle appear or vanish between
                        // recompositions without shifting the slots of what follows it.
                        composer.startReplaceGroup(1344525129);
                        String s = (String) value1;
                        // isBlank is true for empty or whitespace-only text, so a value of " "
                        // shows no subtitle.
                        if (!StringsKt.isBlank(s)) {
                            TextStyle style2 = ((Typography) composer.consume(localTextStyle)).getBodyMedium();
                            TextKt.Text(s, null, ((AppColors) composer.consume(localColors)).textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style2, composer, 0, 0, 65530);
                        }
                        composer.endReplaceGroup();
                        // Closes the inner column, which makes the tone label below a sibling of
                        // the column in the outer row.
                        composer.endNode();
                        composer.startReplaceGroup(-642643879);
                        String s2 = (String) state1;
                        // The tone label is drawn only when state is non-null, and owner supplies
                        // its Tone.
                        if (s2 != null) {
                            AppUtils.ToneLabel(s2, (Tone) owner1, null, composer, 0, 4);
                        }
                        composer.endReplaceGroup();
                        // Closes the outer row that was opened first.
                        composer.endNode();
                    }
                    return unit;
                }
            case 3:
                {
                    PaddingValues inner = (PaddingValues) scope;
                    Composer composer = (Composer) composerObj;
                    int bits = ((Number) changed).intValue();
                    Intrinsics.checkNotNullParameter(inner, "inner");
                    // Skip when inputs are unchanged and recomposition may be skipped.
                    if ((((6 & bits) == 0 ? bits | (composer.changed(inner) ? 4 : 2) : bits) & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The inner padding from the scope is applied so that the nav host is
                        // inset by the padding its parent passes in.
                        Modifier modifier = PaddingKt.padding(Modifier.Companion, inner);
                        composer.startReplaceGroup(-1890713659);
                        Object enterCached = composer.rememberedValue();
                        // The four transition functions capture nothing, so they are cached with
                        // no keys and built only once, on the first composition.
                        if (enterCached == empty) {
                            enterCached = new NavTransition(20);
                            composer.updateRememberedValue(enterCached);
                        }
                        Function1 enterTransition = (Function1) enterCached;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(-1890712220);
                        Object exitCached = composer.rememberedValue();
                        if (exitCached == empty) {
                            exitCached = new NavTransition(21);
                            composer.updateRememberedValue(exitCached);
                        }
                        Function1 exitTransition = (Function1) exitCached;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(-1890710680);
                        Object popEnterCached = composer.rememberedValue();
                        if (popEnterCached == empty) {
                            popEnterCached = new NavTransition(22);
                            composer.updateRememberedValue(popEnterCached);
                        }
                        Function1 popEnterTransition = (Function1) popEnterCached;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(-1890709049);
                        Object popExitCached = composer.rememberedValue();
                        if (popExitCached == empty) {
                            popExitCached = new NavTransition(23);
                            composer.updateRememberedValue(popExitCached);
                        }
                        Function1 popExitTransition = (Function1) popExitCached;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(-1890706741);
                        OnboardingViewModel wallet = (OnboardingViewModel) callback1;
                        boolean walletChanged = composer.changedInstance(wallet);
                        NavHostController nav = (NavHostController) owner1;
                        boolean navChanged = walletChanged | composer.changedInstance(nav);
                        Function0 action = (Function0) value1;
                        // The action is compared with changed, which uses equality, rather than
                        // changedInstance, which uses identity, so an equal but new Function0 does
                        // not rebuild the builder.
                        boolean builderChanged = navChanged | composer.changed(action);
                        Object builderCached = composer.rememberedValue();
                        if (builderChanged || builderCached == empty) {
                            builderCached = new NavHostContentBuilder(wallet, nav, action, 0);
                            composer.updateRememberedValue(builderCached);
                        }
                        Function1 builder = (Function1) builderCached;
                        composer.endReplaceGroup();
                        // The remembered transitions and builder are handed to NavHost together
                        // with owner, which is the same controller that keys the builder.
                        app.routes.NavHosts.NavHost((NavHostController) owner1, (String) state1, modifier, null, null, enterTransition, exitTransition, popEnterTransition, popExitTransition, null, builder, composer, 115015680, 0, 536);
                    }
                    return unit;
                }
            default:
                {
                    ColumnScope column = (ColumnScope) scope;
                    Composer composer = (Composer) composerObj;
                    int bits = ((Number) changed).intValue();
                    Intrinsics.checkNotNullParameter(column, "$this$VpCard");
                    // Skip when inputs are unchanged and recomposition may be skipped.
                    if ((bits & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        MutableState valueState = (MutableState) value1;
                        // The label is "Receive " plus the symbol of the asset currently in value,
                        // so a symbol of "BTC" gives "Receive BTC". Reading the state here makes
                        // the card recompose when the asset changes.
                        AppUtils.SectionLabel("Receive ".concat(((DisplayAsset) valueState.getValue()).symbol), null, composer, 0);
                        Modifier fillElement = SizeKt.fillMaxWidth;
                        float gap = Spacing.medium;
                        // This row and the surface below both use fillMaxWidth padded by gap,
                        // which spaces them apart within the card.
                        Modifier paddedModifier = PaddingKt.padding(fillElement, 0.0F, gap, 0.0F, 0.0F, 13);
                        Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
                        Arrangement arrangement = Arrangement.INSTANCE;
                        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(Spacing.small), alignment, composer, 54);
                        int hash = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier modifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy, composer);
                        Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap, composer);
                        Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                            Updater.setCompositeKeyHash(hash, composer, hash, setHash);
                        }
                        Updater.set(ComposeUiNode.Companion.getSetModifier(), modifier, composer);
                        String s = (String) state1;
                        // A null state shows "Not ready" in the row instead of leaving it empty.
                        String text = s == null ? "Not ready" : s;
                        TextStyle style = TextStyles.copy(((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium(), 0L, 0L, null, FontWeights.emphasis, 0L, 0L, null, null, 16777183);
                        CompositionLocal localColors = ThemeLocals.LocalAppColors;
                        long color2 = ((AppColors) composer.consume(localColors)).textEmphasis;
                        // Weight 1 with fill lets the text take the remaining width, so the copy
                        // button stays at the row's end.
                        TextKt.Text(text, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), color2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65528);
                        composer.startReplaceGroup(-461424255);
                        // The copy action is keyed on the raw s, the clipboard instance and the
                        // snackbar state. It receives s itself, not the "Not ready" fallback text.
                        boolean textChanged = composer.changed(s);
                        ClipboardManager owner2 = (ClipboardManager) owner1;
                        boolean ownerChanged = textChanged | composer.changedInstance(owner2);
                        SnackbarState callback2 = (SnackbarState) callback1;
                        boolean actionChanged = ownerChanged | composer.changed(callback2);
                        Object actionCached = composer.rememberedValue();
                        if (actionChanged || actionCached == empty) {
                            actionCached = new UiActionTask(s, owner2, callback2, 5);
                            composer.updateRememberedValue(actionCached);
                        }
                        Function0 action = (Function0) actionCached;
                        composer.endReplaceGroup();
                        // The icon button runs the cached copy action and draws
                        // WalletIconLambdas.copyIcon.
                        IconButtonKt.IconButton(action, null, false, null, null, WalletIconLambdas.copyIcon, composer, 196608, 30);
                        // Closes the row, so the surface below sits under it in the card's column.
                        composer.endNode();
                        Shape shape = AppShapes.medium;
                        long surfaceColor = ((AppColors) composer.consume(localColors)).surfaceVariant;
                        // The surface content is a remembered composable lambda built from the
                        // same asset state that the label above reads.
                        SurfaceKt.Surface(PaddingKt.padding(fillElement, 0.0F, gap, 0.0F, 0.0F, 13), shape, surfaceColor, 0L, 0.0F, null, ComposableLambdaKt.rememberComposableLambda(-1990203576, new StateContent(valueState, 2), composer), composer, 12582966, 120);
                    }
                    return unit;
                }
        }
    }
}
