package ai.pridatra.hd;

import androidx.activity.result.ActivityResultCallback;

public final class PermissionResultCallback implements ActivityResultCallback {
    /**
     * A non-Boolean result throws ClassCastException. A null result throws NullPointerException on
     * unboxing.
     */
    @Override
    public final void onActivityResult(Object success) {
        // The result is unboxed but not used.
        ((Boolean) success).booleanValue();
    }
}
