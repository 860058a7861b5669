package app.trace;

/** dossier.Tasks.TraceStep under the name its restart lambda (SecureActionContent) calls. */
public final class Tasks {
    private Tasks() {}

    public static void TraceStep(int number, ai.pridatra.hd.TraceStepUi step, androidx.compose.runtime.Composer c, int changed) {
        dossier.Tasks.TraceStep(number, step, c, changed);
    }
}
