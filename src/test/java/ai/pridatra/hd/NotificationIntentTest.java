/*
 * Checks that the extra on a tap intent becomes the activity's intentState value. It covers both
 * the intent that starts the activity and one that reaches an activity already created.
 */
package ai.pridatra.hd;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A notification's tap intent (payment request or connect invitation) reaches MainComposeActivity.intentState. */
@RunWith(RobolectricTestRunner.class)
public class NotificationIntentTest {
    /**
     * Builds an explicit intent to the main activity carrying one string extra.
     */
    private static Intent open(String extra, String id) {
        return new Intent(RuntimeEnvironment.getApplication(), MainComposeActivity.class).putExtra(extra, id);
    }

    @Test
    public void paymentRequestIntentOpensThePayment() {
        MainComposeActivity activity = Robolectric.buildActivity(MainComposeActivity.class,
                open("ai.pridatra.hd.OPEN_PAYMENT_INTENT_ID", " pi_42 ")).create().get();
        assertEquals(new OpenPayment("pi_42"), activity.intentState.getValue());
    }

    @Test
    public void connectInvitationIntentReachesARunningActivity() {
        ActivityController<MainComposeActivity> controller = Robolectric.buildActivity(MainComposeActivity.class).create();
        // Created without any extra, the state is idle until the new intent arrives.
        assertEquals(IdleState.INSTANCE, controller.get().intentState.getValue());
        controller.newIntent(open("com.velarumpay.wallet.OPEN_CONNECT_INVITATION_ID", "inv_7"));
        assertEquals(new OpenConnectInvitation("inv_7"), controller.get().intentState.getValue());
    }
}
