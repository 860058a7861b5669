/*
 * Holds a read-only table of supported chain assets and checks payment intents against it. The
 * static block builds the table once through two factory methods, one for each delivery mode, and
 * lookups scan it in insertion order. validateIntent first screens for refused networks through
 * unsupportedAssetReason, then resolves a spec through resolveChain and lookupChain. It then
 * compares the intent's network, asset, chain id, token contract, decimals, recipient and, for
 * prepared-payload chains, its payload fields. Every method is static, and the only state they
 * share is the unmodifiable chains list.
 */
package ai.pridatra.hd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public abstract class ChainRegistry {
    /**
     * Assigned once in the static block below; entry order decides which spec lookupChain returns
     * when several entries share an asset, such as the five ETH entries.
     */
    public static final List<AssetSpec> chains;
    public static final Pattern tronAddressPattern = Pattern.compile("^T[1-9A-HJ-NP-Za-km-z]{25,40}$");

    /**
     * Builds a direct-broadcast spec that keeps its chain id and token contract, so validateIntent
     * can enforce both.
     */
    public static AssetSpec directBroadcastChain(String id, String asset, String chainName, String network, String chainFamily, int decimals, long chainId, String tokenContract, int coinType, String addressRegex) {
        // Address patterns keep their case, so an uppercase-only class such as [A-Z2-7] refuses
        // lowercase letters.
        return new AssetSpec(id, asset, chainName, network, chainFamily, decimals, chainId, tokenContract, "direct_broadcast", Pattern.compile(addressRegex));
    }

    public static AssetSpec preparedPayloadChain(String id, String asset, String chainName, String network, String chainFamily, int decimals, int coinType, String addressRegex) {
        // Prepared-payload specs get chain id 0 and no token contract, so those two checks in
        // validateIntent never fire for them. Their pattern also ignores case, so Algorand's
        // [A-Z2-7] accepts lowercase letters, unlike Stellar's direct-broadcast pattern.
        return new AssetSpec(id, asset, chainName, network, chainFamily, decimals, 0L, "", "prepared_payload", Pattern.compile(addressRegex, Pattern.CASE_INSENSITIVE));
    }

    static {
        ArrayList<AssetSpec> specs = new ArrayList<AssetSpec>();
        specs.add(directBroadcastChain("stellar_xlm", "XLM", "Stellar", "stellar_public", "stellar", 7, 0L, "", 148, "^G[A-Z2-7]{55}$"));
        specs.add(directBroadcastChain("solana_sol", "SOL", "Solana", "solana_mainnet", "solana", 9, 0L, "", 501, "^[1-9A-HJ-NP-Za-km-z]{32,48}$"));
        specs.add(directBroadcastChain("ethereum_eth", "ETH", "Ethereum", "ethereum_mainnet", "evm", 18, 1L, "", 60, "^0x[0-9a-fA-F]{40}$"));
        // The only entry with a token contract; a USDC intent on Base must name this contract,
        // compared ignoring case.
        specs.add(directBroadcastChain("base_usdc", "USDC", "Base", "base_mainnet", "evm", 6, 8453L, "0x833589fCD6eDb6E08f4c7C32D4f71b54bdA02913", 60, "^0x[0-9a-fA-F]{40}$"));
        specs.add(preparedPayloadChain("bitcoin_btc", "BTC", "Bitcoin", "bitcoin_mainnet", "bitcoin", 8, 0, "^(bc1|[13])[A-HJ-NP-Za-km-z0-9]{18,90}$"));
        specs.add(directBroadcastChain("bsc_bnb", "BNB", "BNB Smart Chain", "bsc_mainnet", "evm", 18, 56L, "", 60, "^0x[0-9a-fA-F]{40}$"));
        specs.add(preparedPayloadChain("xrpl_xrp", "XRP", "XRP Ledger", "xrpl_mainnet", "xrp", 6, 144, "^r[1-9A-HJ-NP-Za-km-z]{12,40}$"));
        specs.add(directBroadcastChain("arbitrum_eth", "ETH", "Arbitrum One", "arbitrum_one", "evm", 18, 42161L, "", 60, "^0x[0-9a-fA-F]{40}$"));
        specs.add(directBroadcastChain("polygon_pol", "POL", "Polygon PoS", "polygon_pos", "evm", 18, 137L, "", 60, "^0x[0-9a-fA-F]{40}$"));
        specs.add(directBroadcastChain("avalanche_avax", "AVAX", "Avalanche C-Chain", "avalanche_c_chain", "evm", 18, 43114L, "", 60, "^0x[0-9a-fA-F]{40}$"));
        specs.add(directBroadcastChain("optimism_eth", "ETH", "Optimism", "optimism_mainnet", "evm", 18, 10L, "", 60, "^0x[0-9a-fA-F]{40}$"));
        specs.add(preparedPayloadChain("sui_sui", "SUI", "Sui", "sui_mainnet", "move", 9, 784, "^0x[0-9a-fA-F]{48,80}$"));
        specs.add(preparedPayloadChain("aptos_apt", "APT", "Aptos", "aptos_mainnet", "move", 8, 637, "^0x[0-9a-fA-F]{48,80}$"));
        specs.add(preparedPayloadChain("ton_ton", "TON", "TON", "ton_mainnet", "ton", 9, 607, "^[EU]Q[A-Za-z0-9_-]{20,80}$"));
        specs.add(preparedPayloadChain("cardano_ada", "ADA", "Cardano", "cardano_mainnet", "cardano", 6, 1815, "^addr1[0-9a-z]{20,120}$"));
        specs.add(preparedPayloadChain("cosmos_atom", "ATOM", "Cosmos Hub", "cosmos_hub", "cosmos", 6, 118, "^cosmos1[0-9a-z]{20,80}$"));
        specs.add(preparedPayloadChain("polkadot_dot", "DOT", "Polkadot", "polkadot_mainnet", "substrate", 10, 354, "^[1-9A-HJ-NP-Za-km-z]{35,55}$"));
        specs.add(preparedPayloadChain("hedera_hbar", "HBAR", "Hedera", "hedera_mainnet", "hedera", 8, 3030, "^0\\.0\\.[0-9]+$"));
        specs.add(directBroadcastChain("cronos_cro", "CRO", "Cronos", "cronos_mainnet", "evm", 18, 25L, "", 60, "^0x[0-9a-fA-F]{40}$"));
        specs.add(directBroadcastChain("mantle_mnt", "MNT", "Mantle", "mantle_mainnet", "evm", 18, 5000L, "", 60, "^0x[0-9a-fA-F]{40}$"));
        specs.add(preparedPayloadChain("starknet_strk", "STRK", "Starknet", "starknet_mainnet", "starknet", 18, 9004, "^0x[0-9a-fA-F]{48,80}$"));
        specs.add(directBroadcastChain("zksync_eth", "ETH", "ZKsync Era", "zksync_era", "evm", 18, 324L, "", 60, "^0x[0-9a-fA-F]{40}$"));
        specs.add(directBroadcastChain("linea_eth", "ETH", "Linea", "linea_mainnet", "evm", 18, 59144L, "", 60, "^0x[0-9a-fA-F]{40}$"));
        specs.add(preparedPayloadChain("algorand_algo", "ALGO", "Algorand", "algorand_mainnet", "algorand", 6, 283, "^[A-Z2-7]{40,70}$"));
        specs.add(preparedPayloadChain("tezos_xtz", "XTZ", "Tezos", "tezos_mainnet", "tezos", 6, 1729, "^tz[1-3][1-9A-HJ-NP-Za-km-z]{20,40}$"));
        specs.add(preparedPayloadChain("internet_computer_icp", "ICP", "Internet Computer", "internet_computer", "icp", 8, 223, "^[a-z0-9-]{20,90}$"));
        specs.add(preparedPayloadChain("filecoin_fil", "FIL", "Filecoin", "filecoin_mainnet", "filecoin", 18, 461, "^f[0-4][a-z0-9]{10,90}$"));
        specs.add(preparedPayloadChain("litecoin_ltc", "LTC", "Litecoin", "litecoin_mainnet", "litecoin", 8, 2, "^(ltc1|[LM3])[A-HJ-NP-Za-km-z0-9]{18,90}$"));
        specs.add(preparedPayloadChain("bitcoin_cash_bch", "BCH", "Bitcoin Cash", "bitcoin_cash_mainnet", "bitcoin_cash", 8, 145, "^(bitcoincash:)?[qp][a-z0-9]{20,90}$"));
        specs.add(preparedPayloadChain("dogecoin_doge", "DOGE", "Dogecoin", "dogecoin_mainnet", "dogecoin", 8, 3, "^D[1-9A-HJ-NP-Za-km-z]{25,40}$"));
        // The wrapper makes the table read-only, so it cannot change after class initialization.
        chains = Collections.unmodifiableList(specs);
    }

    /**
     * Static initializers run in textual order, so this alias sees the filled list only because it
     * is declared after the static block.
     */
    public static final List<AssetSpec> ASSETS = chains;

    /**
     * Turns null and blank input into the same empty string, so callers can test length() instead
     * of null; lowercasing uses the default locale.
     */
    public static String normalize(String value) {
        if (value == null) {
            return "";
        }
        return value.trim().toLowerCase();
    }

    public static AssetSpec resolveChain(PaymentIntent paymentIntent) {
        // Reads rail, network, asset and chain id from the intent; the result is null when nothing
        // matches.
        return ChainRegistry.lookupChain(paymentIntent.rail, paymentIntent.network, paymentIntent.asset, paymentIntent.chainId);
    }

    // Matches by rail id first; otherwise both asset and network must be given and match.
    public static AssetSpec lookupChain(String rail, String network, String asset, long chainId) {
        // A rail such as " Solana_SOL " normalizes to solana_sol and returns that spec at once,
        // ignoring network, asset and chain id; an unknown rail falls through to the field search.
        String normalizedRail = ChainRegistry.normalize(rail);
        if (normalizedRail.length() > 0) {
            for (AssetSpec assetSpec : chains) {
                if (!assetSpec.id.equals(normalizedRail)) continue;
                return assetSpec;
            }
        }
        String normalizedNetwork = ChainRegistry.normalize(network);
        // Assets are stored uppercase and networks lowercase, so each input is folded to the
        // stored case.
        String normalizedAsset = asset == null ? "" : asset.trim().toUpperCase();
        for (AssetSpec candidate : chains) {
            if (normalizedAsset.length() > 0 && !candidate.asset.equals(normalizedAsset)) continue;
            if (normalizedNetwork.length() > 0 && !candidate.network.equals(normalizedNetwork)) continue;
            // A chain id rules a candidate out only when both sides are positive. Example: asset
            // eth, network arbitrum_one and chain id 0 return arbitrum_eth; with chain id 1 that
            // entry is skipped, and because no other entry has that network, the result is null.
            if (chainId > 0L && candidate.chainId > 0L && candidate.chainId != chainId) continue;
            if (normalizedAsset.length() > 0 && normalizedNetwork.length() > 0) {
                return candidate;
            }
        }
        return null;
    }

    public static String unsupportedAssetReason(String rail, String network, String asset, String to) {
        // Joins the normalized fields with spaces so that one regex can find a refused word in any
        // of them; trim drops the separators when rail or network is empty.
        String combined = (ChainRegistry.normalize(rail) + " " + ChainRegistry.normalize(network) + " " + ChainRegistry.normalize(asset)).trim();
        // A null recipient becomes the text null, which the pattern rejects because it needs an
        // initial capital T.
        String recipient = String.valueOf(to);
        // Word boundaries require the name as a whole word. Asset TRX normalizes to trx and is
        // refused, and a recipient of T plus 33 Base58 characters is refused whatever the rail.
        if (tronAddressPattern.matcher(recipient).matches() || combined.matches(".*\\b(tron|trx|trc10|trc20)\\b.*")) {
            return "TRON, TRX, TRC10, and TRC20 are not supported by Lumecrest.";
        }
        // Accepts near as a whole word, or near followed by protocol either directly or after one
        // hyphen, underscore or space, as in near_protocol.
        if (combined.matches(".*(\\bnear\\b|near[-_ ]?protocol).*")) {
            return "NEAR is removed from the v1 supported transfer asset list.";
        }
        // An empty string means no refusal; validateIntent tests its length.
        return "";
    }

    public static ArrayList<String> validateIntent(PaymentIntent paymentIntent) {
        ArrayList<String> errors = new ArrayList<String>();
        String reason = ChainRegistry.unsupportedAssetReason(paymentIntent.rail, paymentIntent.network, paymentIntent.asset, paymentIntent.to);
        // A refused network ends validation with that single message.
        if (reason.length() > 0) {
            errors.add(reason);
            return errors;
        }
        AssetSpec assetSpec = ChainRegistry.resolveChain(paymentIntent);
        // Without a spec none of the later checks has anything to compare against, so this also
        // returns a single message.
        if (assetSpec == null) {
            errors.add("Unsupported payment rail or asset");
            return errors;
        }
        // Needed because a rail match skips the network and asset filters. The comparison uses the
        // raw field, so case or spaces that lookupChain tolerated still produce an error here.
        if (!assetSpec.network.equals(paymentIntent.network)) {
            errors.add(assetSpec.asset + " is supported only on " + assetSpec.network);
        }
        if (!assetSpec.asset.equalsIgnoreCase(paymentIntent.asset)) {
            errors.add("Only " + assetSpec.asset + " is allowlisted on " + assetSpec.chainName);
        }
        // Only specs with a positive chain id, which are all EVM entries, get this check; Base
        // USDC, for example, requires 8453.
        if (assetSpec.chainId > 0L && paymentIntent.chainId != assetSpec.chainId) {
            errors.add(assetSpec.chainName + " chain id must be " + assetSpec.chainId);
        }
        // equalsIgnoreCase returns false for a null argument, so a missing contract fails whenever
        // one is required.
        if (assetSpec.tokenContract.length() > 0 && !assetSpec.tokenContract.equalsIgnoreCase(paymentIntent.tokenContract)) {
            errors.add(assetSpec.chainName + " " + assetSpec.asset + " token contract is not allowlisted");
        }
        // A negative decimals value on the intent skips this check.
        if (assetSpec.decimals >= 0 && paymentIntent.decimals >= 0 && paymentIntent.decimals != assetSpec.decimals) {
            errors.add(assetSpec.chainName + " " + assetSpec.asset + " decimals must be " + assetSpec.decimals);
        }
        // Every registered pattern needs at least one character, so a null or empty recipient is
        // reported as invalid.
        String recipient = paymentIntent.to == null ? "" : paymentIntent.to;
        if (!assetSpec.pattern.matcher(recipient).matches()) {
            errors.add(assetSpec.chainName + " " + assetSpec.asset + " recipient address is invalid");
        }
        // These chains are signed locally from a supplied unsigned payload, so the intent needs
        // that payload, a known encoding and a URL to send the signed result to.
        if ("prepared_payload".equals(assetSpec.mode)) {
            if (paymentIntent.signingPayload.length() == 0) {
                errors.add(assetSpec.asset + " on " + assetSpec.chainName + " requires a prepared unsigned transaction payload for local signing");
            }
            // The encoding is normalized first, so HEX or " Base64 " passes.
            String encoding = ChainRegistry.normalize(paymentIntent.signingPayloadEncoding);
            if (!encoding.equals("hex") && !encoding.equals("base64") && !encoding.equals("utf8") && !encoding.equals("text")) {
                errors.add("Prepared transaction payload encoding must be hex, base64, utf8, or text");
            }
            if (paymentIntent.broadcastUrl.length() == 0) {
                errors.add(assetSpec.asset + " on " + assetSpec.chainName + " requires a broadcast URL for the signed prepared payload");
            } else if (!paymentIntent.broadcastUrl.startsWith("https://") && !paymentIntent.broadcastUrl.startsWith("http://")) {
                errors.add("Prepared transaction broadcast URL must be http(s)");
            }
        }
        // Errors found after resolution accumulate, so an empty list means the intent passed every
        // check.
        return errors;
    }
}
