package k6;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;

/** The cached Icons.Filled.Add. */
public final class k_2 {
    private k_2() {}

    public static X0.f_2 c_3 = new X0.f_2(AddKt.getAdd(Icons.Filled.INSTANCE));
}
