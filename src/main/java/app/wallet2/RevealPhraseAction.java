/*
 * Success callback for the phrase prompt: it advances a generation counter and sets the visibility
 * state to true. It then launches CheckPhraseVisibilityLambda in the given scope with that
 * generation and the shared states.
 */
package app.wallet2;

import android.content.Context;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function0;

public final class RevealPhraseAction implements Function0 {
        public final androidx.compose.runtime.MutableState $errorMessage;
        public final kotlinx.coroutines.CoroutineScope $scope;
        public final androidx.compose.runtime.MutableIntState $visibleSeconds;
        public final androidx.compose.runtime.MutableState $showPhrase;
        public final androidx.lifecycle.LifecycleOwner $lifecycleOwner;
        public final Context $context;
        public final androidx.compose.runtime.MutableState $phraseState;

        public RevealPhraseAction(
            kotlinx.coroutines.CoroutineScope scope,
            androidx.compose.runtime.MutableIntState visibleSeconds,
            androidx.compose.runtime.MutableState showPhrase,
            androidx.lifecycle.LifecycleOwner lifecycleOwner,
            Context context,
            androidx.compose.runtime.MutableState phraseState,
            androidx.compose.runtime.MutableState errorMessage
        ) {
            this.$scope = scope;
            this.$visibleSeconds = visibleSeconds;
            this.$showPhrase = showPhrase;
            this.$lifecycleOwner = lifecycleOwner;
            this.$context = context;
            this.$phraseState = phraseState;
            this.$errorMessage = errorMessage;
        }

        @Override
        public final Object invoke() {
            androidx.compose.runtime.MutableIntState visibleSeconds = this.$visibleSeconds;
            // The counter is bumped before the launch so the task holds the new value. For
            // example, counter 3 becomes 4 and the task gets 4; a later bump, such as
            // LifecycleHandler's on pause, leaves the counter at 5, no longer equal to the task's
            // 4.
            int generation = visibleSeconds.getIntValue() + 1;
            visibleSeconds.setIntValue(generation);
            androidx.compose.runtime.MutableState showPhrase = this.$showPhrase;
            showPhrase.setValue(Boolean.TRUE);
            Context context = this.$context;
            androidx.compose.runtime.MutableState phraseState = this.$phraseState;
            androidx.compose.runtime.MutableState errorMessage = this.$errorMessage;
            androidx.lifecycle.LifecycleOwner lifecycleOwner = this.$lifecycleOwner;
            CheckPhraseVisibilityLambda task = new CheckPhraseVisibilityLambda(lifecycleOwner, generation, context, showPhrase, visibleSeconds, phraseState, errorMessage, null);
            // The default start schedules the task right away on the scope's dispatcher; the
            // returned Job is discarded, so this action cannot cancel it.
            BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
            return Unit.INSTANCE;
        }
    }
