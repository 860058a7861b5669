/*
 * Background WorkManager job that pulls pending payment intents and connection invitations from
 * the relay and posts a notification for each. Payment listing runs while holding
 * RelayClient.cursorLock, so it cannot overlap other code that takes that lock. Any exception
 * sends the job into the retry path.
 */
package ai.pridatra.hd;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.List;

public final class PaymentSyncWorker extends Worker {
    public PaymentSyncWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        try {
            List<PaymentIntent> payments;
            // The lock covers only the listing; notifications are posted after it is released.
            synchronized (RelayClient.cursorLock) { payments = RelayClient.listPaymentIntents(context); }
            for (PaymentIntent payment : payments) {
                WalletRelayUtils.showPaymentNotification(context, payment);
            }
            for (ConnectInvitation invitation : RelayClient.listConnectInvitations(context)) {
                WalletRelayUtils.showConnectionNotification(context, invitation);
            }
            return Result.success();
        } catch (Exception e) {
            Log.w("VelarumFcm", "authenticated REST compensation sync failed", e);
            // getRunAttemptCount starts at 0, so runs 0 through 3 ask for a retry and the fifth
            // run, count 4, gives up with failure.
            return getRunAttemptCount() + 1 < 5 ? Result.retry() : Result.failure();
        }
    }
}
