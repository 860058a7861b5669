/*
 * Checks a PaymentIntent against local wallet rules and returns a PolicyResult whose errors block
 * the payment and whose warnings only inform. evaluate first checks expiry, pending status and
 * testnet violations. It then takes one branch by asset kind: Base USDC, Stellar XLM, other
 * Stellar assets, prepared-payload assets, signer-adapter assets, Solana SOL, or everything else.
 * Recipient whitelists and per-day spent totals share one private SharedPreferences file. Daily
 * limits only read those totals, and recordSuccessfulPayment adds to them after a payment.
 */
package ai.pridatra.hd;

import android.content.Context;
import android.content.SharedPreferences;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

final class RiskPolicy {
    /**
     * The only token contract accepted for a Base USDC intent, compared ignoring case.
     */
    static final String BASE_USDC = "0x833589fCD6eDb6E08f4c7C32D4f71b54bdA02913";

    private static final String PREFS = "pridatra_risk_policy";
    private static final String KEY_EVM_WHITELIST = "evm_whitelist";
    private static final String KEY_STELLAR_WHITELIST = "stellar_whitelist";

    /**
     * Daily caps per asset, compared against the amount plus the spend already recorded for the
     * same day.
     */
    private static final BigDecimal DAILY_USDC_LIMIT = new BigDecimal("1000");
    private static final BigDecimal DAILY_XLM_LIMIT = new BigDecimal("1000");
    private static final BigDecimal DAILY_SOL_LIMIT = new BigDecimal("1000");
    /**
     * Per-payment caps, applied only while the matching whitelist is empty.
     */
    private static final BigDecimal UNVERIFIED_USDC_CAP = new BigDecimal("100");
    private static final BigDecimal UNVERIFIED_XLM_CAP = new BigDecimal("100");
    private static final BigDecimal UNVERIFIED_STELLAR_ASSET_CAP = new BigDecimal("100");

    private RiskPolicy() {
    }

    public static PolicyResult evaluate(Context context, PaymentIntent intent) {
        PolicyResult result = new PolicyResult();
        if (intent.isExpired()) {
            result.errors.add("Payment request is expired");
        }
        // Errors accumulate instead of returning early, so the result lists every problem found.
        if (!intent.status.equals("pending")) {
            result.errors.add("Payment request is not pending");
        }
        result.errors.addAll(PaymentApprovalHelper.testnetViolations(intent));

        // An empty reason means the asset is supported. A non-empty reason is the only asset error
        // reported, and it skips every branch check below.
        String unsupportedReason = ChainRegistry.unsupportedAssetReason(
                intent.rail, intent.network, intent.asset, intent.to);
        if (unsupportedReason.length() > 0) {
            result.errors.add(unsupportedReason);
        } else if (intent.isBaseUsdc()) {
            if (!BASE_USDC.equalsIgnoreCase(intent.tokenContract)) {
                result.errors.add("Base USDC token contract is not allowlisted");
            }
            if (intent.decimals != 6) {
                result.errors.add("Base USDC decimals must be 6");
            }
            // Requires a configured account that matches the intent's network and the fixed chain
            // id passed here.
            if (PaymentInboxMapper.findMatchingAccount(intent.network, 8453L) == null) {
                result.errors.add("Verified Base RPC URL is required");
            }
            checkWhitelist(context, KEY_EVM_WHITELIST, intent.to, "recipient EVM address", intent.amount,
                    UNVERIFIED_USDC_CAP, result);
            checkDailyLimit(context, "USDC", intent.amount, DAILY_USDC_LIMIT, result);
        } else if (intent.isStellarXlm()) {
            if (!intent.to.startsWith("G")) {
                result.errors.add("Stellar recipient must be a G... public key");
            }
            if (intent.horizonUrl.length() == 0) {
                result.errors.add("Stellar Horizon URL is required");
            }
            ArrayList<String> networkErrors = new ArrayList<>();
            if (!intent.stellarTestnet) {
                networkErrors.add("Stellar mainnet payments are disabled in this build");
            }
            result.errors.addAll(networkErrors);
            checkWhitelist(context, KEY_STELLAR_WHITELIST, intent.to, "recipient Stellar address", intent.amount,
                    UNVERIFIED_XLM_CAP, result);
            checkDailyLimit(context, "XLM", intent.amount, DAILY_XLM_LIMIT, result);
        } else if (intent.isStellarAsset()) {
            if (!intent.to.startsWith("G")) {
                result.errors.add("Stellar recipient must be a G... public key");
            }
            if (intent.horizonUrl.length() == 0) {
                result.errors.add("Stellar Horizon URL is required");
            }
            if (intent.assetIssuer.length() == 0) {
                result.errors.add("Stellar asset issuer is required");
            }
            checkWhitelist(context, KEY_STELLAR_WHITELIST, intent.to, "recipient Stellar address",
                    intent.amount, UNVERIFIED_STELLAR_ASSET_CAP, result);
            // This warning is always added in this branch, whatever the other checks find.
            result.warnings.add("Stellar non-XLM assets require an active recipient account and a matching trustline before sending");
        } else if (intent.requiresPreparedPayloadSigner()) {
            AssetSpec chain = ChainRegistry.resolveChain(intent);
            // When the chain can't be resolved, the asset name takes the chain name's place in the
            // message.
            String chainName = chain == null ? intent.asset : chain.chainName;
            result.errors.add(intent.asset + " on " + chainName
                    + " can't be signed in this wallet yet: its prepared transaction can't be verified against the amount and recipient shown here. Review only - do not sign.");
        } else if (intent.requiresSignerAdapter()) {
            result.errors.addAll(ChainRegistry.validateIntent(intent));
        } else if (intent.isSolanaSol()) {
            result.errors.addAll(ChainRegistry.validateIntent(intent));
            if (intent.rpcUrl.length() == 0) {
                result.errors.add("Solana RPC URL is required");
            }
            checkDailyLimit(context, "SOL", intent.amount, DAILY_SOL_LIMIT, result);
        } else {
            enabledEvmNetwork(context, intent);
            result.errors.addAll(ChainRegistry.validateIntent(intent));
        }
        result.warnings.addAll(intent.warnings);
        if (intent.velarumRequestId.length() == 0) {
            result.warnings.add("No Velarum request id is attached");
        }
        if (!intent.hasExpiry()) {
            result.warnings.add("This request has no expiry; it stays valid until cancelled");
        }
        // Only an empty error list sets valid; warnings never affect it.
        if (result.errors.isEmpty()) {
            result.valid = true;
        }
        return result;
    }

    public static Account enabledEvmNetwork(Context context, PaymentIntent intent) {
        // Looks up an account only for a positive chain id and a recipient of 0x plus exactly 40
        // hex digits. Otherwise it returns null.
        if (intent != null && intent.chainId > 0 && isEvmRecipient(intent.to)) {
            return PaymentInboxMapper.findMatchingAccount(intent.network, intent.chainId);
        }
        return null;
    }

    public static boolean isErc20Payment(PaymentIntent intent) {
        // True for the evm_erc20 rail, and also for any intent with a non-empty token contract,
        // whatever its rail.
        return "evm_erc20".equals(intent.rail) || intent.tokenContract.length() > 0;
    }

    public static String verifiedEvmRpcUrl(Context context, PaymentIntent intent) {
        // Returns the intent's own rpcUrl only when an enabled account matches, and an empty
        // string otherwise.
        return enabledEvmNetwork(context, intent) == null ? "" : intent.rpcUrl;
    }

    public static Set<String> evmWhitelist(Context context) {
        // Returns a new empty set when nothing is stored under the key.
        return prefs(context).getStringSet(KEY_EVM_WHITELIST, new HashSet<>());
    }

    public static Set<String> stellarWhitelist(Context context) {
        return prefs(context).getStringSet(KEY_STELLAR_WHITELIST, new HashSet<>());
    }

    public static void recordSuccessfulPayment(Context context, PaymentIntent intent) {
        // The key combines today's local date with the upper-cased asset, which matches the key
        // checkDailyLimit reads when it is given "USDC", "XLM" or "SOL".
        String assetKey = intent.asset.toUpperCase();
        String dayKey = "spent:" + LocalDate.now() + ":" + assetKey;
        SharedPreferences prefs = prefs(context);
        // For example, a stored 950 plus an amount of 40 is saved as 990. toPlainString keeps the
        // total parseable by new BigDecimal later, and an unparsable amount throws here.
        BigDecimal current = new BigDecimal(prefs.getString(dayKey, "0"));
        BigDecimal amount = new BigDecimal(intent.amount);
        // apply updates the in-memory preferences at once, so a checkDailyLimit call straight
        // afterwards sees the new total.
        prefs.edit().putString(dayKey, current.add(amount).toPlainString()).apply();
    }

    private static void checkEnabledEvmPayment(Context context, PaymentIntent intent, PolicyResult result) {
        if (enabledEvmNetwork(context, intent) == null) {
            result.errors.add("Target EVM network is not enabled");
        }
    }

    private static void checkWhitelist(Context context, String key, String value, String label,
                                       String amount, BigDecimal unverifiedCap, PolicyResult result) {
        // An absent or empty set switches the check from whitelist membership to the per-payment
        // cap.
        Set<String> whitelist = prefs(context).getStringSet(key, new HashSet<>());
        if (whitelist == null || whitelist.isEmpty()) {
            // For example, with a cap of 100 an amount of 150 is an error, while 100 only warns,
            // because an amount equal to the cap is allowed.
            if (exceedsCap(amount, unverifiedCap)) {
                result.errors.add("No recipient whitelist is set, so a payment of " + amount
                        + " to an unverified " + label + " is blocked (limit "
                        + unverifiedCap.toPlainString() + "). Send a smaller amount,"
                        + " or to a recipient you trust.");
            } else {
                result.warnings.add("No recipient whitelist is set for " + label
                        + "; this recipient has not been verified.");
            }
            return;
        }
        boolean allowed = false;
        // The match ignores case, so different casings of the same address are treated as equal.
        for (String item : whitelist) {
            if (item.equalsIgnoreCase(value)) {
                allowed = true;
            }
        }
        if (!allowed) {
            result.errors.add("The " + label + " is not in your local whitelist");
        }
    }

    private static void checkDailyLimit(Context context, String asset, String amount,
                                        BigDecimal limit, PolicyResult result) {
        BigDecimal amountValue;
        // An unparsable amount is reported as an error and skips the spend lookup.
        try {
            amountValue = new BigDecimal(amount);
        } catch (Exception ignored) {
            result.errors.add(asset + " amount is invalid");
            return;
        }
        // The day is the device's local date, so the total starts again at zero after local
        // midnight.
        String key = "spent:" + LocalDate.now() + ":" + asset;
        BigDecimal current = new BigDecimal(prefs(context).getString(key, "0"));
        // For example, with a limit of 1000 and 950 already spent today, an amount of 60 makes
        // 1010, which is an error. An amount of 50 makes exactly 1000, which passes.
        if (current.add(amountValue).compareTo(limit) > 0) {
            result.errors.add("Daily " + asset + " limit exceeded");
        }
    }

    private static boolean exceedsCap(String amount, BigDecimal cap) {
        // A null cap means there is no cap to exceed.
        if (cap == null) {
            return false;
        }
        try {
            return new BigDecimal(amount).compareTo(cap) > 0;
        } catch (Exception ignored) {
            // An amount that can't be parsed counts as over the cap, so it is blocked rather than
            // only warned about.
            return true;
        }
    }

    private static boolean isEvmRecipient(String value) {
        // Accepts only 0x followed by exactly 40 hex digits in either case; checksum casing is not
        // checked.
        return value != null && value.matches("^0x[0-9a-fA-F]{40}$");
    }

    private static SharedPreferences prefs(Context context) {
        // MODE_PRIVATE limits the file to this app. The whitelists and the daily spend totals are
        // stored in this same file.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

}
