/*
 * Builds the JSON object for one Stellar account row: fixed name, network and symbol fields plus
 * the caller's address, balance and status. Loading the class also builds a shared OkHttp client.
 */
package ai.pridatra.hd;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class StellarAccountJson {
   public static final okhttp3.OkHttpClient httpClient;

   static {
      httpClient = WalletRelayUtils.buildHttpClient();
      okhttp3.MediaType.get("application/json; charset=utf-8");
   }

   public static JSONObject toJson(String address, String balance, String status) throws JSONException {
      return (new JSONObject()).put("name", "Stellar").put("network", "Stellar").put("symbol", "XLM").put("address", address).put("balance", balance).put("status", status);
   }
}
