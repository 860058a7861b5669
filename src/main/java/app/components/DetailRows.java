package app.components;

/** The label/value row (app.util.AppUtils.DetailRow) under the name its callers use. */
public final class DetailRows {
    private DetailRows() {}

    public static void DetailRow(String label, String value, androidx.compose.runtime.Composer c, int changed) {
        app.util.AppUtils.DetailRow(label, value, c, changed);
    }
}
