/*
 * Empty final class that declares no fields or methods.
 */
package ai.pridatra.hd;

public final class SolanaDerivation {}
