package I;

import androidx.navigation.NavOptions;
import androidx.navigation.NavOptionsBuilderKt;
import kotlin.jvm.functions.Function1;

/** The cached Filled.ContentCopy icon (built on first use by its caller), and NavOptionsBuilderKt. */
public final class e_2 {
    private e_2() {}

    public static X0.f_2 b;

    /** navOptions(optionsBuilder). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static NavOptions H(Function1 optionsBuilder) {
        return NavOptionsBuilderKt.navOptions(optionsBuilder);
    }
}
