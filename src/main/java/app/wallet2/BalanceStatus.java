/*
 * Enumerates five balance states: available, zero, inactive, error and unknown.
 */
package app.wallet2;

public enum BalanceStatus {
    AVAILABLE,
    ZERO,
    INACTIVE,
    ERROR,
    UNKNOWN
}
