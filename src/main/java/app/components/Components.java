package app.components;

public final class Components {
    private Components() {}

    public static void ActionButton(String label, boolean enabled, kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer c, int changed) {
        app.components.SharedComponentsKt.ActionButton(label, onClick, null, enabled, true, c, 0);
    }
}
