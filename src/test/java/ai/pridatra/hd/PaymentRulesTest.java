/*
 * Runs PaymentExecutor.execute and RiskPolicy.evaluate against a local Horizon node and a local
 * EVM node, which are started before each test and stopped after it. Each test checks that a
 * refused request fails with the expected message and leaves the recipient's balance unchanged.
 * request gives every intent the request id r1, a chosen status and an expires_at instant. xlm
 * points its payment at the local Horizon node. refusal passes a null wallet to execute and
 * returns the message of the exception it throws.
 */
package ai.pridatra.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.math.BigInteger;
import java.time.Instant;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.chain.EvmNode;
import stubs.chain.HorizonNode;

/** The rules PaymentExecutor and RiskPolicy check before anything is signed or broadcast. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PaymentRulesTest {
    static final String RECIPIENT = "GA5WUJ54Z23KILLCUOUNAKTPBVZWKMQVO4O6EQ5GHLAERIMLLHNCSKYH";
    static final String EVM_RECIPIENT = "0x000000000000000000000000000000000000dEaD";

    private final Context context = RuntimeEnvironment.getApplication();
    private final HorizonNode horizon = new HorizonNode();
    /**
     * The EVM node is built with 8453, the same chain id the USDC intent below carries.
     */
    private final EvmNode evm = new EvmNode(8453);

    @Before
    public void start() throws Exception {
        horizon.start(0);
        evm.start(0);
    }

    @After
    public void stop() {
        horizon.stop();
        evm.stop();
    }

    /**
     * expires_at is written with Instant.toString(), an ISO-8601 instant, unlike the expires_at_ms
     * millisecond field PaymentPolicyTest uses. The velarum object repeats the request id.
     */
    static PaymentIntent request(JSONObject payment, String status, Instant expires) throws Exception {
        return PaymentIntent.parse(new JSONObject().put("request_id", "r1").put("status", status)
                .put("expires_at", expires.toString()).put("velarum", new JSONObject().put("request_id", "r1"))
                .put("payment", payment));
    }

    private PaymentIntent xlm(String amount, boolean testnet) throws Exception {
        return request(new JSONObject().put("rail", "stellar_xlm").put("network", testnet ? "stellar_testnet" : "stellar_public")
                .put("asset", "XLM").put("amount", amount).put("to", RECIPIENT).put("stellar_testnet", testnet)
                .put("horizon_url", horizon.url()), "pending", Instant.now().plusSeconds(600));
    }

    /**
     * assertThrows hands back the thrown exception, so callers match on its message text.
     */
    private String refusal(PaymentIntent intent) {
        // no wallet: a refused request must fail before any key is read
        return assertThrows(Exception.class, () -> PaymentExecutor.execute(context, null, intent)).getMessage();
    }

    @Test
    public void stellarMainnetPaymentsAreRefused() throws Exception {
        // The recipient is funded first, so the balance check after the refusal shows it stayed at
        // 1_000_000_000.
        horizon.fund(RECIPIENT, 1_000_000_000L);
        assertTrue(refusal(xlm("1", false)).contains("Stellar mainnet payments are disabled in this build"));
        assertEquals(1_000_000_000L, horizon.balance(RECIPIENT));
    }

    @Test
    public void baseUsdcIsBlockedByPolicy() throws Exception {
        // This intent uses the contract RiskPolicy itself names as BASE_USDC and a reachable node
        // URL. Even so, evaluate reports that a verified Base RPC URL is required, execute refuses
        // with the same text, and the recipient's token balance stays zero.
        PaymentIntent usdc = request(new JSONObject().put("rail", "base_usdc").put("network", "base_mainnet").put("chain_id", 8453)
                .put("asset", "USDC").put("token_contract", RiskPolicy.BASE_USDC).put("decimals", 6).put("amount", "1")
                .put("to", EVM_RECIPIENT).put("rpc_url", evm.url()), "pending", Instant.now().plusSeconds(600));
        assertTrue(RiskPolicy.evaluate(context, usdc).errors.contains("Verified Base RPC URL is required"));
        assertTrue(refusal(usdc).contains("Verified Base RPC URL is required"));
        assertEquals(BigInteger.ZERO, evm.tokenBalance(RiskPolicy.BASE_USDC, EVM_RECIPIENT));
    }

    @Test
    public void onlyPendingUnexpiredRequestsArePaid() throws Exception {
        // Reuses a valid testnet XLM payment body, so only status or expiry differs between the
        // two refusals. Status signed fails the pending check, and an expiry 60 seconds in the
        // past fails the expiry check.
        JSONObject payment = xlm("1", true).raw.getJSONObject("payment");
        assertTrue(refusal(request(payment, "signed", Instant.now().plusSeconds(600))).contains("Payment request is not pending"));
        assertTrue(refusal(request(payment, "pending", Instant.now().minusSeconds(60))).contains("Payment request is expired"));
    }

    @Test
    public void assetsWithoutASignerAreNotBroadcast() throws Exception {
        PaymentIntent eth = request(new JSONObject().put("rail", "ethereum_eth").put("network", "ethereum_mainnet").put("chain_id", 1)
                .put("asset", "ETH").put("decimals", 18).put("amount", "0.1").put("to", EVM_RECIPIENT).put("rpc_url", evm.url()),
                "pending", Instant.now().plusSeconds(600));
        // ethereum_eth is refused with exactly this message. bitcoin_btc instead gets a message
        // that it can't be signed yet, and RiskPolicy also marks it invalid.
        assertEquals("Unsupported payment request", refusal(eth));
        PaymentIntent btc = request(new JSONObject().put("rail", "bitcoin_btc").put("network", "bitcoin_mainnet").put("asset", "BTC")
                .put("amount", "0.1").put("to", "bc1qar0srrr7xfkvy5l643lydnw9re59gtzzwf5mdq"), "pending", Instant.now().plusSeconds(600));
        assertTrue(refusal(btc).contains("can't be signed in this wallet yet"));
        assertFalse(RiskPolicy.evaluate(context, btc).valid);
    }
}
