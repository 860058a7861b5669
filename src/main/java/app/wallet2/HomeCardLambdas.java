package app.wallet2;

/**
 * Static holders, so each wrapper is built once at class load and shared.
 */
public abstract class HomeCardLambdas {

    public static final G0.c_2 emptyActivityCard = new G0.c_2(1488213681, HomeComposables.EmptyActivityCard, false);

    public static final G0.c_2 emptyActivityItem = new G0.c_2(1809225017, HomeComposables.EmptyActivityItem, false);

    public static final G0.c_2 emptyAgentsCard = new G0.c_2(-1526067765, HomeComposables.EmptyAgentsCard, false);

    public static final G0.c_2 emptyAgentsItem = new G0.c_2(1962425939, HomeComposables.EmptyAgentsItem, false);

    public static final G0.c_2 noAssetCard = new G0.c_2(981539628, HomeComposables.NoAssetCard, false);

    public static final G0.c_2 platformServiceCard = new G0.c_2(984253076, HomeComposables.PlatformServiceCard, false);
    public static final G0.c_2 inboxHeaderItem = new G0.c_2(1830834176, HomeComposables.InboxHeaderItem, false);
    public static final G0.c_2 emptyRequestsCard = new G0.c_2(639784547, HomeComposables.EmptyRequestsCard, false);
    public static final G0.c_2 emptyRequestsItem = new G0.c_2(1378754267, HomeComposables.EmptyRequestsItem, false);
    public static final G0.c_2 securityCard = new G0.c_2(1077150992, HomeComposables.SecurityCard, false);
    public static final G0.c_2 languageSettingsCard = new G0.c_2(-1971850546, HomeComposables.LanguageSettingsCard, false);
}
