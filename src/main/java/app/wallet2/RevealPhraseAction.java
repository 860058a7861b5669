package app.wallet2;

import android.content.Context;

/**
 * Runs once authentication succeeds: starts a new reveal generation, marks the phrase shown and
 * launches the visibility check for that generation.
 */
public final class RevealPhraseAction implements f5.a_2 {
        public final y0.U_2 $errorMessage;
        public final kotlinx.coroutines.CoroutineScope $scope;
        public final y0.Y_2 $visibleSeconds;
        public final y0.U_2 $showPhrase;
        public final androidx.lifecycle.t_2 $lifecycleOwner;
        public final Context $context;
        public final y0.U_2 $phraseState;

        public RevealPhraseAction(
            kotlinx.coroutines.CoroutineScope scope,
            y0.Y_2 visibleSeconds,
            y0.U_2 showPhrase,
            androidx.lifecycle.t_2 lifecycleOwner,
            Context context,
            y0.U_2 phraseState,
            y0.U_2 errorMessage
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
        public final Object a() {
            y0.Y_2 visibleSeconds = this.$visibleSeconds;
            // Every reveal bumps the shared counter, and LifecycleHandler bumps it again on pause
            // or stop, so this value identifies only this reveal.
            int generation = visibleSeconds.h() + 1;
            visibleSeconds.i(generation);
            y0.U_2 showPhrase = this.$showPhrase;
            showPhrase.setValue(Boolean.TRUE);
            Context context = this.$context;
            y0.U_2 phraseState = this.$phraseState;
            y0.U_2 errorMessage = this.$errorMessage;
            androidx.lifecycle.t_2 lifecycleOwner = this.$lifecycleOwner;
            // The task gets the generation, not the live counter, so it keeps the value taken at
            // this reveal.
            CheckPhraseVisibilityLambda task = new CheckPhraseVisibilityLambda(lifecycleOwner, generation, context, showPhrase, visibleSeconds, phraseState, errorMessage, null);
            q5.x_2.u(this.$scope, null, null, task, 3);
            return S4.r_2.a;
        }
    }
