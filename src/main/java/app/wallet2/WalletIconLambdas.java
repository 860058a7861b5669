package app.wallet2;

import composition.ComposableLambda;

public abstract class WalletIconLambdas {
    /**
     * Static final, so a single instance is built at class load and shared by every caller.
     */
    public static final ComposableLambda addIcon = new ComposableLambda(78425503, WalletIcons.addIcon, false);
    public static final ComposableLambda copyIcon = new ComposableLambda(1150068130, WalletIcons.copyIcon, false);
}
