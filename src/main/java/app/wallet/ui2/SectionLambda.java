/*
 * Supplies the body for seven navigation destinations, one per kind, each called with the back
 * stack entry, the Composer and change bits. Every branch wraps the NavHostController in small
 * action objects, caches them in the composition and passes them to one screen. These are a
 * settings menu with seven callbacks, a security screen with two, an asset search with a back
 * action and a select function, and single-callback info, language, notifications and device risk
 * screens. Cached actions are rebuilt only when the controller instance changes. The back stack
 * entry is checked for null, but its arguments are never read.
 */
package app.wallet.ui2;

import androidx.navigation.NavHostController;

import app.wallet.info.InfoScreens;

import app.wallet.ui.WalletScreens;

import app.wallet.util.ScreenHelpers;


import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import runtime.Groups;

// Each kind remembers the navigation callbacks for one destination and shows its screen.
public final class SectionLambda implements Function3 {
    /**
     * Picks the destination in invoke: kinds 0 to 5 have their own cases, and any other value
     * gives the device risk screen.
     */
    public final int kind;
    /**
     * This is the controller that every cached action captures, and it is the only state shared
     * between kinds.
     */
    public final NavHostController session;

    public SectionLambda(NavHostController session, int kind) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public final Object invoke(Object scope, Object composerObj, Object changed) {
        switch (this.kind) {
            case 0:
                {
                    androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) scope;
                    Composer composer = (Composer) composerObj;
                    ((Number) changed).intValue();
                    // Fails fast with Kotlin's parameter null check when the entry is null, before
                    // any group is opened.
                    Intrinsics.checkNotNullParameter(entry, "it");
                    // All seven remembered actions live in one replace group, so their slots keep
                    // a fixed order across recompositions.
                    composer.startReplaceGroup(-444961709);
                    NavHostController session1 = session;
                    // changedInstance compares by identity, so only a different controller object
                    // rebuilds the action, and an equal one does not.
                    boolean changedFirst = composer.changedInstance(session1);
                    Object cachedFirst = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (changedFirst || cachedFirst == empty) {
                        // The menu uses codes 14 to 20 in argument order. Reordering the codes or
                        // the arguments to SettingsMenu swaps which menu item does what.
                        cachedFirst = new RouteClickAction(session1, 14);
                        composer.updateRememberedValue(cachedFirst);
                    }
                    Function0 onFirst = (Function0) cachedFirst;
                    // Each following action is keyed on the same controller, so all seven are
                    // replaced together or not at all.
                    boolean changedSecond = Groups.nextGroupChanged(composer, false, -444959298, session1);
                    Object cachedSecond = composer.rememberedValue();
                    if (changedSecond || cachedSecond == empty) {
                        cachedSecond = new RouteClickAction(session1, 15);
                        composer.updateRememberedValue(cachedSecond);
                    }
                    Function0 onSecond = (Function0) cachedSecond;
                    boolean changedThird = Groups.nextGroupChanged(composer, false, -444956546, session1);
                    Object cachedThird = composer.rememberedValue();
                    if (changedThird || cachedThird == empty) {
                        cachedThird = new RouteClickAction(session1, 16);
                        composer.updateRememberedValue(cachedThird);
                    }
                    Function0 onThird = (Function0) cachedThird;
                    boolean changedFourth = Groups.nextGroupChanged(composer, false, -444953629, session1);
                    Object cachedFourth = composer.rememberedValue();
                    if (changedFourth || cachedFourth == empty) {
                        cachedFourth = new RouteClickAction(session1, 17);
                        composer.updateRememberedValue(cachedFourth);
                    }
                    Function0 onFourth = (Function0) cachedFourth;
                    boolean changedFifth = Groups.nextGroupChanged(composer, false, -444950490, session1);
                    Object cachedFifth = composer.rememberedValue();
                    if (changedFifth || cachedFifth == empty) {
                        cachedFifth = new RouteClickAction(session1, 18);
                        composer.updateRememberedValue(cachedFifth);
                    }
                    Function0 onFifth = (Function0) cachedFifth;
                    boolean changedSixth = Groups.nextGroupChanged(composer, false, -444947457, session1);
                    Object cachedSixth = composer.rememberedValue();
                    if (changedSixth || cachedSixth == empty) {
                        cachedSixth = new RouteClickAction(session1, 19);
                        composer.updateRememberedValue(cachedSixth);
                    }
                    Function0 onSixth = (Function0) cachedSixth;
                    boolean changedSeventh = Groups.nextGroupChanged(composer, false, -444944674, session1);
                    Object cachedSeventh = composer.rememberedValue();
                    if (changedSeventh || cachedSeventh == empty) {
                        cachedSeventh = new RouteClickAction(session1, 20);
                        composer.updateRememberedValue(cachedSeventh);
                    }
                    Function0 onSeventh = (Function0) cachedSeventh;
                    // Closing the group before SettingsMenu keeps the menu's own slots outside the
                    // block of cached actions.
                    composer.endReplaceGroup();
                    ScreenHelpers.SettingsMenu(onFirst, onSecond, onThird, onFourth, onFifth, onSixth, onSeventh, composer, 0);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) scope;
                    Composer composer = (Composer) composerObj;
                    ((Number) changed).intValue();
                    Intrinsics.checkNotNullParameter(entry, "it");
                    composer.startReplaceGroup(-444937773);
                    NavHostController session1 = session;
                    boolean changedFirst = composer.changedInstance(session1);
                    Object cachedFirst = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (changedFirst || cachedFirst == empty) {
                        // The security screen gets codes 21 and 22 in argument order, keyed on the
                        // controller in the same way as the menu.
                        cachedFirst = new RouteClickAction(session1, 21);
                        composer.updateRememberedValue(cachedFirst);
                    }
                    Function0 onFirst = (Function0) cachedFirst;
                    boolean changedSecond = Groups.nextGroupChanged(composer, false, -444935163, session1);
                    Object cachedSecond = composer.rememberedValue();
                    if (changedSecond || cachedSecond == empty) {
                        cachedSecond = new RouteClickAction(session1, 22);
                        composer.updateRememberedValue(cachedSecond);
                    }
                    Function0 onSecond = (Function0) cachedSecond;
                    composer.endReplaceGroup();
                    ScreenHelpers.SecurityScreen(onFirst, onSecond, composer, 0);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) scope;
                    Composer composer = (Composer) composerObj;
                    ((Number) changed).intValue();
                    Intrinsics.checkNotNullParameter(entry, "it");
                    composer.startReplaceGroup(-444928557);
                    NavHostController session1 = session;
                    boolean navChanged = composer.changedInstance(session1);
                    Object cached = composer.rememberedValue();
                    // The empty sentinel is read inline here, but the check is the same as in the
                    // earlier kinds and builds the action on the first composition.
                    if (navChanged || cached == Composer.Companion.getEmpty()) {
                        cached = new RouteClickAction(session1, 23);
                        composer.updateRememberedValue(cached);
                    }
                    Function0 onAction = (Function0) cached;
                    composer.endReplaceGroup();
                    InfoScreens.InfoScreen(onAction, composer, 0);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) scope;
                    Composer composer = (Composer) composerObj;
                    ((Number) changed).intValue();
                    Intrinsics.checkNotNullParameter(entry, "it");
                    composer.startReplaceGroup(-444924045);
                    NavHostController session1 = session;
                    boolean navChanged = composer.changedInstance(session1);
                    Object cached = composer.rememberedValue();
                    if (navChanged || cached == Composer.Companion.getEmpty()) {
                        // The language screen uses code 25. Each single-action kind opens one
                        // group, remembers one action and closes the group before calling its
                        // screen.
                        cached = new RouteClickAction(session1, 25);
                        composer.updateRememberedValue(cached);
                    }
                    Function0 onAction = (Function0) cached;
                    composer.endReplaceGroup();
                    ScreenHelpers.LanguageScreen(onAction, composer, 0);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) scope;
                    Composer composer = (Composer) composerObj;
                    ((Number) changed).intValue();
                    Intrinsics.checkNotNullParameter(entry, "it");
                    composer.startReplaceGroup(-444920333);
                    NavHostController session1 = session;
                    boolean navChanged = composer.changedInstance(session1);
                    Object cached = composer.rememberedValue();
                    if (navChanged || cached == Composer.Companion.getEmpty()) {
                        // Code 26 feeds the notifications screen, and a new controller instance
                        // rebuilds the action as in the other kinds.
                        cached = new RouteClickAction(session1, 26);
                        composer.updateRememberedValue(cached);
                    }
                    Function0 onAction = (Function0) cached;
                    composer.endReplaceGroup();
                    ScreenHelpers.NotificationsScreen(onAction, composer, 0);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) scope;
                    Composer composer = (Composer) composerObj;
                    ((Number) changed).intValue();
                    Intrinsics.checkNotNullParameter(entry, "it");
                    composer.startReplaceGroup(-445112397);
                    NavHostController session1 = session;
                    boolean navChanged = composer.changedInstance(session1);
                    Object cached = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (navChanged || cached == empty) {
                        // This kind uses NavigateAction instead of RouteClickAction, so its code 5
                        // is read by a different class from the RouteClickAction codes above.
                        cached = new NavigateAction(session1, 5);
                        composer.updateRememberedValue(cached);
                    }
                    Function0 onAction = (Function0) cached;
                    // The select function is keyed on the same controller, so onAction and
                    // onSelect are rebuilt together.
                    boolean selectChanged = Groups.nextGroupChanged(composer, false, -445110989, session1);
                    Object selectCached = composer.rememberedValue();
                    if (selectChanged || selectCached == empty) {
                        // onSelect is an Function1, unlike the other callbacks here, and AssetSearchScreen
                        // takes it as its second argument.
                        selectCached = new RouteNavigator(session1, 4);
                        composer.updateRememberedValue(selectCached);
                    }
                    Function1 onSelect = (Function1) selectCached;
                    composer.endReplaceGroup();
                    ScreenHelpers.AssetSearchScreen(onAction, onSelect, composer, 0);
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) scope;
                    Composer composer = (Composer) composerObj;
                    ((Number) changed).intValue();
                    Intrinsics.checkNotNullParameter(entry, "it");
                    // Runs for any kind that is not 0 to 5, including negative values.
                    composer.startReplaceGroup(1350448052);
                    NavHostController session1 = session;
                    boolean navChanged = composer.changedInstance(session1);
                    Object cached = composer.rememberedValue();
                    if (navChanged || cached == Composer.Companion.getEmpty()) {
                        // This 16 is read by NavigateAction while kind 0's 16 is read by
                        // RouteClickAction. Because the classes differ, the same number need not
                        // mean the same action.
                        cached = new NavigateAction(session1, 16);
                        composer.updateRememberedValue(cached);
                    }
                    Function0 onAction = (Function0) cached;
                    composer.endReplaceGroup();
                    // The device risk screen gets its one cached action and no data from the
                    // entry.
                    WalletScreens.DeviceRiskScreen(onAction, composer, 0);
                    return Unit.INSTANCE;
                }
        }
    }
}
