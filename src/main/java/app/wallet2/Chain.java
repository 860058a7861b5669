/*
 * WalletAssets.addressFor switches on these ordinals (0 to 2), so their order matters.
 */
package app.wallet2;

public enum Chain {
    EVM,
    SOLANA,
    STELLAR;
}
