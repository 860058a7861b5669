/*
 * Action behind the reveal button: unless the phrase is already visible, it clears any earlier
 * error and starts a biometric prompt titled "View recovery phrase". A successful prompt runs
 * RevealPhraseAction, which shows the phrase and starts its timing task. A failure runs
 * UiActionTask over the phrase, visibility and error states. The captured states are shared with
 * those two actions and with the screen, so all of them see the same values.
 */
package app.wallet2;

import android.content.Context;

import app.wallet.UiActionTask;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function0;

public final class RecoveryPhraseAuthAction extends FunctionReferenceImpl implements Function0 {
        public final androidx.fragment.app.FragmentActivity activity;
        public final androidx.compose.runtime.MutableState showPhrase;
        public final androidx.compose.runtime.MutableState errorMessage;
        public final kotlinx.coroutines.CoroutineScope scope;
        public final androidx.compose.runtime.MutableIntState visibleSeconds;
        public final androidx.lifecycle.LifecycleOwner lifecycleOwner;
        public final Context context;
        public final androidx.compose.runtime.MutableState phraseState;

        public RecoveryPhraseAuthAction(androidx.fragment.app.FragmentActivity activity, androidx.compose.runtime.MutableState showPhrase, androidx.compose.runtime.MutableState errorMessage, kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableIntState visibleSeconds,
                androidx.lifecycle.LifecycleOwner lifecycleOwner, Context context, androidx.compose.runtime.MutableState phraseState) {
            // Arity 0 matches invoke; the name and JVM signature describe the function this
            // reference points to.
            super(0, kotlin.jvm.internal.Intrinsics.Kotlin.class, "authenticateAndReveal", "RecoveryPhraseScreen$authenticateAndReveal(Landroidx/fragment/app/FragmentActivity;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableIntState;Landroidx/lifecycle/LifecycleOwner;Landroid/content/Context;Landroidx/compose/runtime/MutableState;)V", 0);
            this.activity = activity;
            this.showPhrase = showPhrase;
            this.errorMessage = errorMessage;
            this.scope = scope;
            this.visibleSeconds = visibleSeconds;
            this.lifecycleOwner = lifecycleOwner;
            this.context = context;
            this.phraseState = phraseState;
        }

        @Override
        public final Object invoke() {
            androidx.compose.runtime.MutableState showPhrase = this.showPhrase;
            // The value is unboxed as Boolean, so a null or non-Boolean value throws; when it is
            // already true, the call returns without prompting again.
            if (!(Boolean) showPhrase.getValue()) {
                androidx.compose.runtime.MutableState errorMessage = this.errorMessage;
                // The error is cleared before the prompt so a message from an earlier attempt does
                // not linger during this one.
                errorMessage.setValue(null);
                kotlinx.coroutines.CoroutineScope scope = this.scope;
                Context context = this.context;
                androidx.compose.runtime.MutableState phraseState = this.phraseState;
                androidx.compose.runtime.MutableIntState visibleSeconds = this.visibleSeconds;
                androidx.lifecycle.LifecycleOwner lifecycleOwner = this.lifecycleOwner;
                // Both callbacks are built before authenticate and capture the same state objects,
                // so whichever outcome fires updates the states this screen reads.
                RevealPhraseAction onSuccess = new RevealPhraseAction(scope, visibleSeconds, showPhrase, lifecycleOwner, context, phraseState, errorMessage);
                UiActionTask onFailure = new UiActionTask(phraseState, showPhrase, errorMessage, 6);
                BiometricAuthenticator.authenticate(this.activity, "View recovery phrase", "Confirm your identity to view the phrase on this device", onSuccess, onFailure);
            }

            return Unit.INSTANCE;
        }
    }
