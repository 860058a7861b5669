/*
 * Stand-in for the price API behind the asset price chart (CoinGecko's public API, api.coingecko.com):
 *   GET /api/v3/coins/{id}/market_chart?vs_currency=usd&days=N   {"prices":[[ms, usd], ...]}: the points of the coin's
 *                                                                series from the last N days (days=max: all of them)
 * and POST /admin/series?id=<coin id> with the series as the body, [[ms, usd], ...] oldest first (or setSeries), to set
 * a coin's series. A coin without a series is not found.
 * Run: java -cp ... stubs.price.PriceApi [port, default 8090]
 */
package stubs.price;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.chain.Node;

public final class PriceApi extends Node {
    static final Pattern MARKET_CHART = Pattern.compile("/api/v3/coins/([^/]+)/market_chart");
    static final long DAY_MS = 86_400_000L;

    private final Map<String, JSONArray> series = new HashMap<>();

    public static void main(String[] args) throws Exception {
        PriceApi api = new PriceApi();
        api.start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("PriceApi listening on " + api.url());
        Thread.currentThread().join();
    }

    /** Sets a coin's series: [ms, usd] pairs, oldest first. */
    public synchronized void setSeries(String id, JSONArray prices) {
        series.put(id, prices);
    }

    @Override
    protected synchronized Object[] handle(String method, String path, Map<String, String> query, String body) throws Exception {
        if (method.equals("POST") && path.equals("/admin/series")) {
            setSeries(query.get("id"), new JSONArray(body));
            return new Object[] {200, new JSONObject().put("id", query.get("id")).put("points", series.get(query.get("id")).length())};
        }
        Matcher chart = MARKET_CHART.matcher(path);
        if (!method.equals("GET") || !chart.matches()) return error(404, "not found");
        if (!"usd".equals(query.get("vs_currency"))) return error(400, "vs_currency: only usd is served");
        JSONArray all = series.get(chart.group(1));
        if (all == null) return error(404, "coin not found");
        String days = query.getOrDefault("days", "");
        long since;
        try {
            since = days.equals("max") ? Long.MIN_VALUE : System.currentTimeMillis() - (long) (Double.parseDouble(days) * DAY_MS);
        } catch (NumberFormatException e) {
            return error(400, "invalid days");
        }
        JSONArray prices = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONArray(i).getLong(0) >= since) prices.put(all.getJSONArray(i));
        }
        return new Object[] {200, new JSONObject().put("prices", prices)};
    }

    private static Object[] error(int status, String message) throws Exception {
        return new Object[] {status, new JSONObject().put("error", message)};
    }
}
