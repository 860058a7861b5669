/*
 * Holds one shared instance that fronts the on-device wallet for the UI. It reads the stored
 * wallet and cached balances into a WalletState, and prepares send forms by turning user input or
 * an inbox request into a PaymentIntent that RiskPolicy checks before confirmed payments are
 * executed. A prepared SendFormState carries the serialized intent JSON in its rail field, and the
 * confirm and fee methods parse it back, so a prepare call must come first. Balances live as one
 * JSON snapshot in shared preferences, written by refreshBalances and read by loadWalletState.
 * Relay reports run fire-and-forget on a background scope, while most local store writes log a
 * failure and continue.
 */
package ai.pridatra.hd;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Singleton repository for the on-device HD wallet: wallet state, cached balances,
 * inbox payment requests and manual sends.
 */
public final class WalletRepository {

    /**
     * Default Horizon endpoint; buildSendPaymentRoot uses it only when the system property for the
     * Horizon URL is unset.
     */
    private static final String STELLAR_HORIZON = "https://horizon-testnet.stellar.org";
    /**
     * Default Solana RPC endpoint, which can also be overridden through a system property.
     */
    private static final String SOLANA_RPC = "https://api.mainnet-beta.solana.com";

    public static final WalletRepository INSTANCE = new WalletRepository();

    // Supervisor scope on the IO dispatcher for best-effort relay reports.
    private static final kotlinx.coroutines.CoroutineScope reportScope;

    static {
        // The supervisor job has no parent, so the scope lasts for the process, and a failing
        // report coroutine does not cancel the others launched in it.
        kotlinx.coroutines.CompletableJob supervisor = SupervisorKt.SupervisorJob((Job) null);
        reportScope = CoroutineScopeKt.CoroutineScope(supervisor.plus(Dispatchers.getIO()));
    }

    private WalletRepository() {}

    public boolean hasWallet(Context context) {
        return SecureWalletStore.hasWallet(context);
    }

    public boolean isBackupVerified(Context context) {
        return SecureWalletStore.isBackupVerified(context);
    }

    /**
     * Errors from key generation or storage are rethrown unchanged through sneakyThrow, checked
     * ones included.
     */
    public void createWallet(Context context) {
        try {
            SecureWalletStore.save(context, HDWallet.create().serialize(), false);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public void importWallet(Context context, String phrase) {
        try {
            // Surrounding whitespace is trimmed before restore; a phrase that restore rejects
            // throws to the caller and nothing is saved.
            HDWallet wallet = HDWallet.restore(StringsKt.trim(phrase).toString());
            SecureWalletStore.save(context, wallet.serialize(), true);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public void confirmBackup(Context context) {
        SecureWalletStore.markBackupVerified(context);
    }

    public List<String> mnemonicWords(Context context) {
        HDWallet wallet = loadWallet(context);
        // Both a missing wallet and a failing split return EmptyList.INSTANCE.
        if (wallet == null) return EmptyList.INSTANCE;
        try {
            return HDWallet.mnemonicWords(wallet.mnemonic);
        } catch (Throwable t) {
            return EmptyList.INSTANCE;
        }
    }

    // ── Wallet state ──────────────────────────────────────────────────────────

    public WalletState loadWalletState(Context context) {
        // Each input below is read on its own with a fallback, so a failure in one store yields
        // false, null or an empty map for that part instead of failing the whole state.
        boolean hasWallet;
        try {
            hasWallet = SecureWalletStore.hasWallet(context);
        } catch (Throwable t) {
            hasWallet = false;
        }
        boolean backup;
        try {
            backup = SecureWalletStore.isBackupVerified(context);
        } catch (Throwable t) {
            backup = false;
        }
        // loadWallet already maps any read or parse failure to null.
        HDWallet wallet   = loadWallet(context);
        Map<String, AssetBalance> balances;
        try {
            JSONObject cached;
            try {
                // Same preference file and key that refreshBalances writes; before any snapshot
                // exists, the "{}" default parses to an object without "assets", which
                // parseBalances turns into an empty map.
                String json = context.getSharedPreferences("pridatra_balance_store", Context.MODE_PRIVATE)
                        .getString("balances_json", "{}");
                cached = new JSONObject(json != null ? json : "{}");
            } catch (Exception e) {
                Log.w("BalanceStore", "cached balances read failed; returning empty", e);
                cached = new JSONObject();
            }
            balances = parseBalances(cached);
        } catch (Throwable t) {
            balances = MapsKt.emptyMap();
        }

        // Each address is null when there is no wallet or the wallet lacks that chain's key.
        String evmAddr  = wallet != null && wallet.evm != null ? wallet.evm.address : null;
        String solAddr  = wallet != null && wallet.solana != null ? wallet.solana.address : null;
        String stellarAddr = wallet != null && wallet.stellar != null ? wallet.stellar.address : null;
        String shortAddress = wallet != null ? shorten(wallet.evm.address) : null;

        // A missing or blank nickname becomes "My Wallet" and a missing or blank avatar becomes
        // "V", so the state never carries empty display fields.
        SharedPreferences p = context.getSharedPreferences("velarum_identity_prefs", Context.MODE_PRIVATE);
        String nickname = p.getString("nickname", "");
        if (nickname == null) nickname = "";
        if (StringsKt.isBlank(nickname)) {
            nickname = "My Wallet";
        }

        String avatar = context.getSharedPreferences("velarum_identity_prefs", Context.MODE_PRIVATE).getString("avatar", "");
        if (avatar == null) avatar = "";
        if (StringsKt.isBlank(avatar)) {
            avatar = "V";
        }

        return new WalletState(hasWallet, backup, evmAddr, solAddr, stellarAddr, shortAddress, nickname, avatar, balances);
    }

    /** Parses the cached balances snapshot into a map keyed by asset. */
    private Map<String, AssetBalance> parseBalances(JSONObject json) {
        // No "assets" object gives MapsKt.emptyMap(). Non-object rows are skipped, and missing fields
        // become empty strings.
        JSONObject assets = json.optJSONObject("assets");
        if (assets == null) return MapsKt.emptyMap();

        // LinkedHashMap keeps the rows in the order the JSON key iterator yields them.
        Map<String, AssetBalance> map = new LinkedHashMap<>();
        Iterator<String> keys = assets.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject row = assets.optJSONObject(key);
            if (row == null) continue;
            String balance = row.optString("balance", "");
            String status  = row.optString("status", "");
            String err     = row.optString("error", "");
            map.put(key, new AssetBalance(balance, status, err));
        }
        return map;
    }

    public void refreshBalances(Context context) {
        try {
            HDWallet wallet = loadWallet(context);
            // With no stored wallet the method returns without touching the cached snapshot.
            if (wallet == null) return;
            // Ensures BalanceFetcher is initialised before the fetch.
            okhttp3.OkHttpClient client = StellarAccountJson.httpClient;
            // Only the "xlm" entry is filled, so each refresh replaces the whole snapshot with a
            // single-asset one.
            JSONObject assets = new JSONObject();
            FirebaseBootstrap query = new FirebaseBootstrap(wallet);
            JSONObject xlm;
            try {
                xlm = query.fetchNativeBalance();
            } catch (Exception e) {
                Log.w("BalanceFetcher", "balance fetch failed for xlm", e);
                xlm = new JSONObject();
                try {
                    xlm.put("balance", "--");
                    xlm.put("status", "error");
                    xlm.put("error", e.getMessage() == null ? e.getClass().getSimpleName() : e.getMessage());
                } catch (Exception ex) {
                    Log.w("BalanceFetcher", "building per-asset error payload failed", ex);
                }
            }
            // JSONObject.put returns the same object, so assetsWithXlm is assets itself.
            JSONObject assetsWithXlm = assets.put("xlm", xlm);
            // The stored value has the form {"updated_at": ISO-8601 instant, "assets": {"xlm":
            // {...}}}.
            JSONObject snapshot = new JSONObject()
                    .put("updated_at", Instant.now().toString())
                    .put("assets", assetsWithXlm);
            // apply() updates the in-memory preferences at once and persists to disk in the
            // background.
            context.getSharedPreferences("pridatra_balance_store", Context.MODE_PRIVATE).edit()
                    .putString("balances_json", snapshot.toString()).apply();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns false for every context.
     */
    public boolean isRelayConfigured(Context context) {
        return false;
    }

    // ── Inbox ─────────────────────────────────────────────────────────────────

    public SendFormState prepareInboxPay(Context context, String intentId) {
        // Checks run in order: the request exists, the wallet loads, the backup is verified. The
        // first failure returns an invalid state with a single error and an empty payload.
        PaymentIntent intent = InboxStore.findIntent(context, intentId);
        if (intent == null) {
            return new SendFormState(false, CollectionsKt.listOf("Payment request not found."),
                    EmptyList.INSTANCE, "", "", "", "", "", "");
        }
        HDWallet wallet = loadWallet(context);
        if (wallet == null) {
            return new SendFormState(false, CollectionsKt.listOf("No wallet loaded."),
                    EmptyList.INSTANCE, intent.asset, intent.network, intent.to, intent.amount, intent.memo, "");
        }
        if (!SecureWalletStore.isBackupVerified(context)) {
            return new SendFormState(false, CollectionsKt.listOf("Back up your recovery phrase first."),
                    EmptyList.INSTANCE, intent.asset, intent.network, intent.to, intent.amount, intent.memo, "");
        }
        // The policy runs only after all checks pass; its verdict and messages are copied into the
        // state, and the intent JSON is attached even when the policy marks it invalid.
        PolicyResult eval = RiskPolicy.evaluate(context, intent);
        return new SendFormState(eval.valid,
                CollectionsKt.toList(eval.errors),
                CollectionsKt.toList(eval.warnings),
                intent.asset, intent.network, intent.to, intent.amount, intent.memo,
                intent.toJson().toString());
    }

    /**
     * Confirm an inbox payment: marks it signed at the relay, executes it, then records the
     * outcome in the inbox, the history and (in the background) the relay.
     */
    public String confirmInboxPay(Context context, SendFormState prep) {
        try {
            // prep.rail holds the serialized intent from prepareInboxPay, not a rail name; an
            // empty payload fails to parse, and that error reaches the caller.
            PaymentIntent intent = PaymentIntent.parse(prep.rail);
            HDWallet wallet = loadWallet(context);
            if (wallet == null) throw new IllegalStateException("No wallet loaded.");

            // Runs before execution and is not caught, so if this sync throws, the payment is
            // never executed.
            RelayClient.syncStatus(context, intent, "signed", null, null);

            String txId;
            try {
                txId = PaymentExecutor.execute(context, wallet, intent);
            } catch (Exception e) {
                try { InboxStore.updateStatus(context, intent.id, "failed", null, e.getMessage()); }
                catch (Exception ex) { Log.w("WalletRepository", "inbox status write failed after payment error", ex); }
                try { RelayClient.syncStatus(context, intent, "failed", null, e.getMessage()); }
                catch (Exception ex) { Log.w("WalletRepository", "relay status sync failed after payment error", ex); }
                throw e;
            }

            // Not guarded, so an exception here reaches the caller after the payment has already
            // executed, and the inbox, history and relay records below are skipped.
            RiskPolicy.recordSuccessfulPayment(context, intent);

            try { InboxStore.updateStatus(context, intent.id, "broadcasted", txId, null); }
            catch (Exception e) { Log.w("WalletRepository", "inbox status write failed after broadcast", e); }

            try {
                // The history key falls back to the intent id when no transaction id came back:
                // txId "ab12" gives "tx:ab12", while a null or empty id gives "intent:" plus the
                // intent id.
                WalletRelayUtils.recordTransaction(context,
                        txId != null && txId.length() != 0 ? "tx:" + txId : "intent:" + intent.id,
                        "Pay " + prep.symbol, prep.symbol, prep.amount, prep.network, prep.recipient, txId);
            } catch (Exception e) { Log.w("WalletRepository", "history record write failed after inbox pay", e); }

            // Report the broadcast to the relay in the background.
            BuildersKt.launch(reportScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new BroadcastSync(context, intent, txId, null));

            // A null transaction id throws NullPointerException here, after the records above are
            // written and the relay report has been launched.
            Objects.requireNonNull(txId);
            return txId;
        } catch (Throwable t) {
            // Whatever was thrown, checked or not, propagates as is, including the
            // IllegalStateException for a missing wallet.
            throw sneakyThrow(t);
        }
    }

    public void rejectInbox(Context context, String intentId) {
        // The status is written before the lookup, and a failure in either step is only logged, so
        // store errors never make this method throw.
        try { InboxStore.updateStatus(context, intentId, "rejected", null, null); }
        catch (Exception e) { Log.w("WalletRepository", "inbox status write failed on reject", e); }

        PaymentIntent intent = null;
        try { intent = InboxStore.findIntent(context, intentId); }
        catch (Exception e) { Log.w("WalletRepository", "inbox lookup failed on reject", e); }

        // The relay is told only when the request can still be found; the report runs in the
        // background and the method returns without waiting for it.
        if (intent != null) {
            BuildersKt.launch(reportScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new RejectSync(context, intent, null));
        }
    }

    // ── Send ──────────────────────────────────────────────────────────────────

    public SendFormState prepareSend(Context context, SendForm form) {
        // Recipient and amount are trimmed once for validation and reused in the payload; the
        // early returns echo trimmed copies of all text fields.
        String recipient = StringsKt.trim(form.recipient).toString();
        String amount    = StringsKt.trim(form.amount).toString();

        HDWallet wallet = loadWallet(context);
        if (wallet == null) {
            return new SendFormState(false, CollectionsKt.listOf("No wallet loaded."),
                    EmptyList.INSTANCE, form.symbol, form.network,
                    StringsKt.trim(form.recipient).toString(),
                    StringsKt.trim(form.amount).toString(),
                    StringsKt.trim(form.memo).toString(), "");
        }

        if (!SecureWalletStore.isBackupVerified(context)) {
            return new SendFormState(false, CollectionsKt.listOf("Back up your recovery phrase first."),
                    EmptyList.INSTANCE, form.symbol, form.network,
                    StringsKt.trim(form.recipient).toString(),
                    StringsKt.trim(form.amount).toString(),
                    StringsKt.trim(form.memo).toString(), "");
        }

        // Checked after the wallet and backup checks, so an empty form on a device without a
        // verified backup reports the backup message instead.
        if (recipient.length() == 0 || amount.length() == 0) {
            return new SendFormState(false, CollectionsKt.listOf("Enter a recipient and amount."),
                    EmptyList.INSTANCE, form.symbol, form.network,
                    StringsKt.trim(form.recipient).toString(),
                    StringsKt.trim(form.amount).toString(),
                    StringsKt.trim(form.memo).toString(), "");
        }

        JSONObject raw;
        try {
            // The untrimmed memo is passed; buildSendPaymentRoot trims it itself and omits it when
            // blank.
            raw = buildSendPaymentRoot(form, recipient, amount, form.memo);
        } catch (Exception e) {
            String msg = e.getMessage();
            // Any build failure, such as an unsupported asset or chain family, becomes the single
            // error message shown to the user.
            return new SendFormState(false, CollectionsKt.listOf(msg != null ? msg : "Unsupported transfer."),
                    EmptyList.INSTANCE, form.symbol, form.network,
                    StringsKt.trim(form.recipient).toString(),
                    StringsKt.trim(form.amount).toString(),
                    StringsKt.trim(form.memo).toString(), "");
        }

        PaymentIntent intent = PaymentIntent.parse(raw);
        PolicyResult eval = RiskPolicy.evaluate(context, intent);

        // The payload returned in the rail field is the full envelope, which confirmSend and
        // estimateNetworkFee parse back into the same intent.
        return new SendFormState(eval.valid,
                CollectionsKt.toList(eval.errors),
                CollectionsKt.toList(eval.warnings),
                form.symbol, form.network, recipient, amount, StringsKt.trim(form.memo).toString(),
                raw.toString());
    }

    /**
     * Build the inner "payment" object from the selected form + recipient + amount + memo,
     * then wrap into the outer envelope PaymentIntent expects:
     *   { "request_id": "...", "status": "pending", "payment": { ... } }
     *
     * Assets signed from a prepared payload, and chain families other than Stellar, Solana
     * and EVM, fail with a "feature is under development" message.
     */
    private JSONObject buildSendPaymentRoot(SendForm form, String recipient, String amount, String memo)
            throws Exception {
        // A null here means resolveSendAsset found nothing in any of its three lookups.
        AssetSpec asset = resolveSendAsset(form);
        if (asset == null) {
            throw new IllegalStateException(
                    form.symbol + " on " + form.network + " is not supported for sending.");
        }
        if ("prepared_payload".equals(asset.signingMode)) {
            throw new IllegalStateException(
                    asset.symbol + " on " + asset.chain + " — Feature is under development. On-device signing for this chain isn't available yet.");
        }

        JSONObject payment = new JSONObject();
        payment.put("amount", amount);
        payment.put("to", recipient);
        if (StringsKt.trim(memo).toString().length() > 0) {
            payment.put("memo", StringsKt.trim(memo).toString());
        }

        String rail = asset.rail;
        if (rail.equals("stellar_xlm")) {
            payment.put("rail", "stellar_xlm");
            payment.put("network", "stellar_testnet");
            payment.put("asset", "XLM");
            // The endpoint comes from the system property when it is set and from the built-in
            // default otherwise; the Stellar and Solana rails use a fixed network name whatever
            // network the form named.
            payment.put("horizon_url", System.getProperty("chain.horizon_testnet_url", STELLAR_HORIZON));
            payment.put("stellar_testnet", true);
        } else if (rail.equals("solana_sol")) {
            payment.put("rail", "solana_sol");
            payment.put("network", "solana_mainnet");
            payment.put("asset", "SOL");
            payment.put("decimals", 9);
            payment.put("rpc_url", System.getProperty("chain.solana_rpc_url", SOLANA_RPC));
        } else {
            String family = asset.family;
            // An EVM asset with a non-empty token contract keeps its own rail and adds contract
            // and decimals; one without a contract becomes "evm_native" with no contract field.
            if (family.equals("evm") && asset.tokenContract.length() > 0) {
                payment.put("rail", rail);
                payment.put("network", asset.network);
                payment.put("asset", asset.symbol);
                payment.put("chain_id", asset.chainId);
                payment.put("token_contract", asset.tokenContract);
                payment.put("decimals", asset.decimals);
            } else if (family.equals("evm")) {
                payment.put("rail", "evm_native");
                payment.put("network", asset.network);
                payment.put("asset", asset.symbol);
                payment.put("chain_id", asset.chainId);
                payment.put("decimals", asset.decimals);
            } else {
                // Other chain families cannot be signed on device yet.
                throw new IllegalStateException(
                        asset.symbol + " on " + asset.chain + " — Feature is under development. On-device signing for this chain isn't available yet.");
            }
        }

        JSONObject root = new JSONObject();
        // The id comes from the millisecond clock, giving for example "local-send-123" at 123 ms;
        // two sends in the same millisecond get equal ids.
        root.put("request_id", "local-send-" + System.currentTimeMillis());
        root.put("status", "pending");
        root.put("payment", payment);
        return root;
    }

    /**
     * Matches the form's rail first (exact), then symbol and network (ignoring case),
     * and otherwise falls back to a registry lookup by network and symbol.
     */
    private AssetSpec resolveSendAsset(SendForm form) {
        // The rail match is exact after trimming and returns the first registry entry that
        // matches.
        String rail = StringsKt.trim(form.rail).toString();
        if (rail.length() > 0) {
            for (AssetSpec candidate : ChainRegistry.ASSETS) {
                if (Intrinsics.areEqual(candidate.rail, rail)) return candidate;
            }
        }
        // The form's network is compared with each spec's chain field, not its network field.
        String symUpper = StringsKt.trim(form.symbol).toString().toUpperCase(Locale.US);
        String net = StringsKt.trim(form.network).toString();
        for (AssetSpec candidate : ChainRegistry.ASSETS) {
            if (StringsKt.equals(candidate.symbol, symUpper, true)
                    && StringsKt.equals(candidate.chain, net, true)) {
                return candidate;
            }
        }
        // May return null, which buildSendPaymentRoot reports as not supported.
        return ChainRegistry.lookupChain("", net, symUpper, 0L);
    }

    /** A single XLM row on Stellar Testnet. */
    public List<TransferAssetOption> transferAssets() {
        // The final true flag sits in the position toOption fills from a signing mode other than
        // "prepared_payload".
        return CollectionsKt.listOf(
                new TransferAssetOption(
                        "stellar_xlm",
                        "XLM",
                        "Stellar Testnet",
                        "stellar_testnet",
                        "stellar",
                        0L,
                        true));
    }

    public boolean addressMatchesChain(String address, String rail) {
        // The first registry entry with this exact rail decides. An unknown rail gives false, and
        // the address is trimmed before the whole-string pattern match.
        AssetSpec chain = null;
        for (AssetSpec candidate : ChainRegistry.ASSETS) {
            if (Intrinsics.areEqual(candidate.rail, rail)) {
                chain = candidate;
                break;
            }
        }
        if (chain == null) return false;
        String value = StringsKt.trim(address).toString();
        return chain.addressPattern.matcher(value).matches();
    }

    public List<TransferAssetOption> chainsForAddress(String address) {
        String value = StringsKt.trim(address).toString();
        // A blank address matches nothing, so the empty list returns without scanning.
        if (value.length() == 0) return EmptyList.INSTANCE;

        List<TransferAssetOption> options = transferAssets();
        List<TransferAssetOption> matched = new ArrayList<>();
        for (TransferAssetOption option : options) {
            AssetSpec spec = null;
            for (AssetSpec s : ChainRegistry.ASSETS) {
                if (Intrinsics.areEqual(s.rail, option.rail)) {
                    spec = s;
                    break;
                }
            }
            // Options whose rail has no registry entry or no address pattern are dropped; with the
            // single XLM option, the result is either that option or empty.
            if (spec != null && spec.addressPattern != null
                    && spec.addressPattern.matcher(value).matches()) {
                matched.add(option);
            }
        }
        return matched;
    }

    public String confirmSend(Context context, SendFormState prep) {
        try {
            // Same payload contract as confirmInboxPay, but with no relay sync and no inbox status
            // update.
            PaymentIntent intent = PaymentIntent.parse(prep.rail);
            HDWallet wallet = loadWallet(context);
            if (wallet == null) throw new IllegalStateException("No wallet loaded.");

            String txId = PaymentExecutor.execute(context, wallet, intent);
            RiskPolicy.recordSuccessfulPayment(context, intent);

            try {
                // Without a transaction id, the history key uses the current time, for example
                // "local:123", so it is unique only per millisecond.
                WalletRelayUtils.recordTransaction(context,
                        txId != null && txId.length() != 0 ? "tx:" + txId : "local:" + System.currentTimeMillis(),
                        "Send " + prep.symbol, prep.symbol, prep.amount, prep.network, prep.recipient, txId);
            } catch (Exception e) { Log.w("WalletRepository", "history record write failed after broadcast", e); }

            Objects.requireNonNull(txId);
            return txId;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public String estimateNetworkFee(Context context, SendFormState prep) {
        // A blank payload comes from a failed prepare step. It, and any parse, wallet or estimate
        // exception, gives null instead of a fee.
        if (StringsKt.isBlank(prep.rail)) return null;
        try {
            PaymentIntent intent = PaymentIntent.parse(prep.rail);
            HDWallet wallet = loadWallet(context);
            if (wallet == null) return null;
            return InboxStore.estimateFee(context, wallet, intent);
        } catch (Exception e) {
            Log.w("WalletRepository", "network fee estimate failed", e);
            return null;
        }
    }

    // ── Private helpers ───────────────────────────────────────────────────────

    private HDWallet loadWallet(Context context) {
        HDWallet wallet;
        try {
            // Any failure in the store or in parsing, such as a corrupt stored string, is treated
            // the same as having no wallet.
            String stored = SecureWalletStore.hasWallet(context) ? SecureWalletStore.load(context) : null;
            wallet = stored != null ? HDWallet.parse(stored) : null;
        } catch (Throwable t) {
            wallet = null;
        }
        return wallet;
    }

    private String shorten(String value) {
        return PaymentApprovalHelper.shortAddress(value);
    }

    private TransferAssetOption toOption(AssetSpec asset) {
        // An asset counts as sendable unless its signing mode is "prepared_payload", matching the
        // check in buildSendPaymentRoot.
        return new TransferAssetOption(asset.rail, asset.symbol, asset.chain, asset.network, asset.family, asset.chainId, !"prepared_payload".equals(asset.signingMode));
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler accepts rethrowing
        // a checked throwable, and the unchecked cast lets the original object propagate
        // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(t) so
        // control flow visibly ends there.
        throw (T) thrown;
    }
}
