/*
 * Lifecycle observer driven by switchField and four untyped captured objects whose meaning depends
 * on the case. Case 0 casts them to an int state counter, a word-list state, a boolean state and a
 * message state.
 */
package app.wallet2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.collections.EmptyList;

/**
 * Observer chosen by switchField: 0 hides the recovery phrase; any other value does nothing.
 */
public final class LifecycleHandler implements LifecycleEventObserver {
        /**
         * Selects the behavior in onStateChanged; each case's casts assume the matching object
         * types were passed, otherwise a ClassCastException is thrown.
         */
        public final int switchField;
        public final Object sharedObj1;
        public final Object sharedObj2;
        public final Object sharedObj3;
        public final Object sharedObj4;

        public LifecycleHandler(Object sharedObj1, Object sharedObj2, Object sharedObj3, Object sharedObj4, int switchField) {
            this.switchField = switchField;
            this.sharedObj1 = sharedObj1;
            this.sharedObj2 = sharedObj2;
            this.sharedObj3 = sharedObj3;
            this.sharedObj4 = sharedObj4;
        }

        @Override
        public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            switch (switchField) {
                case 0:
                    // Hide the phrase again as soon as the screen leaves the foreground
                    if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_STOP) {
                        androidx.compose.runtime.MutableIntState visibleSeconds = (androidx.compose.runtime.MutableIntState) sharedObj1;
                        // Incrementing the counter makes it differ from the generation captured by
                        // RevealPhraseAction; for example, 4 becomes 5 after a pause.
                        visibleSeconds.setIntValue(visibleSeconds.getIntValue() + 1);
                        // The word list is replaced with the shared empty list, the flag is set to
                        // false and the message is shown.
                        kotlin.collections.EmptyList empty = EmptyList.INSTANCE;
                        ((androidx.compose.runtime.MutableState) sharedObj2).setValue(empty);
                        Boolean hidden = Boolean.FALSE;
                        ((androidx.compose.runtime.MutableState) sharedObj3).setValue(hidden);
                        ((androidx.compose.runtime.MutableState) sharedObj4).setValue("Recovery phrase hidden. Authenticate again to view it.");
                    }
                    return;

                default:
                    return;
            }
        }
    }
