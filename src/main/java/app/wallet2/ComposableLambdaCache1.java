package app.wallet2;

/**
 * Static holders, so each wrapper is built once at class load and shared.
 */
public abstract class ComposableLambdaCache1 {

    public static final G0.c_2 emptyActivityCard = new G0.c_2(1488213681, HomeComposables.EmptyActivityCard, false);

    public static final G0.c_2 inboxSectionHeader = new G0.c_2(1809225017, HomeComposables.InboxSectionHeader, false);
    public static final G0.c_2 lambda1 = emptyActivityCard;
}
