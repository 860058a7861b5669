package ai.pridatra.hd;

import callback.Callback;

public final class PermissionResultCallback implements Callback {
    /**
     * A non-Boolean result throws ClassCastException. A null result throws NullPointerException on
     * unboxing.
     */
    @Override
    public final void onResult(Object success) {
        // The result is unboxed but not used.
        ((Boolean) success).booleanValue();
    }
}
