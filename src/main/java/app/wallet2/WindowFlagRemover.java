/*
 * Cleanup run when a disposable effect leaves composition. It empties the phrase word list,
 * unregisters the lifecycle observer and clears FLAG_SECURE on the window, which allows
 * screenshots and recent-apps previews of the window again.
 */
package app.wallet2;

import android.view.Window;
import kotlin.collections.EmptyList;
import androidx.compose.runtime.DisposableEffectResult;

public final class WindowFlagRemover implements DisposableEffectResult {
        public final androidx.lifecycle.LifecycleOwner $lifecycleOwner;
        public final LifecycleHandler observer;
        public final Window $window;
        public final androidx.compose.runtime.MutableState phraseWords;

        public WindowFlagRemover(androidx.lifecycle.LifecycleOwner lifecycleOwner, LifecycleHandler observer, Window window, androidx.compose.runtime.MutableState phraseWords) {
            this.$lifecycleOwner = lifecycleOwner;
            this.observer = observer;
            this.$window = window;
            this.phraseWords = phraseWords;
        }

        @Override
        public final void dispose() {
            kotlin.collections.EmptyList empty = EmptyList.INSTANCE;
            this.phraseWords.setValue(empty);
            this.$lifecycleOwner.getLifecycle().removeObserver(this.observer);
            Window window = this.$window;
            // A null window is skipped; the word list and the observer are still handled first.
            if (window != null) {
                window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE);
            }

        }
    }
