/*
 * Two paths share one host object. fetchNativeBalance reads the native balance of the host
 * wallet's Stellar account from a Horizon server. onComplete takes a push-token task result and
 * starts registration on a background thread. host is cast to HDWallet in the first path and to
 * Context in the second, so each path throws ClassCastException unless host has the type it needs.
 */
package ai.pridatra.hd;

import android.content.Context;
import android.util.Log;

import java.io.EOFException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.work.RegisterPushTokenTask;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class FirebaseBootstrap implements OnCompleteListener {
  public final Object host;

  public FirebaseBootstrap(Object host) {
    this.host = host;
  }

  /** Fetches the native XLM balance of the wallet's Stellar testnet account. */
  public JSONObject fetchNativeBalance() throws EOFException, JSONException {
    try {
      okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
      HDWallet wallet = (HDWallet) this.host;
      // The base URL comes from the chain.horizon_testnet_url system property, with the public
      // Stellar testnet server as the fallback, and the account path is appended to it.
      requestBuilder.url(System.getProperty("chain.horizon_testnet_url", "https://horizon-testnet.stellar.org") + "/accounts/" + wallet.stellar.address);
      requestBuilder.get();
      okhttp3.Request request = requestBuilder.build();
      // execute() is synchronous, so this call blocks the calling thread until the response
      // arrives.
      okhttp3.Response response = StellarAccountJson.httpClient.newCall(request).execute();
      JSONObject json;
      try {
        okhttp3.ResponseBody responseBody = response.body();
        // The body is read before the status is checked so that an error message can include it; a
        // missing body counts as empty.
        String bodyString = responseBody == null ? "" : responseBody.string();
        int code = response.code();
        // A 404 skips the success check and reports balance 0 with status inactive. Any other
        // status outside 2xx throws with the code and the body.
        if (code != 404) {
          if (!response.isSuccessful()) {
            throw new IllegalStateException("HTTP " + code + ": " + bodyString);
          }
          JSONArray balances = new JSONObject(bodyString).getJSONArray("balances");
          boolean found = false;
          json = null;
          for (int i = 0; i < balances.length(); i++) {
            JSONObject entry = balances.getJSONObject(i);
            // Only the first entry whose asset_type is native is used. If no entry matches, the
            // method returns balance 0 with status ok.
            if ("native".equals(entry.optString("asset_type", ""))) {
              String address = wallet.stellar.address;
              // Example: 100.5000000 becomes 100.5, and 100.0000000 becomes 100. once the zeros go
              // and then 100 once the point goes. The contains check stops 100 from losing its
              // zeros and becoming 1.
              String balance = entry.getString("balance");
              // Strip trailing zeros and a dangling decimal point.
              json = StellarAccountJson.toJson(address,
                  balance.contains(".") ? balance.replaceAll("0+$", "").replaceAll("\\.$", "")
                      : balance, "ok");
              found = true;
              break;
            }
          }
          if (!found) {
            json = StellarAccountJson.toJson(wallet.stellar.address, "0", "ok");
          }
        } else {
          json = StellarAccountJson.toJson(wallet.stellar.address, "0", "inactive");
        }
      } catch (Throwable error) {
        // The response is closed on failure as well. A close error is attached as suppressed, so
        // the original failure is the one that propagates.
        try {
          response.close();
        } catch (Throwable closeError) {
          error.addSuppressed(closeError);
        }
        throw error;
      }
      response.close();
      return json;
    } catch (Throwable thrown) {
      // Any throwable, checked or not, leaves unchanged. The throw keyword is never reached and
      // only lets the method end without a return.
      throw sneakyThrow(thrown);
    }
  }

  /** Called when the FCM registration token task completes (success or failure). */
  @Override
  public void onComplete(Task task) {
    // Registration starts only when the task succeeded and its result is a non-blank string. Otherwise a warning
    // is logged with the task's exception.
    if (task.isSuccessful() && task.getResult() != null && !((String) task.getResult()).trim().isEmpty()) {
      register(((Context) this.host).getApplicationContext(),
          (String) task.getResult());
    } else {
      Log.w("FirebaseBootstrap", "FCM registration token is unavailable", task.getException());
    }
  }

  private static void register(Context context, String token) {
    // Repeats the blank check from onComplete, so a null or blank token starts no thread.
    if (token != null && !token.trim().isEmpty()) {
      // Each accepted call starts its own named thread running RegisterPushTokenTask with the
      // application context and the token.
      new Thread(new RegisterPushTokenTask(23, context, token),
          "acmewallet-fcm-register").start();
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased at runtime, so the throwable leaves without any
    // wrapping.
    throw (T) thrown;
  }
}
