package app.wallet2;

import ai.pridatra.hd.ResultCallback;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One observer type with two behaviours chosen by switchField: 0 hides the recovery phrase, any
 * other value relays stored results for one key.
 */
public final class LifecycleHandler implements androidx.lifecycle.r_2 {
        public final int $switchField;
        public final Object sharedObj1;
        public final Object sharedObj2;
        public final Object sharedObj3;
        public final Object sharedObj4;

        public LifecycleHandler(Object sharedObj1, Object sharedObj2, Object sharedObj3, Object sharedObj4, int switchField) {
            this.$switchField = switchField;
            this.sharedObj1 = sharedObj1;
            this.sharedObj2 = sharedObj2;
            this.sharedObj3 = sharedObj3;
            this.sharedObj4 = sharedObj4;
        }

        @Override
        public final void f(androidx.lifecycle.t_2 source, androidx.lifecycle.n_2 event) {
            switch ($switchField) {
                case 0:
                    // Hide the phrase again as soon as the screen leaves the foreground
                    if (event == androidx.lifecycle.n_2.ON_PAUSE || event == androidx.lifecycle.n_2.ON_STOP) {
                        y0.Y_2 visibleSeconds = (y0.Y_2) sharedObj1;
                        // Bumping the counter leaves any running reveal task holding an older
                        // generation than the current one.
                        visibleSeconds.i(visibleSeconds.h() + 1);
                        kotlin.collections.EmptyList empty = T4.x_2.a;
                        ((y0.U_2) sharedObj2).setValue(empty);
                        Boolean hidden = Boolean.FALSE;
                        ((y0.U_2) sharedObj3).setValue(hidden);
                        ((y0.U_2) sharedObj4).setValue("Recovery phrase hidden. Authenticate again to view it.");
                    }
                    return;

                default:
                    {
                        h.m_2 registry = (h.m_2) sharedObj1;
                        g5.i_2.f(registry, "this$0");
                        String key = (String) sharedObj2;
                        ResultCallback callback = (ResultCallback) sharedObj3;
                        l.b_2 contract = (l.b_2) sharedObj4;
                        androidx.lifecycle.n_2 start = androidx.lifecycle.n_2.ON_START;
                        Map callbacks = registry.e;
                        // The callback is registered before stored results are delivered, so it is
                        // in place when they arrive.
                        if (start == event) {
                            callbacks.put(key, new k.c_2(callback, contract));
                            LinkedHashMap parsedResults = registry.f;
                            if (parsedResults.containsKey(key)) {
                                Object parsed = parsedResults.get(key);
                                // Each stored result is removed before its callback runs, so it is
                                // delivered at most once.
                                parsedResults.remove(key);
                                callback.onResult(parsed);
                            }
                            Bundle pendingResults = registry.g;
                            // Pending raw results are converted through the contract with their
                            // result code before delivery.
                            k.a_2 pending = (k.a_2) a.a_2.t(key, pendingResults);
                            if (pending != null) {
                                pendingResults.remove(key);
                                int resultCode = pending.a;
                                callback.onResult(contract.D(pending.b, resultCode));
                            }
                        } else if (androidx.lifecycle.n_2.ON_STOP == event) {
                            callbacks.remove(key);
                        } else if (androidx.lifecycle.n_2.ON_DESTROY == event) {
                            registry.e(key);
                        }
                        return;
                    }
            }
        }
    }
