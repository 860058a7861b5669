/*
 * Declares an empty final class with no members.
 */
package ai.pridatra.hd;

public final class EvmDerivation {
}
