package f;

/** The app palette, app.theme.AppColors, under the name these files read. */
public final class Colors extends app.theme.Palette {
    public Colors() {}
}
