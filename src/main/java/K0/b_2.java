package K0;

import androidx.compose.ui.Alignment;

/** The Alignment.Companion values. */
public final class b_2 {
    private b_2() {}

    public static final Alignment a = Alignment.Companion.getTopStart();
    public static final Alignment e = Alignment.Companion.getCenter();
    public static final f_2 j = new f_2(Alignment.Companion.getTop());
    public static final f_2 k = new f_2(Alignment.Companion.getCenterVertically());
    public static final e_2 l = new e_2(Alignment.Companion.getStart());
    public static final e_2 m = new e_2(Alignment.Companion.getCenterHorizontally());
}
