/*
 * Sets up notification channels and then Firebase when the application process starts.
 */
package ai.pridatra.hd;

import android.app.Application;

public final class VelarumPayApplication extends Application {
  @Override
  public void onCreate() {
    super.onCreate();
    WalletRelayUtils.createNotificationChannels(this);
    PaymentApprovalHelper.initFirebase(this);
  }
}
