package v0;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** IconButtonKt. */
public final class d0_2 {
    private d0_2() {}

    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void b(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
            MutableInteractionSource interactionSource, Function2 content, Composer c, int changed, int defaults) {
        IconButtonKt.IconButton(onClick, modifier == null ? null : modifier, enabled, colors, interactionSource,
                content, c, changed, defaults);
    }
}
