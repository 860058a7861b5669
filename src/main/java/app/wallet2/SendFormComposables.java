package app.wallet2;

public abstract class SendFormComposables {
    /**
     * Static final, so it is built once at class load and shared.
     */
    public static final G0.c_2 sendFormContent = new G0.c_2(-1971850546, HomeComposables.LanguageSettingsCard, false);
}
