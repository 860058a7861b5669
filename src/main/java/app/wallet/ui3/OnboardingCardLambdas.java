/*
 * Holds the five ComposableLambda wrappers for the onboarding cards, each pairing a fixed integer
 * key with one content function: the four OnboardingCardContent pages and HeroContent. Three
 * fields are set by their initializers and two in the static block.
 */
package app.wallet.ui3;

import composition.ComposableLambda;

public abstract class OnboardingCardLambdas {
    public static final ComposableLambda heroLambda;
    public static final ComposableLambda selfCustodyLambda;
    public static final ComposableLambda backupLambda = new ComposableLambda(1556604822, OnboardingCardContent.pageTwo, false);
    public static final ComposableLambda generateLambda = new ComposableLambda(-1801885345, OnboardingCardContent.pageOne, false);
    public static final ComposableLambda runtimeLambda = new ComposableLambda(1707332209, OnboardingCardContent.pageThree, false);

    static {
        selfCustodyLambda = new ComposableLambda(1268278774, OnboardingCardContent.pageZero, false);
        HeroContent heroContent = HeroContent.INSTANCE;
        heroLambda = new ComposableLambda(570827189, heroContent, false);
    }
}
