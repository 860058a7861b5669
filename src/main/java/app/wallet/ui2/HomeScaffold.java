/*
 * Draws the home screen's body inside the padding it is given: a box fills the space and holds a
 * navigation host that starts at "home", followed by CardHost and Toaster. The constructor stores
 * the navigation controller, the view models, the result launcher, the Context, two SnackbarState
 * hosts and a MutableState, and invoke reads them on every composition pass. The four transition
 * functions are remembered once. The AppNavGraph builder is remembered and rebuilt when any of
 * fifteen stored instances changes. balance goes into the graph but is not among the instances
 * checked, so replacing only balance keeps the old builder.
 */
package app.wallet.ui2;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.navigation.NavHostController;
import android.content.Context;


import app.transfer.ui.CardHostKt;
import app.transfer.ui.SnackbarState;
import app.transfer.ui.ToasterKt;

import app.wallet2.ActivityViewModel;
import app.wallet2.AgentsViewModel;
import app.wallet2.WalletViewModel;
import app.wallet2.AgentDetailViewModel;
import app.wallet2.InboxViewModel;
import app.wallet2.ConnectKeyViewModel;
import app.wallet2.InboxDetailViewModel;
import app.wallet2.IdentityViewModel;
import app.wallet2.TransferViewModel;
import app.wallet2.DeveloperViewModel;
import app.wallet2.NetworksViewModel;
import app.wallet2.PairingViewModel;


import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;




import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.layout.MeasurePolicy;
import layout.PaddingKt;
import layout.SizeKt;

/**
 * Called as a three-argument function with the PaddingValues, the Composer and a boxed int of
 * change flags, in that order.
 */
public final class HomeScaffold implements Function3 {
    /**
     * Every field is set once in the constructor and only read in invoke. Fifteen of them are both
     * compared with changedInstance and passed to AppNavGraph.
     */
    public final NavHostController navigator;
    public final WalletViewModel model;
    public final TransferViewModel session;
    public final ManagedActivityResultLauncher launcher;
    public final Context context;
    public final ActivityViewModel state;
    public final InboxViewModel settings;
    public final InboxDetailViewModel dialogState;
    public final AgentsViewModel sheet;
    public final ConnectKeyViewModel actions;
    public final AgentDetailViewModel viewState;
    public final PairingViewModel wallet;
    public final IdentityViewModel clipboard;
    public final NetworksViewModel permissions;
    public final DeveloperViewModel profile;
    /**
     * cardHost and toaster each drive their own host. Both hosts are emitted after NavHost in the
     * same Box, so they are drawn over it.
     */
    public final SnackbarState cardHost;
    public final SnackbarState toaster;
    /**
     * Passed to AppNavGraph only. No changedInstance check covers it, so it does not decide
     * whether the graph builder is rebuilt.
     */
    public final MutableState balance;

    public HomeScaffold(NavHostController navigator, WalletViewModel model, TransferViewModel session, ManagedActivityResultLauncher launcher,
            Context context, ActivityViewModel state, InboxViewModel settings, InboxDetailViewModel dialogState,
            AgentsViewModel sheet, ConnectKeyViewModel actions, AgentDetailViewModel viewState, PairingViewModel wallet,
            IdentityViewModel clipboard, NetworksViewModel permissions, DeveloperViewModel profile, SnackbarState cardHost,
            SnackbarState toaster, MutableState balance) {
        this.navigator = navigator;
        this.model = model;
        this.session = session;
        this.launcher = launcher;
        this.context = context;
        this.state = state;
        this.settings = settings;
        this.dialogState = dialogState;
        this.sheet = sheet;
        this.actions = actions;
        this.viewState = viewState;
        this.wallet = wallet;
        this.clipboard = clipboard;
        this.permissions = permissions;
        this.profile = profile;
        this.cardHost = cardHost;
        this.toaster = toaster;
        this.balance = balance;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The casts assume the caller's argument order; a different order throws
        // ClassCastException before any composer call.
        PaddingValues innerPadding = (PaddingValues) p1;
        Composer composer = (Composer) p2;
        int changed = ((Number) p3).intValue();
        // A null padding fails here, before any group or node is started, so the composer's slot
        // table is not left half written.
        Intrinsics.checkNotNullParameter(innerPadding, "innerPadding");
        // If bits 0x06 of changed are clear, the padding state is folded in: 4 if changed(innerPadding)
        // reports a change, else 2. Skipping requires the result masked by 0x13 to equal 18,
        // meaning 0x10 and 0x02 are set and 0x01 is clear. For example, changed = 16 with no
        // padding change gives 16|2 = 18 and may skip. With a change it gives 20, which masks to
        // 16 and always recomposes.
        if ((((changed & 6) == 0 ? changed | (composer.changed(innerPadding) ? 4 : 2) : changed) & 0x13) == 18
                && composer.getSkipping()) {
            // Skipping keeps the box, host and overlays from the last pass unchanged. No
            // remembered value is read or replaced.
            composer.skipToGroupEnd();
        } else {
            // fillMaxSize comes first and padding second, so the box takes the full space and its
            // content is inset by innerPadding.
            Modifier paddedModifier = PaddingKt.padding(
                    SizeKt.fillMaxSize, innerPadding);
            // TopStart alignment places each child at the top-left corner. With
            // propagateMinConstraints false, children are not forced to the box's minimum size.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // The key hash and local map are read before the node is started, so they describe
            // this call site and are ready to write into the node.
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // On the first pass getInserting() is true and a new layout node is made from the
            // factory. On later passes the existing node is reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy, composer);
            Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap, composer);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                Updater.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Updater.set(ComposeUiNode.Companion.getSetModifier(), modifier, composer);
            // Each replace group wraps a single remembered slot, so the four transitions and the
            // graph builder keep fixed slot positions from pass to pass.
            composer.startReplaceGroup(102888580);
            Object rememberedEnter = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The four transition functions have no keys. Each NavigationLambda is created once, when
            // its slot is empty, and is then reused on every pass.
            if (rememberedEnter == empty) {
                // Becomes the enter transition handed to NavHost. Being remembered, it keeps the
                // same instance on every pass.
                rememberedEnter = new NavigationLambda(12);
                composer.updateRememberedValue(rememberedEnter);
            }
            Function1 enterTransition = (Function1) rememberedEnter;
            composer.endReplaceGroup();
            composer.startReplaceGroup(102890275);
            Object rememberedExit = composer.rememberedValue();
            if (rememberedExit == empty) {
                rememberedExit = new NavigationLambda(13);
                composer.updateRememberedValue(rememberedExit);
            }
            Function1 exitTransition = (Function1) rememberedExit;
            composer.endReplaceGroup();
            composer.startReplaceGroup(102892071);
            Object rememberedPopEnter = composer.rememberedValue();
            if (rememberedPopEnter == empty) {
                rememberedPopEnter = new NavigationLambda(14);
                composer.updateRememberedValue(rememberedPopEnter);
            }
            Function1 popEnterTransition = (Function1) rememberedPopEnter;
            composer.endReplaceGroup();
            composer.startReplaceGroup(102893958);
            Object rememberedPopExit = composer.rememberedValue();
            if (rememberedPopExit == empty) {
                rememberedPopExit = new NavigationLambda(15);
                composer.updateRememberedValue(rememberedPopExit);
            }
            Function1 popExitTransition = (Function1) rememberedPopExit;
            composer.endReplaceGroup();
            // This group holds the fifteen checks and the graph builder slot, so both are read in
            // the same place on every pass.
            composer.startReplaceGroup(102903811);
            // Non-short-circuit ORs make every changedInstance() call run on each pass, so the composer always
            // sees the same fifteen checks in the same order.
            boolean dependenciesChanged = composer.changedInstance(model)
                    | composer.changedInstance(session)
                    | composer.changedInstance(navigator)
                    | composer.changedInstance(launcher)
                    | composer.changedInstance(context)
                    | composer.changedInstance(state)
                    | composer.changedInstance(settings)
                    | composer.changedInstance(dialogState)
                    | composer.changedInstance(sheet)
                    | composer.changedInstance(actions)
                    | composer.changedInstance(viewState)
                    | composer.changedInstance(wallet)
                    | composer.changedInstance(clipboard)
                    | composer.changedInstance(permissions)
                    | composer.changedInstance(profile);
            Object rememberedGraph = composer.rememberedValue();
            // Example: if only context is replaced, changedInstance(context) is true, and a new
            // AppNavGraph is built with all current values, including the other fourteen unchanged
            // ones.
            if (dependenciesChanged || rememberedGraph == empty) {
                // balance is passed between wallet and clipboard, an order that differs from the
                // field order, so the argument positions must match AppNavGraph's constructor.
                rememberedGraph = new AppNavGraph(model, session, navigator, launcher, context, state,
                        settings, dialogState, sheet, actions, viewState, wallet, balance, clipboard, permissions,
                        profile);
                composer.updateRememberedValue(rememberedGraph);
            }
            Function1 graphBuilder = (Function1) rememberedGraph;
            composer.endReplaceGroup();
            // The navigation controller and the start route "home" are passed, together with the
            // remembered transitions and graphBuilder. Passing the same instances lets the host
            // treat them as unchanged between passes.
            app.routes.NavHosts.NavHost(navigator, "home", null, null, null, enterTransition, exitTransition, popEnterTransition,
                    popExitTransition, null, graphBuilder, composer, 115015728, 0, 540);
            // The literal 6 is the same change-flag value used for both hosts.
            CardHostKt.CardHost(cardHost, null, composer, 6);
            ToasterKt.Toaster(toaster, composer, 6);
            // Pairs with the startReusableNode() call above and ends the box that holds the host, CardHost and
            // Toaster.
            composer.endNode();
        }
        // Both the skipped and the drawn paths reach this return, so callers always get Unit.
        return Unit.INSTANCE;
    }
}
