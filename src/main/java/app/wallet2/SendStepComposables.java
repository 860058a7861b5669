package app.wallet2;

public abstract class SendStepComposables {
    /**
     * Built once at class load. Only three of the four steps have a holder here.
     */
    public static final G0.c_2 stepEntryContent = new G0.c_2(1830834176, HomeComposables.InboxHeader, false);
    public static final G0.c_2 stepRiskContent = new G0.c_2(639784547, HomeComposables.EmptyRequestsCard, false);
    public static final G0.c_2 stepConfirmContent = new G0.c_2(1378754267, HomeComposables.SecurityPanelHeader, false);
    public static final G0.c_2 headerItem = stepEntryContent;
    public static final G0.c_2 emptyItem = stepConfirmContent;
}
