/*
 * Static wallet asset tables and balance formatting helpers. When the class loads, it matches four
 * fixed HomeAssetSpec entries against WalletRepository's transfer assets by rail, keeping only the
 * matched ones, and fills a fixed map of USD rates. The helpers pick a wallet address per chain
 * and sort an AssetBalance into a BalanceStatus. From that status, the balance text and the rates,
 * they build display strings.
 */
package app.wallet2;

import ai.pridatra.hd.AssetBalance;
import ai.pridatra.hd.TransferAssetOption;
import ai.pridatra.hd.WalletRepository;
import ai.pridatra.hd.WalletState;

import app.text.NumberParser;
import kotlin.text.StringsKt;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class WalletAssets {
    /**
     * The order of this list sets the order of walletAssets. Each entry carries the rail matched
     * below, a balance key, a chain and a mark color.
     */
    public static final List chains = CollectionsKt.listOf(new HomeAssetSpec[]{new HomeAssetSpec("stellar_xlm", "xlm", Chain.STELLAR, 4282284198L), new HomeAssetSpec("solana_sol", "sol", Chain.SOLANA, 4286471120L), new HomeAssetSpec("ethereum_eth", "eth", Chain.EVM, 4284244825L), new HomeAssetSpec("base_usdc", "base_usdc", Chain.EVM, 4281236803L)});
    public static final ArrayList walletAssets;
    public static final Object usdPrices;

    static {
        Iterable assets = WalletRepository.INSTANCE.transferAssets();
        // Sizes the map for the asset count (10 if the iterable is not a collection), with a floor
        // of 16.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(assets, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (Object obj : assets) {
            // Keyed by rail; if two assets share a rail, the later one replaces the earlier.
            linkedHashMap.put(((TransferAssetOption) obj).rail, obj);
        }
        ArrayList arrayList = new ArrayList();
        for (HomeAssetSpec homeAssetSpec : (List<HomeAssetSpec>) chains) {
            TransferAssetOption dto = (TransferAssetOption) linkedHashMap.get(homeAssetSpec.rail);
            // Specs whose rail the repository lacks are skipped, so walletAssets may hold fewer
            // than four entries, or none.
            DisplayAsset item = dto != null ? new DisplayAsset(dto.symbol, dto.chain, homeAssetSpec.balanceKey, homeAssetSpec.addressKind, homeAssetSpec.markColor) : null;
            if (item != null) {
                arrayList.add(item);
            }
        }
        walletAssets = arrayList;
        // Fixed rates, not live prices. Symbols missing here are valued at 0.0 by usdValue.
        usdPrices = MapsKt.mapOf(new Pair("USDC", 1.0), new Pair("USDT", 1.0), new Pair("DAI", 1.0), new Pair("XLM", 0.11), new Pair("SOL", 150.0), new Pair("ETH", 2400.0), new Pair("BTC", 65000.0), new Pair("POL", 0.45), new Pair("MATIC", 0.45));
    }

    public static final String addressFor(Chain chain, WalletState walletState) {
        Intrinsics.checkNotNullParameter(walletState, "wallet");

        String str;
        // Ordinals follow Chain's declaration order: 0 EVM, 1 SOLANA, 2 STELLAR.
        switch (chain.ordinal()) {
            case 0:
                str = walletState.evmAddress;
                break;
            case 1:
                str = walletState.solanaAddress;
                break;
            case 2:
                str = walletState.stellarAddress;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return str;
    }

    public static final BalanceStatus balanceState(AssetBalance assetBalance) {
        BalanceStatus ready;
        // A null balance is UNKNOWN. Otherwise the statuses "error", "inactive" and "ok" are
        // matched exactly, case included, and any other text is UNKNOWN.
        if (assetBalance == null) {
            ready = BalanceStatus.UNKNOWN;
        } else {
            String status = assetBalance.status;
            if (status.equals("error")) {
                ready = BalanceStatus.ERROR;
            } else if (status.equals("inactive")) {
                ready = BalanceStatus.INACTIVE;
            } else if (!status.equals("ok")) {
                ready = BalanceStatus.UNKNOWN;
            } else {
                BigDecimal decimal = null;
                BigDecimal value;
                try {
                    String str = assetBalance.balance;
                    // Parsed only if NumberParser accepts the text. A NumberFormatException from
                    // BigDecimal still falls back to null.
                    value = NumberParser.isValidNumber(str) ? new BigDecimal(str) : null;
                } catch (NumberFormatException e) {
                    value = null;
                }
                // signum 0 covers "0", "0.00" and "-0" alike, since it checks the value, not the
                // text.
                if (value != null && value.signum() == 0) {
                    ready = BalanceStatus.ZERO;
                } else {
                    try {
                        // The text is parsed again here. A positive value is AVAILABLE, and a
                        // negative or unparsable one stays UNKNOWN; for example "1.5" gives
                        // AVAILABLE and "-2" gives UNKNOWN.
                        String amtStr = assetBalance.balance;
                        if (NumberParser.isValidNumber(amtStr)) {
                            decimal = new BigDecimal(amtStr);
                        }
                    } catch (NumberFormatException e2) {
                        // not a number: the balance stays unknown
                    }
                    BigDecimal decimalPositive = decimal;
                    if (decimalPositive != null && decimalPositive.signum() == 1) {
                        ready = BalanceStatus.AVAILABLE;
                    } else {
                        ready = BalanceStatus.UNKNOWN;
                    }
                }
            }
        }
        return ready;
    }

    public static final String balanceLabel(AssetBalance nativeBalance) {
        String message;
        // Each BalanceStatus ordinal maps to one label, so reordering that enum changes the
        // labels.
        switch (balanceState(nativeBalance).ordinal()) {
            case 0:
                message = "In wallet";
                break;
            case 1:
                message = "Zero balance";
                break;
            case 2:
                message = "Account not activated";
                break;
            case 3:
                message = "Refresh failed";
                break;
            case 4:
                message = "Not refreshed";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return message;
    }

    public static final String displayBalance(AssetBalance assetBalance) {
        String str;
        // Only AVAILABLE or ZERO balances show their text. Every other status, including a null
        // balance, shows an em dash.
        if (!SetsKt.setOf(new BalanceStatus[]{BalanceStatus.AVAILABLE, BalanceStatus.ZERO}).contains(balanceState(assetBalance))) {
            str = "—";
        } else {
            String str2 = assetBalance != null ? assetBalance.balance : null;
            if (str2 == null) {
                str2 = "";
            }
            // Blank text or the literal "--" also shows the em dash. Otherwise the raw balance
            // string is shown unformatted.
            str = (StringsKt.isBlank(str2) || str2.equals("--")) ? "—" : str2;
        }
        return str;
    }

    public static final double usdValue(String symbol, String amount) {
        Intrinsics.checkNotNullParameter(symbol, "symbol");
        Intrinsics.checkNotNullParameter(amount, "amount");
        // Unparsable amounts give 0.0. For example, usdValue("SOL", "2") is 300.0 and
        // usdValue("SOL", "abc") is 0.0. The symbol lookup is exact, so "sol" also gives 0.0.
        Double amt = StringsKt.toDoubleOrNull(amount);
        double value = 0.0;
        if (amt != null) {
            double d = amt.doubleValue();
            Double rate = (Double) ((Map) usdPrices).get(symbol);

            value = d * (rate != null ? rate.doubleValue() : 0.0);
        }
        return value;
    }

    public static final String formatUsd(double value) {
        // False for infinity and for NaN (every comparison with NaN is false), so both are shown
        // as 0.00.
        boolean finite = Math.abs(value) <= Double.MAX_VALUE;

        // US locale with grouping and two decimals; for example, 1234.5 becomes "1,234.50".
        return String.format(Locale.US, "%,.2f", Arrays.copyOf(new Object[]{Double.valueOf(finite ? value : 0.0)}, 1));
    }
}
