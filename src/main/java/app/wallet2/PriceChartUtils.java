/*
 * Holds price-chart helpers: a fixed lookup from token symbol to price id, and a downsampler that
 * caps a series of numbers at 48 points.
 */
package app.wallet2;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

public abstract class PriceChartUtils {
    // Token symbol to price API id.
    public static final Object supportedTokens = MapsKt.mapOf(new kotlin.Pair("XLM", "stellar"), new kotlin.Pair("SOL", "solana"), new kotlin.Pair("ETH", "ethereum"), new kotlin.Pair("USDC", "usd-coin"), new kotlin.Pair("USDT", "tether"), new kotlin.Pair("BTC", "bitcoin"), new kotlin.Pair("POL", "polygon-ecosystem-token"), new kotlin.Pair("MATIC", "matic-network"));

    // Reduces longer series to 48 evenly spaced points.
    public static final List downsample(ArrayList arrayList) {
        // A list of 48 or fewer items is returned as the same instance, not as a copy.
        if (arrayList.size() <= 48) {
            return arrayList;
        }
        // The step is size / 48 as a float. For 100 points it is about 2.083, so i = 47 reads
        // index (int) 97.92 = 97. Since 47 * size / 48 is always below size, the index never runs
        // past the end.
        float size = (float) arrayList.size() / 48;
        kotlin.ranges.IntRange intRangeUntil = RangesKt.until(0, 48);
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(intRangeUntil, 10));
        Iterator it = intRangeUntil.iterator();
        while (it.hasNext()) {
            arrayList2.add(Float.valueOf(((Number) arrayList.get((int) (((kotlin.collections.IntIterator) it).nextInt() * size))).floatValue()));
        }
        return arrayList2;
    }
}
