/*
 * Empty abstract base extended by DeepLinkAction, OpenConnectInvitation and OpenPayment.
 */
package ai.pridatra.hd;

public abstract class NavigationTarget {}
