/*
 * Renders one piece of the wallet UI per kind code, as a Compose lambda that takes a receiver, a
 * Composer and change flags. Kinds 0 to 4 build a full screen wired to navigation callbacks. Kinds
 * 5 to 7 and the default draw a header, a titled section, a filter-chip row and an address card.
 * Callbacks are RouteClickAction, NavigateAction, RouteNavigator or InboxFilterAction objects
 * cached in the composer's remembered slots. A recomposition reuses the same object until a change
 * check on the navigator or view model reports a change, and because slots are matched by the
 * order of reads, every remembered read must keep its place in the call sequence.
 */
package app.wallet.ui2;

import androidx.navigation.NavHostController;

import app.util.AppUtils;

import app.screens.NetworksScreenKt;



import app.screens.ProfileScreensKt;

import app.screens.InboxScreenKt;

import app.transfer.ui.Tone;

import app.screens.DeveloperScreenKt;


import app.wallet.ui.WalletScreens;

import app.screens.DossierScreenKt;

import app.theme.Spacing;
import app.theme.ThemeLocals;



import app.wallet2.DisplayAsset;
import app.wallet2.InboxViewModel;
import app.wallet2.InboxFilterAction;
import app.wallet2.InboxListUiState;
import app.wallet2.InboxDetailViewModel;
import app.wallet2.IdentityViewModel;
import app.wallet2.DeveloperViewModel;
import app.wallet2.NetworksViewModel;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.foundation.ScrollKt;
import util.StringUtil;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import runtime.Updater;
import composition.ComposableLambda;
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
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement;
import layout.Arrangements;
import layout.PaddingKt;
import layout.SizeKt;
import runtime.Groups;
import app.theme.AppColors;

// Each kind renders one navigation destination or one card/list body.
public final class WalletScreenContent implements Function3 {

    /**
     * Fixed at construction. invoke() switches on it, and any value other than 0 to 7 draws the
     * address card in the default branch.
     */
    public final int kind;
    /**
     * Holds the branch's main input. It is a view model for kinds 0 to 4 and 7, and a String for
     * kinds 5, 6 and the default, where the default also handles null by showing a hint.
     */
    public final Object content;
    /**
     * Holds the second input: the NavHostController for kinds 0 to 4, a Function0 for kind 5, a
     * ComposableLambda body for kind 6, and a MutableState for kind 7 and the default.
     */
    public final Object holder;

    /**
     * kind picks the branch in the three-argument invoke(). content and holder are cast differently for each kind, so a
     * mismatched pair fails with a ClassCastException on first render. For example, kind 0 expects
     * a InboxDetailViewModel and a y_2, and kind 7 expects a InboxViewModel and a MutableState.
     */
    public WalletScreenContent(int kind, Object content, Object holder) {
        this.kind = kind;
        this.content = content;
        this.holder = holder;
    }

    /**
     * Every branch returns Unit. The receiver argument is never read, and changed is unboxed as an
     * int of change flags.
     */
    @Override
    public final Object invoke(Object receiver, Object composerObject, Object changed) {
        // This is the marker rememberedValue() returns for a slot that has not been written yet,
        // so comparing against it detects the first composition of each cached callback.
        Object empty = Composer.Companion.getEmpty();
        kotlin.Unit unit = Unit.INSTANCE;
        Object holder = this.holder;
        Object content = this.content;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Number) changed).intValue();
                // The unboxed flags are discarded and there is no getSkipping() check, so kinds 0
                // to 4 run their body on every recomposition. The replace group keeps this kind's
                // remembered slots apart from those of the other kinds.
                composer.startReplaceGroup(-445062669);
                NavHostController navigator = (NavHostController) holder;
                // changedInstance compares the navigator with the one seen on the previous
                // composition, so a new NavHostController forces a fresh callback bound to it.
                boolean navigatorChanged = composer.changedInstance(navigator);
                Object cachedBack = composer.rememberedValue();
                // A new action is built only when changedInstance(navigator) returns true or rememberedValue() yields the
                // empty marker; otherwise the object from rememberedValue() is passed on. Code 3 reaches popBackStack() in
                // RouteClickAction.
                if (navigatorChanged || cachedBack == empty) {
                    cachedBack = new RouteClickAction(navigator, 3);
                    // Stores the new action in the slot that rememberedValue() just read, so the
                    // next recomposition gets this same object back.
                    composer.updateRememberedValue(cachedBack);
                }
                Function0 onBack = (Function0) cachedBack;
                // The group is closed before DossierScreen is called, so the screen's own groups
                // are not nested inside it.
                composer.endReplaceGroup();
                DossierScreenKt.DossierScreen((InboxDetailViewModel) content, onBack, composer, 0);
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                ((Number) changed).intValue();
                composer.startReplaceGroup(-444991739);
                NavHostController navigator = (NavHostController) holder;
                boolean navigatorChanged = composer.changedInstance(navigator);
                Object cachedIdentity = composer.rememberedValue();
                if (navigatorChanged || cachedIdentity == empty) {
                    cachedIdentity = new RouteClickAction(navigator, 8);
                    composer.updateRememberedValue(cachedIdentity);
                }
                Function0 onIdentity = (Function0) cachedIdentity;
                // Codes 8–12 open walletIdentity, agents, activity, developer and settings, in the
                // order ProfileScreen takes its callbacks. Reordering the codes or the arguments
                // swaps which callback opens which route.
                boolean agentsChanged = Groups.nextGroupChanged(composer, false, -444988836, navigator);
                // The four follow-up callbacks use Groups.nextGroupChanged with the navigator
                // instead of changedInstance. Its boolean plays the same role: when it is true,
                // the callback is rebuilt.
                Object cachedAgents = composer.rememberedValue();
                if (agentsChanged || cachedAgents == empty) {
                    cachedAgents = new RouteClickAction(navigator, 9);
                    composer.updateRememberedValue(cachedAgents);
                }
                Function0 onAgents = (Function0) cachedAgents;
                boolean activityChanged = Groups.nextGroupChanged(composer, false, -444986146, navigator);
                Object cachedActivity = composer.rememberedValue();
                if (activityChanged || cachedActivity == empty) {
                    cachedActivity = new RouteClickAction(navigator, 10);
                    composer.updateRememberedValue(cachedActivity);
                }
                Function0 onActivity = (Function0) cachedActivity;
                boolean developerChanged = Groups.nextGroupChanged(composer, false, -444983361, navigator);
                Object cachedDeveloper = composer.rememberedValue();
                if (developerChanged || cachedDeveloper == empty) {
                    cachedDeveloper = new RouteClickAction(navigator, 11);
                    composer.updateRememberedValue(cachedDeveloper);
                }
                Function0 onDeveloper = (Function0) cachedDeveloper;
                boolean settingsChanged = Groups.nextGroupChanged(composer, false, -444980578, navigator);
                Object cachedSettings = composer.rememberedValue();
                if (settingsChanged || cachedSettings == empty) {
                    cachedSettings = new RouteClickAction(navigator, 12);
                    composer.updateRememberedValue(cachedSettings);
                }
                Function0 onSettings = (Function0) cachedSettings;
                composer.endReplaceGroup();
                ProfileScreensKt.ProfileScreen((IdentityViewModel) content, onIdentity, onAgents, onActivity, onDeveloper, onSettings,
                        composer, 0);
                return unit;
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                ((Number) changed).intValue();
                composer.startReplaceGroup(-444916397);
                NavHostController navigator = (NavHostController) holder;
                boolean navigatorChanged = composer.changedInstance(navigator);
                Object cachedBack = composer.rememberedValue();
                if (navigatorChanged || cachedBack == empty) {
                    // Code 27 lands in RouteClickAction's popBackStack() branch.
                    cachedBack = new RouteClickAction(navigator, 27);
                    composer.updateRememberedValue(cachedBack);
                }
                Function0 onBack = (Function0) cachedBack;
                composer.endReplaceGroup();
                NetworksScreenKt.NetworksScreen((NetworksViewModel) content, onBack, composer, 0);
                return unit;
            }
            case 3: {
                Composer composer = (Composer) composerObject;
                ((Number) changed).intValue();
                composer.startReplaceGroup(-444907661);
                NavHostController navigator = (NavHostController) holder;
                boolean navigatorChanged = composer.changedInstance(navigator);
                Object cachedBack = composer.rememberedValue();
                if (navigatorChanged || cachedBack == empty) {
                    // Code 29 is outside 0–28, so RouteClickAction takes its default branch, which
                    // also calls popBackStack().
                    cachedBack = new RouteClickAction(navigator, 29);
                    composer.updateRememberedValue(cachedBack);
                }
                Function0 onBack = (Function0) cachedBack;
                // The back callback's slot is read first and this one second. Since remembered
                // slots are matched by the order of reads, swapping the two blocks would hand each
                // read the other's stored object on recomposition.
                boolean navigateChanged = Groups.nextGroupChanged(composer, false, -444906275, navigator);
                Object cachedNavigate = composer.rememberedValue();
                if (navigateChanged || cachedNavigate == empty) {
                    cachedNavigate = new NavigateAction(navigator, 0);
                    composer.updateRememberedValue(cachedNavigate);
                }
                Function0 onNavigate = (Function0) cachedNavigate;
                composer.endReplaceGroup();
                // DeveloperScreen receives the back action second and the NavigateAction third, so
                // swapping these arguments would exchange the back and navigate behaviour.
                DeveloperScreenKt.DeveloperScreen((DeveloperViewModel) content, onBack, onNavigate, composer, 0);
                return unit;
            }
            case 4: {
                Composer composer = (Composer) composerObject;
                ((Number) changed).intValue();
                composer.startReplaceGroup(-445091157);
                NavHostController navigator = (NavHostController) holder;
                boolean navigatorChanged = composer.changedInstance(navigator);
                Object cachedNavigator = composer.rememberedValue();
                if (navigatorChanged || cachedNavigator == empty) {
                    // DeveloperScreen and the other screens take Function0 actions, but InboxScreen
                    // takes an Function1, so the cached object is cast to that type here.
                    cachedNavigator = new RouteNavigator(navigator, 5);
                    composer.updateRememberedValue(cachedNavigator);
                }
                Function1 onNavigate = (Function1) cachedNavigator;
                composer.endReplaceGroup();
                InboxScreenKt.InboxScreen((InboxViewModel) content, onNavigate, composer, 0);
                return unit;
            }
            // For example, content "Savings" gives a header titled "Asset" with the subtitle
            // "Savings history".
            case 5: {
                Composer composer = (Composer) composerObject;
                int changedFlags = ((Number) changed).intValue();
                // 0x11 is 17, so this test holds only when bit 4 is set and bit 0 is clear. A
                // value of 16 gives 16 and can take the skipToGroupEnd() branch if getSkipping() is also true. A value of
                // 17 gives 17 and always renders.
                if ((changedFlags & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The subtitle is built from content and " history", so content must be a
                    // String here. holder is passed through as an Function0.
                    AppUtils.HeaderBlock("Asset", StringUtil.appendAndFinish(new StringBuilder(), (String) content, " history"), null,
                            (Function0) holder, composer, 6, 4);
                }
                return unit;
            }
            case 6: {
                Composer composer = (Composer) composerObject;
                int changedFlags = ((Number) changed).intValue();
                // This uses the same skip rule as kind 5: flags of 16 with a skipping composer
                // keep the previous title and body without re-emitting them.
                if ((changedFlags & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Typography and app colours are both read through composition locals, so this
                    // title follows whichever theme is provided above it.
                    TextStyle titleStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleMedium();
                    long titleColor = ((AppColors) composer.consume(ThemeLocals.LocalAppColors)).textSecondary;
                    // Spacing.itemGap is the only non-zero padding value passed.
                    Modifier titleModifier = PaddingKt.padding(Modifier.Companion, 0.0F, 0.0F, 0.0F,
                            Spacing.itemGap, 7);
                    TextKt.Text((String) content, titleModifier, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, titleStyle, composer, 48, 0, 65528);
                    // holder is invoked with this composer and a change value of 0 after the title
                    // is emitted, so the body always comes after the title in composition order.
                    Integer noChanges = 0;
                    ((ComposableLambda) holder).invoke(composer, noChanges);
                }
                return unit;
            }
            case 7: {
                Composer composer = (Composer) composerObject;
                int changedFlags = ((Number) changed).intValue();
                if ((changedFlags & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Starts from SizeKt.fillMaxWidth and makes it horizontally scrollable from an
                    // initial offset of 0, then pads by Spacing.screenPadding. The scroll state is
                    // remembered, so the offset survives recomposition.
                    Modifier rowModifier = PaddingKt.padding(ScrollKt.horizontalScroll(
                            SizeKt.fillMaxWidth, ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false), Spacing.screenPadding, 0.0F, 2);
                    // Chips are spaced apart by Spacing.itemGap and aligned to the top of the row.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(Spacing.itemGap), Alignment.Companion.getTop(), composer, 6);
                    // The node setup below runs in a fixed order: measure policy, then local map,
                    // then key hash, then modifier. The key hash is written only when getInserting() is true or
                    // Intrinsics.areEqual(rememberedValue(), hash) is false.
                    int compositeKeyHash = composer.getCompoundKeyHash();
                    // The key hash and the local map are captured before startReusableNode(), so
                    // they describe the position at which the node is emitted.
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // getInserting() is true on first composition, when a new node is built from
                    // nodeFactory. On later passes, useNode() reuses the existing node and the
                    // setters below update it.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy, composer);
                    Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap, composer);
                    Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                        Updater.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                    }
                    Updater.set(ComposeUiNode.Companion.getSetModifier(), materializedModifier, composer);
                    // Only getValue() is called on this state, so the chips read the filter but
                    // change it only through their InboxFilterAction callbacks.
                    State uiState = (MutableState) holder;
                    // Each chip reads uiState.getValue() again, so every chip sees the current
                    // filter. A chip is selected when Intrinsics.areEqual matches its string. The strings
                    // "all", "pending", "signed" and "completed" sit beside InboxFilterAction
                    // codes 0–3, so both must keep the same order.
                    boolean allSelected = Intrinsics.areEqual(((InboxListUiState) uiState.getValue()).filter, "all");
                    // Each chip's callback sits in its own replace group so that its remembered
                    // slot stays separate. All four chips check changedInstance against the same
                    // view model.
                    composer.startReplaceGroup(-1703827026);
                    InboxViewModel inboxViewModel = (InboxViewModel) content;
                    boolean allChanged = composer.changedInstance(inboxViewModel);
                    Object cachedAll = composer.rememberedValue();
                    if (allChanged || cachedAll == empty) {
                        // Code 0 pairs with the "all" chip. For example, a filter of "signed"
                        // makes only signedSelected true, while a filter matching none of the four
                        // strings, or a null filter, leaves every chip unselected.
                        cachedAll = new InboxFilterAction(inboxViewModel, 0);
                        composer.updateRememberedValue(cachedAll);
                    }
                    Function0 onAll = (Function0) cachedAll;
                    composer.endReplaceGroup();
                    AppUtils.FilterChip("All", allSelected, null, onAll, composer, 6);
                    boolean pendingSelected = Intrinsics.areEqual(((InboxListUiState) uiState.getValue()).filter, "pending");
                    composer.startReplaceGroup(-1703824398);
                    boolean pendingChanged = composer.changedInstance(inboxViewModel);
                    Object cachedPending = composer.rememberedValue();
                    if (pendingChanged || cachedPending == empty) {
                        cachedPending = new InboxFilterAction(inboxViewModel, 1);
                        composer.updateRememberedValue(cachedPending);
                    }
                    Function0 onPending = (Function0) cachedPending;
                    composer.endReplaceGroup();
                    AppUtils.FilterChip("Pending", pendingSelected, null, onPending, composer, 6);
                    boolean signedSelected = Intrinsics.areEqual(((InboxListUiState) uiState.getValue()).filter, "signed");
                    composer.startReplaceGroup(-1703821711);
                    boolean signedChanged = composer.changedInstance(inboxViewModel);
                    Object cachedSigned = composer.rememberedValue();
                    if (signedChanged || cachedSigned == empty) {
                        cachedSigned = new InboxFilterAction(inboxViewModel, 2);
                        composer.updateRememberedValue(cachedSigned);
                    }
                    Function0 onSigned = (Function0) cachedSigned;
                    composer.endReplaceGroup();
                    AppUtils.FilterChip("Signed", signedSelected, null, onSigned, composer, 6);
                    boolean completedSelected = Intrinsics.areEqual(((InboxListUiState) uiState.getValue()).filter, "completed");
                    composer.startReplaceGroup(-1703818860);
                    boolean completedChanged = composer.changedInstance(inboxViewModel);
                    Object cachedCompleted = composer.rememberedValue();
                    if (completedChanged || cachedCompleted == empty) {
                        cachedCompleted = new InboxFilterAction(inboxViewModel, 3);
                        composer.updateRememberedValue(cachedCompleted);
                    }
                    Function0 onCompleted = (Function0) cachedCompleted;
                    composer.endReplaceGroup();
                    AppUtils.FilterChip("Completed", completedSelected, null, onCompleted, composer, 6);
                    // Every startReplaceGroup(...) in this file is followed by endReplaceGroup() and every startReusableNode() by endNode().
                    // Keep that pairing when adding or removing blocks.
                    composer.endNode();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) composerObject;
                int changedFlags = ((Number) changed).intValue();
                if ((changedFlags & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Builds two sibling layout nodes in order: a centred box holding the QR code
                    // or a hint, then a row with the network label. Each startReusableNode() is
                    // closed by endNode() before the next one starts, so the row is not nested
                    // inside the box.
                    Modifier baseModifier = Modifier.Companion;
                    Modifier fillMaxSize = SizeKt.fillMaxWidth;
                    // The box centres its content, and the false argument stops it from passing
                    // minimum constraints down to its child.
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    int compositeKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, fillMaxSize);
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // setMeasurePolicy, setLocalMap, setCompositeKeyHash, setModifier and
                    // nodeFactory are reused by the row node below, so these locals must stay if
                    // the box block is changed.
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    Updater.set(setMeasurePolicy, boxPolicy, composer);
                    Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    Updater.set(setLocalMap, localMap, composer);
                    Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                        Updater.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                    }
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    Updater.set(setModifier, materializedModifier, composer);
                    String address = (String) content;
                    // A null address shows the muted hint instead of a QR code. The two outcomes
                    // use different replace-group keys, so switching between them replaces the
                    // content rather than reusing it.
                    if (address != null) {
                        composer.startReplaceGroup(-1420906655);
                        // The QR image is drawn at size 220 from the address string.
                        WalletScreens.QrCodeImage(0, 48, SizeKt.size(baseModifier, 220), address,
                                composer);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1420787181);
                        // The hint uses the body style and the muted text colour, both read from
                        // composition locals.
                        TextStyle hintStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium();
                        TextKt.Text("Wallet address is not ready yet.", null,
                                ((AppColors) composer.consume(ThemeLocals.LocalAppColors)).textMuted, 0L, null, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, hintStyle, composer, 6, 0, 65530);
                        composer.endReplaceGroup();
                    }
                    // Closes the box node, so the row below starts as a new sibling under the same
                    // parent.
                    composer.endNode();
                    // Spacing.sectionGap is the only non-zero padding value. It is applied to the
                    // same fillMaxSize modifier the box used.
                    Modifier rowModifier = PaddingKt.padding(fillMaxSize, 0.0F, Spacing.sectionGap, 0.0F,
                            0.0F, 13);
                    Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                    // SpaceBetween places the "Network" label and the tone label at opposite ends
                    // of the row, with both centred vertically.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), verticalAlignment, composer, 54);
                    int rowKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier rowMaterializedModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(setMeasurePolicy, rowPolicy, composer);
                    Updater.set(setLocalMap, rowLocalMap, composer);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                        Updater.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash);
                    }
                    Updater.set(setModifier, rowMaterializedModifier, composer);
                    // The label uses the title style and the secondary colour, the same pair kind
                    // 6 uses for its section titles.
                    TextStyle labelStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleMedium();
                    TextKt.Text("Network", null, ((AppColors) composer.consume(ThemeLocals.LocalAppColors)).textSecondary, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 6, 0, 65530);
                    // holder must be a MutableState whose value is a DisplayAsset. Its networkName is
                    // always shown with Tone.SAFE, whatever the network.
                    AppUtils.ToneLabel(((DisplayAsset) ((MutableState) holder).getValue()).chain, Tone.SAFE, null, composer, 48,
                            4);
                    // Closes the row node, after which this branch has emitted both of its sibling
                    // nodes.
                    composer.endNode();
                }
                return unit;
            }
        }
    }
}
