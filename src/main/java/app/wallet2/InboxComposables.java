package app.wallet2;

public abstract class InboxComposables {
    /**
     * Static final, so it is built once at class load and shared.
     */
    public static final G0.c_2 inboxContent = new G0.c_2(1077150992, HomeComposables.SecuritySettingsCard, false);
}
