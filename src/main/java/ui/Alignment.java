package ui;

/** The Alignment.Companion values. */
public final class Alignment {
    private Alignment() {}

    public static final K0.e_2 Start = K0.b_2.l;
    public static final K0.f_2 Top = K0.b_2.j;
    public static final K0.f_2 CenterVertically = K0.b_2.k;
}
