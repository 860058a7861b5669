package callback;

import androidx.activity.result.ActivityResultCallback;

/** androidx.activity.result.ActivityResultCallback with onActivityResult renamed onResult. */
public interface Callback extends ActivityResultCallback {
    void onResult(Object result);

    @Override
    default void onActivityResult(Object result) {
        onResult(result);
    }
}
