package app.wallet2;

/**
 * Static holders, so each wrapper is built once at class load and shared.
 */
public abstract class ComposableLambdaCache2 {

    public static final G0.c_2 emptyConnectedAgentsCard = new G0.c_2(-1526067765, HomeComposables.EmptyConnectedAgentsCard, false);

    public static final G0.c_2 agentsSectionHeader = new G0.c_2(1962425939, HomeComposables.AgentsSectionHeader, false);
    public static final G0.c_2 lambda1 = emptyConnectedAgentsCard;
    public static final G0.c_2 emptyItem = agentsSectionHeader;
}
