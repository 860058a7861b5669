/*
 * Checks RiskPolicy.evaluate with a Stellar recipient whitelist stored in the pridatra_risk_policy
 * preferences. A whitelisted recipient may go over the single-payment cap, but recorded payments
 * still count toward a daily XLM limit. Intents come from PaymentPolicyTest.stellar, on the
 * testnet with a local Horizon URL.
 */
package ai.pridatra.hd;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RiskPolicyCapsTest {
  private static final String RECIPIENT = "GAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAWHF";

  private static PaymentIntent xlm(String amount) throws Exception {
    return PaymentPolicyTest.stellar("stellar_testnet", true, "http://127.0.0.1:8000", amount);
  }

  /**
   * True when any error's string form contains the text, so tests can match part of a message.
   */
  private static boolean mentions(PolicyResult result, String text) {
    for (Object error : result.errors) if (String.valueOf(error).contains(text)) return true;
    return false;
  }

  @Test
  public void whitelistLiftsTheCapButNotTheDailyLimit() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    context.getSharedPreferences("pridatra_risk_policy", Context.MODE_PRIVATE).edit()
        .putStringSet("stellar_whitelist", Collections.singleton(RECIPIENT.toLowerCase())).commit();
    assertTrue(RiskPolicy.evaluate(context, xlm("600")).valid);
    // After 600 is recorded, a further 400 passes but 400.5 fails. The day's total may reach 1000
    // but not go past it.
    RiskPolicy.recordSuccessfulPayment(context, xlm("600"));
    assertTrue(RiskPolicy.evaluate(context, xlm("400")).valid);
    PolicyResult overDay = RiskPolicy.evaluate(context, xlm("400.5"));
    assertFalse(overDay.valid);
    assertTrue(mentions(overDay, "Daily XLM limit exceeded"));

    // Replacing the whitelist with another entry turns even a 1 XLM payment to RECIPIENT into an
    // error.
    context.getSharedPreferences("pridatra_risk_policy", Context.MODE_PRIVATE).edit()
        .putStringSet("stellar_whitelist", Collections.singleton("GOTHER")).commit();
    assertTrue(mentions(RiskPolicy.evaluate(context, xlm("1")), "not in your local whitelist"));
  }
}
