/*
 * Checks the payment-review rules of PaymentApprovalHelper under Robolectric. The first test
 * covers which combinations of network, testnet flag, Horizon URL and chain id count as testnet
 * violations. The second covers how evidence and risk entries given as JSON become SafetyFinding
 * rows with a tone. The stellar helper builds every Stellar intent from one JSON template, so each
 * case changes one input, and RiskPolicyCapsTest reuses it.
 */
package ai.pridatra.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// The rules need org.json and SharedPreferences only, not the app's own start-up.
@Config(application = android.app.Application.class)
public class PaymentPolicyTest {
  private static final String RECIPIENT = "GAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAWHF";

  /**
   * Wraps a stellar_xlm payment in a pending request that expires 600_000 ms (ten minutes) after
   * the call, so expiry plays no part in these rules. Only network, testnet flag, Horizon URL and
   * amount vary.
   */
  static PaymentIntent stellar(String network, boolean testnet, String horizon, String amount) throws Exception {
    JSONObject payment = new JSONObject().put("rail", "stellar_xlm").put("network", network).put("asset", "XLM")
        .put("amount", amount).put("to", RECIPIENT).put("stellar_testnet", testnet).put("horizon_url", horizon);
    return PaymentIntent.parse(new JSONObject().put("request_id", "r1").put("status", "pending")
        .put("expires_at_ms", System.currentTimeMillis() + 600_000L).put("payment", payment));
  }

  @Test
  public void testnetViolationsCatchNetworkMismatches() throws Exception {
    // The consistent case is testnet network, testnet flag and a local Horizon URL, which gives no
    // violations. Each following Stellar case changes one of these and yields exactly one
    // violation.
    assertTrue(PaymentApprovalHelper.testnetViolations(stellar("stellar_testnet", true, "http://127.0.0.1:8000", "1")).isEmpty());
    assertEquals(1, PaymentApprovalHelper.testnetViolations(stellar("stellar_public", true, "http://127.0.0.1:8000", "1")).size());
    assertEquals(1, PaymentApprovalHelper.testnetViolations(stellar("stellar_testnet", true, "https://horizon.stellar.org", "1")).size());
    assertEquals(1, PaymentApprovalHelper.testnetViolations(stellar("stellar_public", false, "https://horizon-testnet.stellar.org", "1")).size());
    // An EVM intent named base_sepolia but carrying chain id 8453 yields one violation, and its
    // message mentions Base.
    JSONObject evm = new JSONObject().put("payment", new JSONObject().put("network", "base_sepolia").put("asset", "ETH")
        .put("chain_id", 8453).put("to", "0x0000000000000000000000000000000000000001").put("amount", "1"));
    List<String> evmErrors = PaymentApprovalHelper.testnetViolations(PaymentIntent.parse(evm));
    assertEquals(1, evmErrors.size());
    assertTrue(evmErrors.get(0).contains("Base"));
  }

  @Test
  public void truthFieldsTakeTheirToneFromVerification() throws Exception {
    HashMap<String, JSONObject> evidence = new HashMap<>();
    evidence.put("e1", new JSONObject().put("title", "Menu page"));
    // Three entry shapes: a conflicted field tied to evidence e1, an ai_claim_only field with no
    // evidence, and a bare string. The bare string takes the default tone passed as the third
    // argument, here info.
    JSONArray fields = new JSONArray()
        .put(new JSONObject().put("field", "Price").put("value", "12").put("verification_status", "conflicted").put("evidence_id", "e1"))
        .put(new JSONObject().put("field", "Delivery").put("value", "30 min").put("verification_status", "ai_claim_only"))
        .put("Plain claim");
    List<SafetyFinding> rows = PaymentApprovalHelper.parseEvidenceList(fields, evidence, "info");
    assertEquals(3, rows.size());
    assertEquals("danger", rows.get(0).tone);
    // The note is the title of the evidence object mapped under the entry's evidence_id.
    assertEquals("Menu page", rows.get(0).note);
    assertEquals("caution", rows.get(1).tone);
    assertEquals("AI claim only", rows.get(1).verification);
    assertEquals("info", rows.get(2).tone);
    List<SafetyFinding> risks = PaymentApprovalHelper.parseRiskFindings(
        new JSONArray().put(new JSONObject().put("code", "payee_mismatch").put("severity", "error")).put("odd fee"), "caution");
    // A risk finding with severity error becomes danger, while the bare string falls back to the
    // caution default passed in.
    assertEquals("danger", risks.get(0).tone);
    assertEquals("caution", risks.get(1).tone);
    assertTrue(PaymentApprovalHelper.hasMissingContext(new JSONArray().put(new JSONObject().put("code", "context_missing"))));
  }
}
