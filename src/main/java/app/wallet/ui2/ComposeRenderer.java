/*
 * Replays one of several composable calls with two arguments captured in f$0 and f$1 and the
 * change flags captured in $$changed. The calling code supplies a Composer and an Integer.
 * $r8$classId picks which composable runs and fixes what types f$0 and f$1 must have. Each call is
 * one-shot and returns Unit.
 */
package app.wallet.ui2;

import ai.pridatra.hd.NavigationTarget;

import app.screens.InboxScreenKt;

import app.screens.ActivityScreenKt;

import app.screens.WalletShellKt;
import app.screens.NetworksScreenKt;

import app.screens.DossierScreenKt;

import app.util.AppUtils;

import app.wallet.ui.WalletScreens;

import app.wallet.ui3.OnboardingViewModel;

import app.wallet.util.ScreenHelpers;

import app.wallet2.ActivityViewModel;
import app.wallet2.InboxViewModel;
import app.wallet2.InboxDetailViewModel;
import app.wallet2.NetworksViewModel;

import composition.ComposableLambda;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;


import java.util.List;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ComposeRenderer implements Function2 {
    public final int $r8$classId;
    /**
     * These are the change flags of the original call. They are combined with bit 1 before every
     * replay.
     */
    public final int $$changed;
    public final Object f$0;
    public final Object f$1;

    /**
     * The general constructor takes the flags first and the kind second, and stores the two
     * captured arguments in their given order.
     */
    public ComposeRenderer(int i, int classId, Object obj, Object obj2) {
        this.$r8$classId = classId;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.$$changed = i;
    }

    /**
     * This constructor stores the Function0 in f$1 and the other function in f$0, the reverse of
     * its parameter order. It matches kinds whose composable takes the callback second.
     */
    public ComposeRenderer(Function0 action, Function function, int i, int classId) {
        this.$r8$classId = classId;
        this.f$1 = action;
        this.f$0 = function;
        this.$$changed = i;
    }

    // Re-invokes the captured composable with the stored change flags.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                // Calling getClass or intValue on the Integer throws if the composer passed null.
                // Its value is not otherwise used.
                num.getClass();
                // Bit 1 is ORed in and updateChangedFlags adapts the flags for the replayed call.
                // For example, a stored $$changed of 4 is passed as updateChangedFlags(5).
                int adjust = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // Kind 0 needs a NavigationTarget in f$0 and a Function0 in f$1. A mismatched
                // object fails with ClassCastException at these casts.
                WalletShellKt.WalletShell((NavigationTarget) this.f$0, (Function0) this.f$1, composer, adjust);
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                int adjust2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // Kind 1 needs a Modifier and a three-argument composable content function.
                ScreenHelpers.ContentBox((Modifier) this.f$0, (Function3) this.f$1, composer, adjust2);
                return Unit.INSTANCE;
            case 2:
                num.getClass();
                int adjust3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AppUtils.SectionLabel((String) this.f$0, (Modifier) this.f$1, composer, adjust3);
                return Unit.INSTANCE;
            case 3:
                num.intValue();
                int adjust4 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // Kinds 3 and 4 pass a route String or an OnboardingViewModel together with a
                // Function0 callback.
                WalletScreens.WalletNavHost((String) this.f$0, (Function0) this.f$1, composer, adjust4);
                return Unit.INSTANCE;
            case 4:
                num.intValue();
                int adjust5 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                WalletScreens.RecoveryBackupScreen((OnboardingViewModel) this.f$0, (Function0) this.f$1, composer, adjust5);
                return Unit.INSTANCE;
            case 5:
                num.intValue();
                int adjust6 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // Kinds 5, 8, 10 and 11 pair a screen view model in f$0 with its callback in f$1.
                // The inbox kind's callback is a Function1.
                ActivityScreenKt.ActivityScreen((ActivityViewModel) this.f$0, (Function0) this.f$1, composer, 0);
                return Unit.INSTANCE;
            case 6:
                num.getClass();
                int adjust7 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // No composable of this restart group exists in the app and nothing builds this kind.
                return Unit.INSTANCE;
            case 7:
                num.intValue();
                int adjust8 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // No composable of this restart group exists in the app and nothing builds this kind.
                return Unit.INSTANCE;
            case 8:
                num.intValue();
                int adjust9 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                DossierScreenKt.DossierScreen((InboxDetailViewModel) this.f$0, (Function0) this.f$1, composer, 0);
                return Unit.INSTANCE;
            case 9:
                num.getClass();
                int adjust10 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // Kind 9 takes a section title and a ComposableLambda that supplies the section
                // body.
                DossierScreenKt.DossierSection((String) this.f$0, (ComposableLambda) this.f$1, composer, 0);
                return Unit.INSTANCE;
            case 10:
                num.intValue();
                int adjust11 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                InboxScreenKt.InboxScreen((InboxViewModel) this.f$0, (Function1) this.f$1, composer, 0);
                return Unit.INSTANCE;
            case 11:
                num.intValue();
                int adjust12 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                NetworksScreenKt.NetworksScreen((NetworksViewModel) this.f$0, (Function0) this.f$1, composer, 0);
                return Unit.INSTANCE;
            default:
                num.intValue();
                int adjust13 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // No composable of this restart group exists in the app and nothing builds this kind.
                return Unit.INSTANCE;
        }
    }
}
