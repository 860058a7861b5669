/*
 * Builds Solana native-transfer messages and asks a JSON-RPC endpoint what they would cost.
 * estimateFee decodes both Base58 addresses, fetches the latest finalized blockhash, serialises a
 * transfer message and sends it to getFeeForMessage. Both RPC calls go through postRpc with the
 * shared OkHttp client and the rpcRequest envelope. Any failure along that path yields the
 * 5000-lamport default instead of an exception.
 */
package ai.pridatra.hd;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.RequestBody;

public abstract class SolanaTransfer {
   public static final boolean useSharedCoreSigning;
   public static final okhttp3.OkHttpClient httpClient;
   public static final okhttp3.MediaType jsonMediaType;
   public static final byte[] systemProgramId;

   static {
      httpClient = WalletRelayUtils.buildHttpClient();
      jsonMediaType = okhttp3.MediaType.get("application/json; charset=utf-8");
      systemProgramId = new byte[32];
      Base58.decode("TokenkegQfeZyiNwAJbNbGKPFXCWuBvf9Ss623VQ5DA");
      Base58.decode("ATokenGPvbdGVxr1b2hvZbsiqW5xWH25efTNsLJA8knL");
      Base58.decode("SysvarRent111111111111111111111111111111111");
      "ProgramDerivedAddress".getBytes(StandardCharsets.US_ASCII);
      BigInteger one = BigInteger.ONE;
      one.shiftLeft(64).subtract(one);
      useSharedCoreSigning = true;
   }

   // Message with one System Program transfer instruction (accounts: from, to, system program).
   public static byte[] buildTransferMessage(byte[] from, byte[] to, byte[] blockhash, long amount) throws IOException {
      // Only the blockhash length is checked here. Callers must supply 32-byte from and to keys,
      // as estimateFee does, or the account offsets in the message shift.
      if (blockhash.length != 32) {
         throw new IllegalArgumentException("Invalid Solana blockhash");
      } else {
         ByteArrayOutputStream message = new ByteArrayOutputStream();
         // Header: one required signature (from), no read-only signed accounts, and one read-only
         // unsigned account (the program at index 2).
         message.write(1);
         message.write(0);
         message.write(1);
         writeCompactU16(message, 3);
         message.write(from);
         message.write(to);
         message.write(systemProgramId);
         message.write(blockhash);
         writeCompactU16(message, 1);
         // Program id index 2, then account indices 0 and 1: from is debited and to is credited.
         message.write(2);
         writeCompactU16(message, 2);
         message.write(0);
         message.write(1);
         // Instruction data is a little-endian u32 tag 2 followed by the u64 amount, 4 + 8 = 12
         // bytes; for example, 1500000000 lamports is 1.5 SOL.
         ByteBuffer buffer = ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN);
         buffer.putInt(2);
         buffer.putLong(amount);
         byte[] data = buffer.array();
         writeCompactU16(message, data.length);
         message.write(data);
         return message.toByteArray();
      }
   }

   public static long estimateFee(String rpcUrl, String fromAddress, String destination, String amountText) {
      try {
         String trimmedFrom = fromAddress.trim();
         byte[] from = Base58.decode(trimmedFrom);
         String trimmedDestination = destination.trim();
         byte[] to = Base58.decode(trimmedDestination);
         // Malformed addresses return the default without touching the network.
         if (from.length != 32 || to.length != 32) {
            return 5000L;
         }

         String blockhash = fetchLatestBlockhash(rpcUrl);

         long lamports;
         try {
            lamports = AmountParser.parseAtomicAmount(amountText, 9, "Enter an amount of SOL to send.", "Enter a valid SOL amount, for example 1.5.", "SOL amount must be greater than 0.", "SOL supports at most 9 decimal places (1 lamport = 0.000000001 SOL) and must be within range. Adjust the amount.");
         } catch (Exception parseError) {
            // An unparsable or out-of-range amount is not an error here; the message is built with
            // 0 lamports.
            lamports = 0L;
         }

         byte[] blockhashBytes = Base58.decode(blockhash);
         byte[] message = buildTransferMessage(from, to, blockhashBytes, lamports);
         String messageB64 = Base64.getEncoder().encodeToString(message);
         JSONObject response = postRpc(rpcUrl, rpcRequest("getFeeForMessage").put("params", (new JSONArray()).put(messageB64).put((new JSONObject()).put("commitment", "processed"))));
         if (response.has("error")) {
            return 5000L;
         }

         JSONObject result = response.optJSONObject("result");
         // A missing or null value, an error reply or a non-positive fee all fall back to 5000
         // lamports.
         if (result != null && !result.isNull("value")) {
            long lamportsFee = result.optLong("value", 5000L);
            return lamportsFee > 0L ? lamportsFee : 5000L;
         }

         return 5000L;
      } catch (Exception e) {
         Log.w("SolanaTransfer", "fee estimate failed; using base 5000 lamports", e);
         return 5000L;
      }
   }

   public static String fetchLatestBlockhash(String rpcUrl) throws JSONException, IOException {
      // Uses finalized commitment and throws IllegalStateException carrying the RPC error object.
      // A missing result, value or blockhash key throws JSONException.
      JSONObject response = postRpc(rpcUrl, rpcRequest("getLatestBlockhash").put("params", (new JSONArray()).put((new JSONObject()).put("commitment", "finalized"))));
      if (response.has("error")) {
         String error = response.getJSONObject("error").toString();
         throw new IllegalStateException(error);
      } else {
         return response.getJSONObject("result").getJSONObject("value").getString("blockhash");
      }
   }

   public static JSONObject postRpc(String rpcUrl, JSONObject payload) throws JSONException, IOException {
      okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
      builder.url(rpcUrl);
      builder.method("POST", RequestBody.create(payload.toString(), jsonMediaType));
      okhttp3.Request request = builder.build();
      // Network failures from execute propagate before the try block, so they reach the caller
      // with no response to close.
      okhttp3.Response response = SolanaTransfer.httpClient.newCall(request).execute();

      JSONObject parsed;
      try {
         okhttp3.ResponseBody body = response.body();
         // The body is read before the status check so that a non-2xx reply's text ends up in the
         // exception. On any throw the response is closed, a close failure is attached as
         // suppressed, and the original error is rethrown.
         String bodyText = body == null ? "" : body.string();
         if (!response.isSuccessful()) {
            throw new IllegalStateException("HTTP " + response.code() + ": " + bodyText);
         }

         parsed = new JSONObject(bodyText);
      } catch (Throwable e) {
         try {
            response.close();
         } catch (Throwable closeError) {
            e.addSuppressed(closeError);
         }
         throw e;
      }
      response.close();

      return parsed;
   }

   public static JSONObject rpcRequest(String method) throws JSONException {
      // Every request uses id 1, so responses are not matched to requests by id.
      return (new JSONObject()).put("jsonrpc", "2.0").put("id", 1).put("method", method);
   }

   // Solana compact-u16: 7 bits per byte, high bit set while more bytes follow.
   public static void writeCompactU16(ByteArrayOutputStream target, int value) {
      // Values under 128 take one byte. For example, 300 gives low 7 bits 44, written as 44|128 =
      // 172 (0xAC), then 2 with no continuation bit, so the result is [0xAC, 0x02].
      int remaining = value;
      if (value < 128) {
         target.write(value);
      } else {
         do {
            int low = remaining & 127;
            remaining >>>= 7;
            if (remaining == 0) {
               target.write(low);
               break;
            }

            target.write(low | 128);
         } while (true);

      }
   }
}
