package app.wallet.ui3;

/**
 * All fields are built once when the class loads. Field initialisers and the static block run in
 * textual order.
 */
public abstract class OnboardingCardLambdas {
    public static final G0.c_2 heroLambda;
    public static final G0.c_2 selfCustodyLambda;
    public static final G0.c_2 backupLambda = new G0.c_2(1556604822, OnboardingCardContent.pageTwo, false);
    public static final G0.c_2 generateLambda = new G0.c_2(-1801885345, OnboardingCardContent.pageOne, false);
    public static final G0.c_2 runtimeLambda = new G0.c_2(1707332209, OnboardingCardContent.pageThree, false);

    static {
        // Set after the three initialisers above, since static blocks run in source order.
        selfCustodyLambda = new G0.c_2(1268278774, OnboardingCardContent.pageZero, false);
        HeroContent heroContent = HeroContent.INSTANCE;
        heroLambda = new G0.c_2(570827189, heroContent, false);
    }
}
