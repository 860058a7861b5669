package app.wallet.ui2;

import ai.pridatra.hd.DeepLinkAction;
import ai.pridatra.hd.NavigationTarget;
import ai.pridatra.hd.WalletHelpers;

import android.content.Context;

import coroutines.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.callbacks.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

/**
 * Effect that only checks its inputs. It returns null from invoke rather than Unit.
 */
public final class UriCheckEffect extends SuspendLambda implements Function2 {
    public final Context context;
    public final NavigationTarget walletSource;

    public UriCheckEffect(Context context, NavigationTarget navigationTarget, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.walletSource = navigationTarget;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new UriCheckEffect(this.context, this.walletSource, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((UriCheckEffect) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
        return null;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List list = WalletHelpers.supportedAssets;
        // walletSource must be a DeepLinkAction. Any other NavigationTarget fails this cast with
        // ClassCastException.
        String str = ((DeepLinkAction) this.walletSource).uri;
        // Throws if the context or the link's uri is null.
        Intrinsics.checkNotNullParameter(this.context, "context");
        Intrinsics.checkNotNullParameter(str, "uri");
        return null;
    }
}
