/*
 * Coroutine body that builds device info from the view model's Application through
 * WalletHelpers.buildDeviceInfo and returns it as the coroutine's result.
 */
package app.wallet2;

import ai.pridatra.hd.WalletHelpers;

import java.util.List;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DeviceInfoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
        public final DeveloperViewModel viewModel;

        public DeviceInfoLoader(DeveloperViewModel viewModel, kotlin.coroutines.Continuation completion) {
            // Arity 2 matches the scope and continuation arguments of invoke.
            super(2, completion);
            this.viewModel = viewModel;
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) p1;
            // Each invocation makes a fresh instance through create with the given continuation
            // and runs it with Unit as the starting value.
            return ((DeviceInfoLoader)this.create(scope, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
            return new DeviceInfoLoader(this.viewModel, completion);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // Rethrows if the coroutine was resumed with a failure, so the build does not run.
            ResultKt.throwOnFailure(result);
            List items = WalletHelpers.supportedAssets;
            return WalletHelpers.buildDeviceInfo(this.viewModel.getApplication());
        }
    }
