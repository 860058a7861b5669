/*
 * Gives each home-screen piece from HomeComposables one static ComposableLambda, built with its
 * own integer key and false as the third argument. The eleven keys here are all different.
 */
package app.wallet2;

import composition.ComposableLambda;

/**
 * Static holders, so each wrapper is built once at class load and shared.
 */
public abstract class HomeCardLambdas {

    /**
     * Activity, agents and requests each have a card holder and an item holder, and each holder
     * wraps a different HomeComposables member.
     */
    public static final ComposableLambda emptyActivityCard = new ComposableLambda(1488213681, HomeComposables.EmptyActivityCard, false);

    public static final ComposableLambda emptyActivityItem = new ComposableLambda(1809225017, HomeComposables.EmptyActivityItem, false);

    public static final ComposableLambda emptyAgentsCard = new ComposableLambda(-1526067765, HomeComposables.EmptyAgentsCard, false);

    public static final ComposableLambda emptyAgentsItem = new ComposableLambda(1962425939, HomeComposables.EmptyAgentsItem, false);

    /**
     * noAssetCard, platformServiceCard, inboxHeaderItem, securityCard and languageSettingsCard
     * have no paired holder.
     */
    public static final ComposableLambda noAssetCard = new ComposableLambda(981539628, HomeComposables.NoAssetCard, false);

    public static final ComposableLambda platformServiceCard = new ComposableLambda(984253076, HomeComposables.PlatformServiceCard, false);
    public static final ComposableLambda inboxHeaderItem = new ComposableLambda(1830834176, HomeComposables.InboxHeaderItem, false);
    public static final ComposableLambda emptyRequestsCard = new ComposableLambda(639784547, HomeComposables.EmptyRequestsCard, false);
    public static final ComposableLambda emptyRequestsItem = new ComposableLambda(1378754267, HomeComposables.EmptyRequestsItem, false);
    public static final ComposableLambda securityCard = new ComposableLambda(1077150992, HomeComposables.SecurityCard, false);
    public static final ComposableLambda languageSettingsCard = new ComposableLambda(-1971850546, HomeComposables.LanguageSettingsCard, false);
}
