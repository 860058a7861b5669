/*
 * Runs one of three jobs chosen by an integer: 0 drains recovery-sync requests on a
 * RelayPushService, 1 performs a scheduled reconnect, and any other value finishes a
 * QrScannerActivity. The target is cast to the class its task expects, so a mismatched pair throws
 * ClassCastException.
 */
package ai.pridatra.hd;

import android.content.ContextWrapper;
import android.util.Log;

import java.util.ArrayList;

public final class ContextTaskRunnable implements Runnable {
			public final int task;
			public final ContextWrapper target;

			public ContextTaskRunnable(ContextWrapper target, int task) {
				this.task = task;
				this.target = target;
			}

			@Override
			public final void run() {
				switch (this.task) {
				case 0:
					RelayPushService service = (RelayPushService) target;
					try {
						while (true) {
							if (service.destroyed) break;
							// getAndSet(false) consumes the pending request, so each pass answers
							// one request and the loop ends once no new request arrived during the
							// previous pass.
							if (!service.syncRequested.getAndSet(false)) {
								break;
							}
							try {
								ArrayList<PaymentIntent> intents;
								// Payment intents are listed while holding RelayClient.cursorLock;
								// the invitations below are listed without it.
								synchronized (RelayClient.cursorLock) {
									intents = RelayClient.listPaymentIntents(service);
								}
								for (PaymentIntent intent : intents) {
									WalletRelayUtils.showPaymentNotification(service, intent);
								}
								for (ConnectInvitation invitation : RelayClient.listConnectInvitations(service)) {
									WalletRelayUtils.showConnectionNotification(service, invitation);
								}
							} catch (Exception error) {
								Log.w("RelayPushService", "authenticated REST recovery sync failed", error);
							}
						}
					} finally {
						// A request that arrived while the loop was finishing starts a new run.
						service.syncRunning.set(false);
						if (!service.destroyed && service.syncRequested.get()) {
							service.startRecoverySync();
						}
					}
					break;
				case 1:
					RelayPushService reconnectService = (RelayPushService) target;
					reconnectService.reconnectScheduled = false;
					if (!reconnectService.destroyed) {
						reconnectService.connect();
					}
					break;
				default:
					((QrScannerActivity) target).finish();
					break;
				}
			}
		}
