package v0;

import androidx.compose.material3.BadgeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

/** BadgeKt. */
public final class d_2 {
    private d_2() {}

    /** BadgedBox(badge, modifier, content); a null modifier is the default one. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void b(Function3 badge, Modifier modifier, Function3 content, Composer c, int changed) {
        BadgeKt.BadgedBox(badge, modifier == null ? null : modifier, content, c, changed, modifier == null ? 2 : 0);
    }
}
