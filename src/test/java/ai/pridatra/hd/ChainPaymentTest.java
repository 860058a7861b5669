package ai.pridatra.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import stubs.chain.SolanaNode;
import stubs.keystore.AndroidKeyStoreProvider;

/** Balance refresh, manual XLM sends and SOL transfers signed by the app, against the chain stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChainPaymentTest {
    static final String PHRASE = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
    static final String XLM_RECIPIENT = PaymentRulesTest.RECIPIENT;
    static final String SOL_RECIPIENT = "EvFUfisEScFuZSqDXagC17m3bpP32B74dseMHtzQ5TNb";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The same repository object serves every test, and start imports the same phrase into it
     * before each one.
     */
    private final WalletRepository repository = WalletRepository.INSTANCE;
    private final HorizonNode horizon = new HorizonNode();
    private final SolanaNode solana = new SolanaNode();

    @Before
    public void start() throws Exception {
        AndroidKeyStoreProvider.install();
        horizon.start(0);
        solana.start(0);
        System.setProperty("chain.horizon_testnet_url", horizon.url());
        repository.importWallet(context, PHRASE);
    }

    @After
    public void stop() {
        System.clearProperty("chain.horizon_testnet_url");
        horizon.stop();
        solana.stop();
    }

    /**
     * Refreshes from the node, then reads the xlm entry of the stored state as its formatted
     * string, e.g. 500_000_000 funded stroops read back as 50.
     */
    private String balance() {
        repository.refreshBalances(context);
        return ((AssetBalance) repository.loadWalletState(context).balances.get("xlm")).balance;
    }

    private String send(String symbol, String network, String to, String amount, String rail) {
        SendFormState prepared = repository.prepareSend(context, new SendForm(symbol, network, to, amount, "", rail));
        // prepareSend must leave the form busy before confirmSend may run; if not, the failure
        // message shows the options it returned instead.
        assertTrue(String.valueOf(prepared.options), prepared.busy);
        return repository.confirmSend(context, prepared);
    }

    @Test
    public void xlmPaymentSignedByTheWalletCoreIsApplied() {
        String source = repository.loadWalletState(context).stellarAddress;
        assertEquals("0", balance());
        horizon.fund(source, 500_000_000L);
        assertEquals("50", balance());
        horizon.fund(XLM_RECIPIENT, 200_000_000L);
        send("XLM", "Stellar Testnet", XLM_RECIPIENT, "2.5", "stellar_xlm");
        assertEquals(225_000_000L, horizon.balance(XLM_RECIPIENT));
        // The source had 50 XLM and sent 2.5 (25_000_000 stroops, which with the recipient's
        // 200_000_000 gives the 225_000_000 above), so 47.5 minus a 0.00001 network fee leaves
        // 47.49999.
        assertEquals("47.49999", balance());
    }

    @Test
    public void solTransferSignedByTheWalletCoreIsApplied() throws Exception {
        // a payment request from the relay names its own RPC URL
        HDWallet wallet = HDWallet.restore(PHRASE);
        solana.fund(wallet.solana.address, 2_000_000_000L);
        PaymentIntent intent = PaymentRulesTest.request(new JSONObject().put("rail", "solana_sol").put("network", "solana_mainnet")
                .put("asset", "SOL").put("decimals", 9).put("amount", "0.5").put("to", SOL_RECIPIENT).put("rpc_url", solana.url()),
                "pending", Instant.now().plusSeconds(600));
        PaymentExecutor.execute(context, wallet, intent);
        assertEquals(500_000_000L, solana.balance(SOL_RECIPIENT));
        // Of 2 SOL (2_000_000_000 lamports), 0.5 went out, and the 5_000 lamports missing from
        // 1_500_000_000 are the fee, the same 0.000005 SOL the fee test below expects.
        assertEquals(1_499_995_000L, solana.balance(wallet.solana.address));
    }

    @Test
    public void networkFeesComeFromTheNodes() throws Exception {
        HDWallet wallet = HDWallet.restore(PHRASE);
        Instant expires = Instant.now().plusSeconds(600);
        PaymentIntent xlm = PaymentRulesTest.request(new JSONObject().put("rail", "stellar_xlm").put("network", "stellar_testnet")
                .put("asset", "XLM").put("amount", "1").put("to", XLM_RECIPIENT).put("stellar_testnet", true)
                .put("horizon_url", horizon.url()), "pending", expires);
        // 0.00001 XLM is 100 stroops, the same fee the XLM send test sees taken from the source.
        assertEquals("≈ 0.00001 XLM", InboxStore.estimateFee(context, wallet, xlm));
        PaymentIntent sol = PaymentRulesTest.request(new JSONObject().put("rail", "solana_sol").put("network", "solana_mainnet")
                .put("asset", "SOL").put("amount", "0.5").put("to", SOL_RECIPIENT).put("rpc_url", solana.url()), "pending", expires);
        assertEquals("≈ 0.000005 SOL", InboxStore.estimateFee(context, wallet, sol));
        EvmNode evm = new EvmNode(8453);
        evm.start(0);
        try {
            PaymentIntent usdc = PaymentRulesTest.request(new JSONObject().put("rail", "base_usdc").put("network", "base_mainnet")
                    .put("chain_id", 8453).put("asset", "USDC").put("token_contract", RiskPolicy.BASE_USDC).put("decimals", 6)
                    .put("amount", "1").put("to", PaymentRulesTest.EVM_RECIPIENT).put("rpc_url", evm.url()), "pending", expires);
            // Funding 5 USDC (six decimals) means an empty token balance is not what the null
            // check below rests on.
            evm.fundToken(RiskPolicy.BASE_USDC, wallet.evm.address, BigInteger.valueOf(5_000_000));
            // the request's own RPC URL is no enabled network of the wallet, so it is not asked for a fee
            assertNull(InboxStore.estimateFee(context, wallet, usdc));
        } finally {
            evm.stop();
        }
    }
}
