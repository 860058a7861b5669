/*
 * Builds an IdentityUi for the identity screen without suspending. It loads WalletState through
 * WalletRepository using the view model's application context. It reads nickname and avatar from
 * the "velarum_identity_prefs" preferences, replacing blank values with defaults, and combines
 * them with the wallet id and the three addresses. invoke returns that IdentityUi directly as the
 * coroutine result.
 */
package app.wallet2;

import ai.pridatra.hd.IdentityUi;
import ai.pridatra.hd.WalletHelpers;
import ai.pridatra.hd.WalletRepository;
import ai.pridatra.hd.WalletState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import java.util.List;
import kotlin.text.StringsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class LoadIdentityEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final IdentityViewModel viewModel;

    public LoadIdentityEffect(IdentityViewModel identityViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = identityViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike a Unit-only body, the result of invokeSuspend, the built IdentityUi, is returned
        // to the caller.
        return ((LoadIdentityEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadIdentityEffect(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List supportedAssets = WalletHelpers.supportedAssets;
        // The application context is used both for the repository load and for the two preference
        // reads.
        Context context = this.viewModel.getApplication();
        WalletState walletState = WalletRepository.INSTANCE.loadWalletState(context);
        // Mode 0 opens the private preferences file; a missing key yields the "" default, and the
        // null check keeps nickname non-null regardless.
        String string = context.getSharedPreferences("velarum_identity_prefs", 0).getString("nickname", "");
        if (string == null) {
            string = "";
        }
        String nickname = string;
        // When StringsKt.isBlank is true for the nickname, it becomes "My Wallet". The avatar is handled
        // the same way below, falling back to "V".
        if (StringsKt.isBlank(nickname)) {
            nickname = "My Wallet";
        }
        String string2 = context.getSharedPreferences("velarum_identity_prefs", 0).getString("avatar", "");
        if (string2 == null) {
            string2 = "";
        }
        // For example, "  " becomes "V", while "A" is kept as it is.
        String avatar = StringsKt.isBlank(string2) ? "V" : string2;
        String walletId = walletState.walletId;
        // Only walletId gets a fallback; the three addresses are passed to IdentityUi exactly as
        // WalletState holds them.
        String walletIdOrEmpty = walletId == null ? "" : walletId;
        return new IdentityUi(nickname, avatar, walletIdOrEmpty, walletState.evmAddress, walletState.solanaAddress, walletState.stellarAddress);
    }
}
