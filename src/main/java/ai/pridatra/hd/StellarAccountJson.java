package ai.pridatra.hd;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class StellarAccountJson {
   public static final z5.p_2 httpClient;

   static {
      z5.p_2 client = WalletRelayUtils.buildHttpClient();
      httpClient = client;
      Pattern mediaTypePattern = z5.n_2.c;
      T3.b_2.x("application/json; charset=utf-8");
   }

   /**
    * Name and network are fixed to "Stellar" and symbol to "XLM". The other three fields are
    * stored as given.
    */
   public static JSONObject toJson(String address, String balance, String status) throws JSONException {
      JSONObject json = (new JSONObject()).put("name", "Stellar").put("network", "Stellar").put("symbol", "XLM").put("address", address).put("balance", balance).put("status", status);
      return json;
   }
}
