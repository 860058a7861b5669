/*
 * Empty abstract base class that declares no fields or methods.
 */
package ai.pridatra.hd;

public abstract class WalletRouteState {
}
