/*
 * Coroutine body that saves a nickname and an avatar string into the private SharedPreferences
 * file velarum_identity_prefs under the keys nickname and avatar, trimming each first. The two
 * values go through separate editors applied one after the other, so they are not written
 * atomically. invoke builds a fresh instance, runs it and always returns Unit, discarding what
 * invokeSuspend returns.
 */
package app.wallet2;

import kotlin.jvm.functions.Function2;
import ai.pridatra.hd.WalletHelpers;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import java.util.List;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class SaveIdentityAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $avatar;
    public final String $name;
    public final IdentityViewModel this$0;

    public SaveIdentityAction(IdentityViewModel identityViewModel, String name, String avatar, Continuation continuation) {
        super(2, continuation);
        this.this$0 = identityViewModel;
        this.$name = name;
        this.$avatar = avatar;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        IdentityViewModel identityViewModel = this.this$0;
        String name = this.$name;
        String avatar = this.$avatar;
        return new SaveIdentityAction(identityViewModel, name, avatar, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SaveIdentityAction saveIdentityAction = (SaveIdentityAction) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The returned value is ignored; this body contains no suspending call, so it finishes
        // within this call.
        saveIdentityAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        List supportedAssets = WalletHelpers.supportedAssets;
        IdentityViewModel identityViewModel = this.this$0;
        String name = this.$name;
        Context nicknameContext = identityViewModel.getApplication();
        Intrinsics.checkNotNullParameter(name, "name");
        // Mode 0 is Context.MODE_PRIVATE; apply updates the in-memory values now and writes to
        // disk in the background, so no I/O result is reported.
        nicknameContext.getSharedPreferences("velarum_identity_prefs", 0).edit().putString("nickname", StringsKt.trim(name).toString()).apply();
        String avatar = this.$avatar;
        Context avatarContext = this.this$0.getApplication();
        // A null avatar throws here, after the nickname has already been applied.
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        avatarContext.getSharedPreferences("velarum_identity_prefs", 0).edit().putString("avatar", StringsKt.trim(avatar).toString()).apply();
        return Unit.INSTANCE;
    }
}
