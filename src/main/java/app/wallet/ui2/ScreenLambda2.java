/*
 * Draws one of eight Compose bodies through a single Function3 whose invoke switches on kind.
 * Kinds 0 to 3 take a navigation back stack entry and pass remembered callbacks, built from the
 * NavHostController and view models, to screen composables. Kind 4 and above take a ColumnScope
 * and lay out card contents directly. The three captured values are untyped and each branch casts
 * them to the types it needs, so a caller must pass them in the order the chosen kind expects.
 * Every callback is cached with rememberedValue inside replace groups and rebuilt only when a
 * tracked input changed or nothing is stored yet.
 */
package app.wallet.ui2;

import androidx.navigation.NavHostController;
import ai.pridatra.hd.IdentityUi;
import ai.pridatra.hd.WalletState;

import android.os.BaseBundle;


import app.common.MapperLambda;
import util.StringUtil;
import app.theme.Spacing;
import app.theme.ThemeLocals;
import app.util.AppUtils;
import app.wallet.ActionRunnable;
import app.wallet.NavStateLambda;
import app.wallet.UiActionTask;
import app.wallet.assets.MediaTypes;
import app.wallet.components.WalletComponents;
import app.wallet.ui.WalletScreens;
import app.wallet.ui3.ListTrimAction;
import app.wallet.util.ScreenHelpers;
import app.wallet.util.WalletUtilsKt;
import app.wallet2.AgentsViewModel;
import app.wallet2.ClipboardCopyAction;
import app.wallet2.WalletViewModel;
import app.wallet2.AgentDetailViewModel;
import app.wallet2.DisplayAsset;
import app.wallet2.ConnectKeyViewModel;
import app.wallet2.IdentityViewModel;
import app.wallet2.SetValueAction;
import app.wallet2.WalletAssets;



import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;




import androidx.compose.runtime.State;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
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
import material.ProgressIndicatorKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement;
import layout.Arrangements;
import androidx.compose.foundation.layout.SpacerKt;
import layout.PaddingKt;
import layout.SizeKt;
import runtime.Groups;
import app.theme.AppColors;
import androidx.compose.foundation.ScrollKt;

/**
 * Composable content lambdas for the wallet screens; {@code kind} selects which screen body is drawn.
 */
public final class ScreenLambda2 implements Function3 {
    /**
     * Selects the branch of invoke; any value outside 0 to 6 falls through to the default branch,
     * which draws the wallet name card.
     */
    public final int kind;
    /**
     * Its type depends on kind: a ConnectKeyViewModel for kinds 0 and 2, an AgentDetailViewModel
     * for 1, a WalletViewModel for 3, a Function1 for 6, and a MutableState for 4, 5 and the
     * default branch. A mismatched type throws ClassCastException only when invoke runs, not at
     * construction.
     */
    public final Object literal1;
    /**
     * The NavHostController for kinds 0 to 3, an ArrayList of strings for 4, a MutableState
     * holding a Boolean for 5, a WalletState for 6, and a MutableState holding the avatar string
     * for the default branch.
     */
    public final Object literal2;
    /**
     * An AgentsViewModel for kinds 0 and 1, a MutableState for 2, an IdentityViewModel for 3, a
     * List for 4 and 6, a MutableState holding a List for 5, and an IdentityUi that may be null
     * for the default branch.
     */
    public final Object literal3;

    /**
     * Case 0 reads literal1 as a ConnectKeyViewModel and literal3 as an AgentsViewModel, so this
     * constructor's argument order matches kind 0.
     */
    public ScreenLambda2(androidx.lifecycle.AndroidViewModel viewModel, NavHostController navController, Object value, int kind) {
        // The range of kind is not checked here, so an out-of-range value silently selects the
        // default branch when invoke runs.
        this.kind = kind;
        this.literal1 = viewModel;
        this.literal2 = navController;
        this.literal3 = value;
    }

    /**
     * Stores its arguments in the same order as the typed constructor: the first in literal1 and
     * the third in literal3.
     */
    public ScreenLambda2(Object literal1, Object literal2, Object literal3, int kind) {
        this.kind = kind;
        this.literal1 = literal1;
        this.literal2 = literal2;
        this.literal3 = literal3;
    }

    /**
     * Compose calls this with the scope receiver, the current Composer and the changed flags as an
     * Integer, and it always returns Unit.INSTANCE. The receiver is a NavBackStackEntry for kinds
     * 0 to 3 and a ColumnScope for the rest, and checkNotNullParameter throws if it is null.
     */
    @Override
    public final Object invoke(Object receiver, Object composer, Object changedFlags) {
        Modifier static_ = Modifier.Companion;
        // rememberedValue returns this sentinel when a slot holds nothing yet, so each remember
        // block below compares against it to build its value on first composition.
        Object empty = Composer.Companion.getEmpty();
        kotlin.Unit stringModifiers = Unit.INSTANCE;
        Object literal1 = this.literal1;
        Object literal2 = this.literal2;
        Object literal3 = this.literal3;
        switch (this.kind) {
            // Connection list destination: builds three remembered callbacks from the controller
            // and the view models and passes them, with the AgentsViewModel from literal3, to
            // ConnectionListScreen.
            case 0: {
                androidx.navigation.NavBackStackEntry faultContext = (androidx.navigation.NavBackStackEntry) receiver;
                Composer modifierFlags = (Composer) composer;
                ((Number) changedFlags).intValue();
                Intrinsics.checkNotNullParameter(faultContext, "it");
                // startReplaceGroup and endReplaceGroup() bracket each cached value in its own group. They must stay paired
                // and in this order, or later slots are read from the wrong positions.
                modifierFlags.startReplaceGroup(-445055693);
                // changedInstance compares by reference, so this callback is rebuilt only when a
                // different NavHostController instance arrives, not when the controller's own
                // state changes.
                NavHostController helperCall = (NavHostController) literal2;
                boolean localRet = modifierFlags.changedInstance(helperCall);
                Object syntheticVar = modifierFlags.rememberedValue();
                if (localRet || syntheticVar == empty) {
                    syntheticVar = new RouteClickAction(helperCall, 4);
                    modifierFlags.updateRememberedValue(syntheticVar);
                }
                Function0 viewContext = (Function0) syntheticVar;
                // This result plays the same part as changedInstance above and decides whether the
                // cached Function1 must be rebuilt for the current controller.
                boolean rowHint = Groups.nextGroupChanged(modifierFlags, false, -445053391, helperCall);
                Object fieldMeta = modifierFlags.rememberedValue();
                if (rowHint || fieldMeta == empty) {
                    fieldMeta = new RouteNavigator(helperCall, 2);
                    modifierFlags.updateRememberedValue(fieldMeta);
                }
                Function1 fieldTypeBytes = (Function1) fieldMeta;
                modifierFlags.endReplaceGroup();
                modifierFlags.startReplaceGroup(-445049678);
                ConnectKeyViewModel modifierSlots = (ConnectKeyViewModel) literal1;
                // The flags are joined with a non-short-circuit OR so both changedInstance calls
                // run every time; each call reads and updates its own slot, and skipping one would
                // shift the slots read after it.
                boolean stmtPad = modifierFlags.changedInstance(modifierSlots) | modifierFlags.changedInstance(helperCall);
                Object location = modifierFlags.rememberedValue();
                if (stmtPad || location == empty) {
                    location = new ActionRunnable(6, modifierSlots, helperCall);
                    modifierFlags.updateRememberedValue(location);
                }
                Function0 textBytes = (Function0) location;
                modifierFlags.endReplaceGroup();
                WalletUtilsKt.ConnectionListScreen((AgentsViewModel) literal3, viewContext, fieldTypeBytes, textBytes, modifierFlags, 0);
                return stringModifiers;
            }
            // Connection detail destination, which needs the "id" argument of its back stack
            // entry.
            case 1: {
                androidx.navigation.NavBackStackEntry defaultText = (androidx.navigation.NavBackStackEntry) receiver;
                Composer originText = (Composer) composer;
                ((Number) changedFlags).intValue();
                Intrinsics.checkNotNullParameter(defaultText, "entry");
                // A missing arguments bundle and a missing "id" key both end up as the empty
                // string, so ConnectionDetailScreen always gets a non-null id.
                BaseBundle srcRaw = defaultText.getArguments();
                String stringSize = srcRaw != null ? srcRaw.getString("id") : null;
                if (stringSize == null) {
                    stringSize = "";
                }
                originText.startReplaceGroup(-445034157);
                NavHostController fieldOffset = (NavHostController) literal2;
                boolean fieldTypeClass = originText.changedInstance(fieldOffset);
                Object remainingBytesLabel = originText.rememberedValue();
                if (fieldTypeClass || remainingBytesLabel == empty) {
                    remainingBytesLabel = new RouteClickAction(fieldOffset, 5);
                    originText.updateRememberedValue(remainingBytesLabel);
                }
                Function0 paddedKnown = (Function0) remainingBytesLabel;
                originText.endReplaceGroup();
                originText.startReplaceGroup(-445031738);
                AgentsViewModel paddingVal = (AgentsViewModel) literal3;
                // Example: if only the NavHostController instance changes between compositions,
                // the combined flag is still true and a new ActionRunnable is built that captures
                // the new controller.
                boolean remainingKnown = originText.changedInstance(paddingVal) | originText.changedInstance(fieldOffset);
                Object missingMessage = originText.rememberedValue();
                if (remainingKnown || missingMessage == empty) {
                    missingMessage = new ActionRunnable(7, paddingVal, fieldOffset);
                    originText.updateRememberedValue(missingMessage);
                }
                Function0 fieldBytesTail = (Function0) missingMessage;
                originText.endReplaceGroup();
                // literal1 is cast to AgentDetailViewModel for the screen itself, while the
                // AgentsViewModel from literal3 is used only inside the remembered callback.
                WalletUtilsKt.ConnectionDetailScreen((AgentDetailViewModel) literal1, stringSize, paddedKnown, fieldBytesTail, originText, 0);
                return stringModifiers;
            }
            // Connect key destination; both callbacks are cached within one replace group and
            // passed with the ConnectKeyViewModel from literal1.
            case 2: {
                androidx.navigation.NavBackStackEntry outputLimit = (androidx.navigation.NavBackStackEntry) receiver;
                Composer outputAdjusted = (Composer) composer;
                ((Number) changedFlags).intValue();
                Intrinsics.checkNotNullParameter(outputLimit, "it");
                outputAdjusted.startReplaceGroup(-445007437);
                NavHostController suppressed = (NavHostController) literal2;
                boolean extraMessage = outputAdjusted.changedInstance(suppressed);
                Object remainingMissing = outputAdjusted.rememberedValue();
                if (extraMessage || remainingMissing == empty) {
                    remainingMissing = new RouteClickAction(suppressed, 7);
                    outputAdjusted.updateRememberedValue(remainingMissing);
                }
                Function0 unknownLabel = (Function0) remainingMissing;
                boolean wrapper = Groups.nextGroupChanged(outputAdjusted, false, -445004781, suppressed);
                Object androidText = outputAdjusted.rememberedValue();
                if (wrapper || androidText == empty) {
                    // The MutableState from literal3 is captured by this callback together with
                    // the controller, and the callback is handed to ConnectKeyScreen as its
                    // Function1.
                    androidText = new NavStateLambda(9, suppressed, (MutableState) literal3);
                    outputAdjusted.updateRememberedValue(androidText);
                }
                Function1 javaText = (Function1) androidText;
                outputAdjusted.endReplaceGroup();
                AppUtils.ConnectKeyScreen((ConnectKeyViewModel) literal1, unknownLabel, javaText, outputAdjusted, 0);
                return stringModifiers;
            }
            // Wallet identity destination; the IdentityViewModel from literal3 is passed to the
            // screen and to one of its callbacks.
            case 3: {
                androidx.navigation.NavBackStackEntry skipOffset = (androidx.navigation.NavBackStackEntry) receiver;
                Composer paddingBytes = (Composer) composer;
                ((Number) changedFlags).intValue();
                Intrinsics.checkNotNullParameter(skipOffset, "it");
                paddingBytes.startReplaceGroup(-444971821);
                NavHostController fieldTypeLabel = (NavHostController) literal2;
                boolean fieldTypeText = paddingBytes.changedInstance(fieldTypeLabel);
                Object unknownSummary = paddingBytes.rememberedValue();
                if (fieldTypeText || unknownSummary == empty) {
                    unknownSummary = new RouteClickAction(fieldTypeLabel, 13);
                    paddingBytes.updateRememberedValue(unknownSummary);
                }
                Function0 missingLabel = (Function0) unknownSummary;
                paddingBytes.endReplaceGroup();
                paddingBytes.startReplaceGroup(-444969478);
                IdentityViewModel fieldSummary = (IdentityViewModel) literal3;
                boolean tailLengthLabel = paddingBytes.changedInstance(fieldSummary);
                WalletViewModel describeOffset = (WalletViewModel) literal1;
                // All three changedInstance calls run because the OR does not short-circuit, and
                // the callback is rebuilt when any of the identity view model, wallet view model
                // or controller is a different instance.
                boolean extraBytes = tailLengthLabel | paddingBytes.changedInstance(describeOffset) | paddingBytes.changedInstance(fieldTypeLabel);
                Object remainingTextBytes = paddingBytes.rememberedValue();
                if (extraBytes || remainingTextBytes == empty) {
                    remainingTextBytes = new UiActionTask(fieldSummary, describeOffset, fieldTypeLabel, 2);
                    paddingBytes.updateRememberedValue(remainingTextBytes);
                }
                Function0 missingOffsets = (Function0) remainingTextBytes;
                paddingBytes.endReplaceGroup();
                // The WalletViewModel from literal1 reaches this screen only through the
                // remembered callback.
                app.screens.ProfileScreensKt.WalletIdentityScreen(fieldSummary, missingLabel, missingOffsets, paddingBytes, 0);
                return stringModifiers;
            }
            // Card content that states the order in which entries must be filled and draws one
            // chip per entry.
            case 4: {
                ColumnScope vpCard = (ColumnScope) receiver;
                Composer leadingVal = (Composer) composer;
                // Example: flags of 16 give 16 & 17 = 16, so the body is skipped if the composer
                // is also skipping; flags of 17 or 0 give 17 or 0, and the body is always
                // composed.
                int paddingText = ((Number) changedFlags).intValue();
                Intrinsics.checkNotNullParameter(vpCard, "$this$VpCard");
                // Nothing changed and the composer may skip this group
                if ((paddingText & 17) == 16 && leadingVal.getSkipping()) {
                    leadingVal.skipToGroupEnd();
                } else {
                    leadingVal.startReplaceGroup(-1258765764);
                    // This mapper has no inputs, so it is created once on first composition and
                    // reused for as long as the slot lives.
                    Object fallbackReturn = leadingVal.rememberedValue();
                    if (fallbackReturn == empty) {
                        fallbackReturn = new MapperLambda(19);
                        leadingVal.updateRememberedValue(fallbackReturn);
                    }
                    Function1 fallbackExpr = (Function1) fallbackReturn;
                    leadingVal.endReplaceGroup();
                    List fallbackString = (List) literal3;
                    // Each element is mapped through the remembered Function1 and the results are
                    // joined with ", " into the heading sentence. A limit of -1 means no
                    // truncation, so the "..." marker is never added.
                    String infoText = StringUtil.concat("Fill ", CollectionsKt.joinToString(fallbackString, ", ", "", "", -1, "...", fallbackExpr), " in order");
                    TextStyle normalizedKind = ((Typography) leadingVal.consume(TypographyKt.getLocalTypography())).getTitleMedium();
                    TextKt.Text(infoText, null, ((AppColors) leadingVal.consume(ThemeLocals.LocalAppColors)).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, normalizedKind, leadingVal, 0, 0, 65530);
                    SpacerKt.Spacer(SizeKt.height(static_, Spacing.medium), leadingVal, 0);
                    // Draws one StatusChip per element of literal3 in list order; stmtIndex is the
                    // zero-based position and length holds the next position.
                    Iterator iterator = fallbackString.iterator();
                    int stmtIndex = 0;
                    while (iterator.hasNext()) {
                        Object index = iterator.next();
                        int length = stmtIndex + 1;
                        // Guards against the int position wrapping past Integer.MAX_VALUE.
                        // throwIndexOverflow throws, so the throw null after it is never reached.
                        if (stmtIndex < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        // The chip shows the element's numeric value plus one, so an element of 4
                        // is shown as 5.
                        int resultIndex = ((Number) index).intValue() + 1;
                        ArrayList safety = (ArrayList) literal2;
                        // Example: with literal2 holding two strings and literal3 holding four
                        // elements, positions 0 and 1 get their stored strings and a false flag.
                        // Position 2 gets null and a true flag because it equals the list size,
                        // and position 3 gets null and a false flag.
                        String rowKind = (stmtIndex < 0 || stmtIndex >= safety.size()) ? null : (String) safety.get(stmtIndex);
                        boolean segmentLen = stmtIndex == safety.size();
                        leadingVal.startReplaceGroup(-152435188);
                        // The trim callback is keyed on the position, the list instance and the
                        // MutableState, so each chip keeps its own callback and a new one is built
                        // when any of these changes.
                        boolean detailKind = leadingVal.changed(stmtIndex) | leadingVal.changedInstance(safety);
                        MutableState fieldLabel = (MutableState) literal1;
                        boolean leadingLabel = detailKind | leadingVal.changed(fieldLabel);
                        Object rowLabel = leadingVal.rememberedValue();
                        if (leadingLabel || rowLabel == empty) {
                            rowLabel = new ListTrimAction(stmtIndex, safety, fieldLabel);
                            leadingVal.updateRememberedValue(rowLabel);
                        }
                        Function0 textSuffix = (Function0) rowLabel;
                        leadingVal.endReplaceGroup();
                        WalletScreens.StatusChip(resultIndex, rowKind, segmentLen, textSuffix, leadingVal, 0);
                        leadingVal.startReplaceGroup(-1258744659);
                        // Spacer between entries, not after the last one
                        if (stmtIndex != CollectionsKt.getLastIndex(fallbackString)) {
                            SpacerKt.Spacer(SizeKt.height(static_, Spacing.small), leadingVal, 0);
                        }
                        leadingVal.endReplaceGroup();
                        stmtIndex = length;
                    }
                }
                return stringModifiers;
            }
            // Card content with a price chart area above a sideways-scrolling row of time range
            // labels.
            case 5: {
                ColumnScope tailAmount = (ColumnScope) receiver;
                Composer paddingFill = (Composer) composer;
                int unknownSegment = ((Number) changedFlags).intValue();
                Intrinsics.checkNotNullParameter(tailAmount, "$this$VpCard");
                if ((unknownSegment & 17) == 16 && paddingFill.getSkipping()) {
                    paddingFill.skipToGroupEnd();
                } else {
                    Modifier fieldType = SizeKt.fillMaxWidth;
                    // The box fills the width and is 72 high, with its single child centered; the
                    // chart reuses the same 72 height.
                    Modifier fieldOffset = SizeKt.height(fieldType, 72);
                    MeasurePolicy remainingDescribedLabel = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    // The compound key hash, current composition locals and materialized modifier
                    // are captured here and written onto the node once it has been started.
                    int fieldBytesPrefix = paddingFill.getCompoundKeyHash();
                    CompositionLocalMap fieldSwitch = paddingFill.getCurrentCompositionLocalMap();
                    Modifier fieldKindOffset = ComposedModifierKt.materializeModifier(paddingFill, fieldOffset);
                    ComposeUiNode.Companion.getClass();
                    Function0 remainingAsset = ComposeUiNode.Companion.getConstructor();
                    // This starts the layout node. A fresh node is created while inserting, and
                    // the existing one is reused otherwise. The matching endNode() further down
                    // closes it, and the two must stay paired.
                    paddingFill.startReusableNode();
                    if (paddingFill.getInserting()) {
                        paddingFill.createNode(remainingAsset);
                    } else {
                        paddingFill.useNode();
                    }
                    // Each Updater.set writes one property onto the node: the measure policy and
                    // composition locals here, then the key hash and the modifier.
                    Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), remainingDescribedLabel, paddingFill);
                    Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), fieldSwitch, paddingFill);
                    Function2 fieldKind = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only when the node is new or the value remembered in
                    // the slot differs from the current hash, so an unchanged hash causes no
                    // write.
                    if (paddingFill.getInserting() || !Intrinsics.areEqual(paddingFill.rememberedValue(), Integer.valueOf(fieldBytesPrefix))) {
                        Updater.setCompositeKeyHash(fieldBytesPrefix, paddingFill, fieldBytesPrefix, fieldKind);
                    }
                    Function2 fieldBytes = ComposeUiNode.Companion.getSetModifier();
                    Updater.set(fieldBytes, fieldKindOffset, paddingFill);
                    State segmentLimit = (MutableState) literal3;
                    // A chart needs at least two points; otherwise show loading or a message
                    if (((List) segmentLimit.getValue()).size() >= 2) {
                        paddingFill.startReplaceGroup(303883430);
                        ScreenHelpers.PriceChart((List) segmentLimit.getValue(), SizeKt.height(fieldType, 72), paddingFill, 48);
                        paddingFill.endReplaceGroup();
                    } else if (((Boolean) ((MutableState) literal2).getValue()).booleanValue()) {
                        paddingFill.startReplaceGroup(303886760);
                        ProgressIndicatorKt.CircularProgressIndicator(SizeKt.size(static_, 22), 0L, 2, 0L, 0, paddingFill, 390, 26);
                        paddingFill.endReplaceGroup();
                    } else {
                        paddingFill.startReplaceGroup(830658293);
                        TextStyle paddingOffset = ((Typography) paddingFill.consume(TypographyKt.getLocalTypography())).getBodyMedium();
                        TextKt.Text("Price chart unavailable", null, ((AppColors) paddingFill.consume(ThemeLocals.LocalAppColors)).textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, paddingOffset, paddingFill, 6, 0, 65530);
                        paddingFill.endReplaceGroup();
                    }
                    // Closes the centered box; the spacer and the row after it are added to the
                    // parent ColumnScope.
                    paddingFill.endNode();
                    SpacerKt.Spacer(SizeKt.height(static_, Spacing.medium), paddingFill, 0);
                    // The range row scrolls sideways, and its scroll state is remembered so the
                    // offset survives recompositions.
                    Modifier fieldTypePrefix = ScrollKt.horizontalScroll(fieldType, ScrollKt.rememberScrollState(0, paddingFill, 0, 1), true, null, false);
                    Arrangement remainingTrim = Arrangement.INSTANCE;
                    // The row reuses the node constructor and the key-hash setter obtained for the
                    // box; only its measure policy, locals, hash and modifier differ.
                    MeasurePolicy offsetLabel = RowKt.rowMeasurePolicy(Arrangements.spacedBy(Spacing.small), Alignment.Companion.getTop(), paddingFill, 6);
                    int kindOffset = paddingFill.getCompoundKeyHash();
                    CompositionLocalMap stringLiteralType = paddingFill.getCurrentCompositionLocalMap();
                    Modifier missingChars = ComposedModifierKt.materializeModifier(paddingFill, fieldTypePrefix);
                    paddingFill.startReusableNode();
                    if (paddingFill.getInserting()) {
                        paddingFill.createNode(remainingAsset);
                    } else {
                        paddingFill.useNode();
                    }
                    Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), offsetLabel, paddingFill);
                    Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), stringLiteralType, paddingFill);
                    if (paddingFill.getInserting() || !Intrinsics.areEqual(paddingFill.rememberedValue(), Integer.valueOf(kindOffset))) {
                        Updater.setCompositeKeyHash(kindOffset, paddingFill, kindOffset, fieldKind);
                    }
                    Updater.set(fieldBytes, missingChars, paddingFill);
                    paddingFill.startReplaceGroup(303903615);
                    // The six range labels are fixed and drawn in this order. A label is shown as
                    // selected when it equals the string held in literal1, so a value outside
                    // these six leaves every label unselected.
                    for (String suffix : (List<String>) CollectionsKt.listOf(new String[]{"1H", "1D", "1W", "1M", "1Y", "All"})) {
                        MutableState segmentBytes = (MutableState) literal1;
                        boolean Partial = Intrinsics.areEqual(suffix, (String) segmentBytes.getValue());
                        paddingFill.startReplaceGroup(-972241205);
                        // The click callback is keyed on the label text, and each SetValueAction
                        // captures that text and the MutableState from literal1.
                        boolean fieldNameLabel = paddingFill.changed(suffix);
                        Object describeLabel = paddingFill.rememberedValue();
                        if (fieldNameLabel || describeLabel == empty) {
                            describeLabel = new SetValueAction(suffix, segmentBytes, 0);
                            paddingFill.updateRememberedValue(describeLabel);
                        }
                        Function0 label = (Function0) describeLabel;
                        paddingFill.endReplaceGroup();
                        AppUtils.SelectableLabel(suffix, Partial, null, label, paddingFill, 0);
                    }
                    paddingFill.endReplaceGroup();
                    // Closes the scrolling row; every startReusableNode in this branch must be
                    // matched by one endNode.
                    paddingFill.endNode();
                }
                return stringModifiers;
            }
            // Card content listing wallet assets filtered by balance key and grouped by symbol.
            case 6: {
                ColumnScope describeLengthLabel = (ColumnScope) receiver;
                Composer unknownLabelPrefix = (Composer) composer;
                int unknownText = ((Number) changedFlags).intValue();
                Intrinsics.checkNotNullParameter(describeLengthLabel, "$this$VpCard");
                if ((unknownText & 17) == 16 && unknownLabelPrefix.getSkipping()) {
                    unknownLabelPrefix.skipToGroupEnd();
                } else {
                    // literal3 holds the balance keys to show. Assets keep the order of
                    // WalletAssets.walletAssets rather than the order of that list, and an asset
                    // whose key is absent is dropped.
                    ArrayList unknownField = WalletAssets.walletAssets;
                    ArrayList unknownBytesPrefix = new ArrayList();
                    for (Object element : unknownField) {
                        Object textPrefix = element;
                        if (((List) literal3).contains(((DisplayAsset) textPrefix).balanceKey)) {
                            unknownBytesPrefix.add(textPrefix);
                        }
                    }
                    // Group the shown assets by symbol
                    LinkedHashMap payloadLabelBytes = new LinkedHashMap();
                    // LinkedHashMap keeps symbols in first-seen order. Example: filtered assets
                    // ETH on key a, BTC, and ETH on key b give an ETH group of two followed by a
                    // BTC group of one.
                    Iterator it = unknownBytesPrefix.iterator();
                    while (it.hasNext()) {
                        Object item = it.next();
                        String remainingValue = ((DisplayAsset) item).symbol;
                        Object sizeValue = payloadLabelBytes.get(remainingValue);
                        if (sizeValue == null) {
                            sizeValue = new ArrayList();
                            payloadLabelBytes.put(remainingValue, sizeValue);
                        }
                        ((List) sizeValue).add(item);
                    }
                    Iterator it2 = payloadLabelBytes.entrySet().iterator();
                    while (it2.hasNext()) {
                        Map.Entry entry = (Map.Entry) it2.next();
                        String name = (String) entry.getKey();
                        List assets = (List) entry.getValue();
                        // The optional header sits in its own replace group, so whether it appears
                        // does not shift the slots of the rows that follow.
                        unknownLabelPrefix.startReplaceGroup(-118741744);
                        int fieldSpec = assets.size();
                        WalletState agent = (WalletState) literal2;
                        // Only a symbol with more than one asset gets a header; in the example
                        // above, ETH gets a header over its two rows and BTC shows its single row
                        // without one.
                        if (fieldSpec > 1) {
                            MediaTypes.AssetGroupHeader(name, assets, agent, unknownLabelPrefix, 0);
                        }
                        unknownLabelPrefix.endReplaceGroup();
                        unknownLabelPrefix.startReplaceGroup(-118736481);
                        Iterator it3 = assets.iterator();
                        while (it3.hasNext()) {
                            Object labelSizeVal = it3.next();
                            DisplayAsset settings = (DisplayAsset) labelSizeVal;
                            unknownLabelPrefix.startReplaceGroup(-1291277720);
                            Function1 statusFileMeta = (Function1) literal1;
                            // changed compares with equals, so the copy callback is rebuilt when
                            // the handler function or the asset value differs.
                            boolean prefixVal = unknownLabelPrefix.changed(statusFileMeta) | unknownLabelPrefix.changed(settings);
                            Object array_type = unknownLabelPrefix.rememberedValue();
                            if (prefixVal || array_type == empty) {
                                // Both the handler from literal1 and this row's asset are
                                // captured, so each row gets its own callback.
                                array_type = new ClipboardCopyAction(statusFileMeta, settings, 2);
                                unknownLabelPrefix.updateRememberedValue(array_type);
                            }
                            Function0 assetKey = (Function0) array_type;
                            unknownLabelPrefix.endReplaceGroup();
                            MediaTypes.AssetRow(settings, agent, assetKey, unknownLabelPrefix, 0);
                        }
                        unknownLabelPrefix.endReplaceGroup();
                    }
                }
                return stringModifiers;
            }
            // Card content with the wallet avatar, name and id centered in a column; this branch
            // runs for any kind other than 0 to 6.
            default: {
                ColumnScope vpCardState = (ColumnScope) receiver;
                Composer title = (Composer) composer;
                int subtitleBytes = ((Number) changedFlags).intValue();
                Intrinsics.checkNotNullParameter(vpCardState, "$this$VpCard");
                if ((subtitleBytes & 17) == 16 && title.getSkipping()) {
                    title.skipToGroupEnd();
                } else {
                    Modifier asset = Modifier.Companion;
                    // The full-width column centers its children horizontally and stacks the
                    // avatar, the name and the wallet id from the top.
                    Modifier titleSize = SizeKt.fillMaxWidth;
                    Alignment.Horizontal subtitleText = Alignment.Companion.getCenterHorizontally();
                    MeasurePolicy titleFlags = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), subtitleText, title, 48);
                    int subtitleSize = title.getCompoundKeyHash();
                    CompositionLocalMap fieldOffsets = title.getCurrentCompositionLocalMap();
                    Modifier titleLabel = ComposedModifierKt.materializeModifier(title, titleSize);
                    ComposeUiNode.Companion.getClass();
                    Function0 markupFlag = ComposeUiNode.Companion.getConstructor();
                    title.startReusableNode();
                    if (title.getInserting()) {
                        title.createNode(markupFlag);
                    } else {
                        title.useNode();
                    }
                    Function2 leadingLabel = ComposeUiNode.Companion.getSetMeasurePolicy();
                    Updater.set(leadingLabel, titleFlags, title);
                    Function2 titleString = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    Updater.set(titleString, fieldOffsets, title);
                    Function2 subtitleValue = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (title.getInserting() || !Intrinsics.areEqual(title.rememberedValue(), Integer.valueOf(subtitleSize))) {
                        Updater.setCompositeKeyHash(subtitleSize, title, subtitleSize, subtitleValue);
                    }
                    Function2 subtitlePrefix = ComposeUiNode.Companion.getSetModifier();
                    Updater.set(subtitlePrefix, titleLabel, title);
                    // The string in literal2's MutableState drives the avatar, which is drawn at
                    // size 80.
                    WalletComponents.WalletAvatar((String) ((MutableState) literal2).getValue(), 80, title, 48);
                    // isBlank is also true for whitespace-only names, so both "" and "   " show
                    // the default title.
                    String subtitleBody = (String) ((MutableState) literal1).getValue();
                    // Fall back to a default title when the wallet has no name
                    String fieldBytesMeta = StringsKt.isBlank(subtitleBody) ? "My Wallet" : subtitleBody;
                    CompositionLocal remainingPrefix = TypographyKt.getLocalTypography();
                    TextStyle emptyText = ((Typography) title.consume(remainingPrefix)).getTitleLarge();
                    CompositionLocal subtitleVal = ThemeLocals.LocalAppColors;
                    long stepsText = ((AppColors) title.consume(subtitleVal)).textPrimary;
                    // The name gets Spacing.medium of top padding only, which separates it from
                    // the avatar.
                    TextKt.Text(fieldBytesMeta, PaddingKt.padding(asset, 0.0f, Spacing.medium, 0.0f, 0.0f, 13), stepsText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, emptyText, title, 48, 0, 65528);
                    IdentityUi unicodeText = (IdentityUi) literal3;
                    // A null IdentityUi gives an empty subtitle line rather than removing the
                    // Text, so the column always has three children.
                    String consoleText = unicodeText != null ? unicodeText.walletId : "";
                    TextStyle subtitleLabel = ((Typography) title.consume(remainingPrefix)).getBodyMedium();
                    TextKt.Text(consoleText, null, ((AppColors) title.consume(subtitleVal)).textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleLabel, title, 0, 0, 65530);
                    // This closes the node opened by startReusableNode() above, after the avatar, title and
                    // subtitle.
                    title.endNode();
                }
                return stringModifiers;
            }
        }
    }
}
