package material;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** MaterialThemeKt. */
public final class ThemeProvider {
    private ThemeProvider() {}

    /** MaterialTheme(colorScheme, shapes, typography, content). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void provide(ThemeColors colors, Shapes shapes, Typography typography, Function2 content, Composer c, int changed) {
        MaterialThemeKt.MaterialTheme(colors.real, shapes, typography, content, c, changed, 0);
    }
}
