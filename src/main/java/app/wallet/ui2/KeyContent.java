/*
 * Renders two navigation destinations from one class. Kind 0 shows TransferScreen with the session
 * and callbacks for back, home and a form action. Kind 1 reads "key" from the back stack entry and
 * shows AssetDetailScreen with the model, that key and four callbacks. Each callback is held in
 * the composition and rebuilt only when the instance it captures changes.
 */
package app.wallet.ui2;

import androidx.navigation.NavHostController;
import android.os.BaseBundle;


import app.wallet2.WalletViewModel;
import app.wallet2.TransferViewModel;


import app.screens.SendScreensKt;

import kotlin.Unit;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import runtime.Groups;

/**
 * Destination content that shares one TransferViewModel and one WalletViewModel. The
 * constructor overload picks kind, so argument order decides which screen is shown.
 */
public final class KeyContent implements Function3 {
    /**
     * Only the constructors set it, to 0 or 1. invoke sends every value other than 0 to the asset
     * detail branch.
     */
    public final int kind;
    public final TransferViewModel session;
    public final NavHostController navigator;
    public final WalletViewModel model;

    /**
     * The order (session, navigator, model) gives kind 0, which shows TransferScreen.
     */
    public KeyContent(TransferViewModel session, NavHostController navigator, WalletViewModel model) {
        this.kind = 0;
        this.session = session;
        this.navigator = navigator;
        this.model = model;
    }

    /**
     * The order (model, navigator, session) gives kind 1, which shows AssetDetailScreen for the
     * key argument.
     */
    public KeyContent(WalletViewModel model, NavHostController navigator, TransferViewModel session) {
        this.kind = 1;
        this.model = model;
        this.navigator = navigator;
        this.session = session;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0: {
                // Only the null check uses entry; this branch reads no arguments from it.
                NavBackStackEntry entry = (NavBackStackEntry) p1;
                Composer composer = (Composer) p2;
                Intrinsics.checkNotNullParameter(entry, "it");
                composer.startReplaceGroup(-445149133);
                NavHostController navigator = this.navigator;
                boolean changed = composer.changedInstance(navigator);
                Object remembered = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                // Back is NavigateAction 1, which calls popBackStack(), and home is NavigateAction 2, which
                // calls popBackStack with "home". Each is recreated only when navigator changes.
                if (changed || remembered == empty) {
                    remembered = new NavigateAction(navigator, 1);
                    composer.updateRememberedValue(remembered);
                }
                Function0 backAction = (Function0) remembered;
                // Unlike backAction, the home callback takes its change flag from
                // Groups.nextGroupChanged, called with navigator and its own group key.
                boolean homeChanged = Groups.nextGroupChanged(composer, false, -445146575, navigator);
                Object rememberedHome = composer.rememberedValue();
                if (homeChanged || rememberedHome == empty) {
                    rememberedHome = new NavigateAction(navigator, 2);
                    composer.updateRememberedValue(rememberedHome);
                }
                Function0 homeAction = (Function0) rememberedHome;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-445143063);
                WalletViewModel model = this.model;
                boolean modelChanged = composer.changedInstance(model);
                Object rememberedForm = composer.rememberedValue();
                // The form callback captures model, so only a new model instance rebuilds it. A
                // changed navigator leaves it as is.
                if (modelChanged || rememberedForm == empty) {
                    rememberedForm = new FormAction(model, 3);
                    composer.updateRememberedValue(rememberedForm);
                }
                Function0 formAction = (Function0) rememberedForm;
                composer.endReplaceGroup();
                // TransferScreen gets the session directly. It reaches the model only through
                // formAction.
                SendScreensKt.TransferScreen(this.session, backAction, homeAction, formAction, composer, 0);
                return Unit.INSTANCE;
            }
            default: {
                NavBackStackEntry entry = (NavBackStackEntry) p1;
                Composer composer = (Composer) p2;
                Intrinsics.checkNotNullParameter(entry, "entry");
                BaseBundle bundle = entry.getArguments();
                String key;
                // If there is no arguments bundle, or it has no "key" string, key becomes "".
                // AssetDetailScreen therefore never gets a null key. For example, an entry opened
                // without arguments shows the screen with "".
                if (bundle == null || (key = bundle.getString("key")) == null) {
                    key = "";
                }
                composer.startReplaceGroup(-445132013);
                NavHostController navigator = this.navigator;
                boolean changed = composer.changedInstance(navigator);
                Object remembered = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (changed || remembered == empty) {
                    // Kind 3 calls popBackStack(), so this back callback behaves like kind 1 in
                    // the other branch.
                    remembered = new NavigateAction(navigator, 3);
                    composer.updateRememberedValue(remembered);
                }
                Function0 backAction = (Function0) remembered;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-445129579);
                TransferViewModel session = this.session;
                // The non-short-circuit OR calls changedInstance() for both session and navigator on every pass.
                // The sequence of calls on the composer stays the same whatever the first result
                // is.
                boolean sessionChanged = composer.changedInstance(session) | composer.changedInstance(navigator);
                Object rememberedTransfer = composer.rememberedValue();
                if (sessionChanged || rememberedTransfer == empty) {
                    // The callback captures both session and navigator, so a change to either
                    // rebuilds it.
                    rememberedTransfer = new SendAssetAction(1, session, navigator);
                    composer.updateRememberedValue(rememberedTransfer);
                }
                Function2 transferAction = (Function2) rememberedTransfer;
                boolean receiveChanged = Groups.nextGroupChanged(composer, false, -445122179, navigator);
                Object rememberedReceive = composer.rememberedValue();
                if (receiveChanged || rememberedReceive == empty) {
                    // NavigateAction kind 4 navigates to "receive" with no options.
                    rememberedReceive = new NavigateAction(navigator, 4);
                    composer.updateRememberedValue(rememberedReceive);
                }
                Function0 receiveAction = (Function0) rememberedReceive;
                boolean navigatorChanged = Groups.nextGroupChanged(composer, false, -445119462, navigator);
                Object rememberedNavigator = composer.rememberedValue();
                if (navigatorChanged || rememberedNavigator == empty) {
                    // Rebuilt only when navigator changes, like the other navigator-only callbacks
                    // in this group.
                    rememberedNavigator = new RouteNavigator(navigator, 3);
                    composer.updateRememberedValue(rememberedNavigator);
                }
                Function1 routeNavigator = (Function1) rememberedNavigator;
                composer.endReplaceGroup();
                // model is passed directly. session reaches the screen only inside transferAction.
                app.wallet.assets.AssetScreensKt.AssetDetailScreen(model, key, backAction, transferAction, receiveAction, routeNavigator, composer, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
