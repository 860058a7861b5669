/*
 * Checks a payment intent and then signs and broadcasts it on one of three chain paths, or refuses
 * it with an exception. First come the testnet checks and the RiskPolicy evaluation. Then the
 * intent type is tested in a fixed order: Base USDC goes to EvmTransfer, Stellar XLM is signed
 * locally or by the shared core and posted to Horizon, and Solana SOL is signed and sent with
 * JSON-RPC. Stellar non-XLM assets, chains that need a signer adapter or a prepared payload, and
 * any other intent end in an exception after their checks. The optional callback is only invoked
 * on the Stellar XLM path, after signing and before submission.
 */
package ai.pridatra.hd;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InterruptedIOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;
import org.bouncycastle.crypto.signers.Ed25519Signer;
import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.RequestBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Validates a payment intent against policy, then signs it and broadcasts it through the chain-specific RPC or Horizon endpoint. */
final class PaymentExecutor {
    /**
     * Same as the four-argument form, with no callback.
     */
    public static String execute(Context context, HDWallet wallet, PaymentIntent intent) throws Exception {
        return execute(context, wallet, intent, null);
    }

    /**
     * Returns the value reported by the chain path that handled the intent: the EvmTransfer
     * result, the Horizon or computed Stellar hash, or the Solana RPC result. Every refusal is
     * thrown as an exception, and nothing is returned for it.
     */
    public static String execute(Context context, HDWallet wallet, PaymentIntent intent, Callback callback) throws Exception {
        ArrayList<String> errors = PaymentApprovalHelper.testnetViolations(intent);
        // Network mismatches are rejected before anything is signed or broadcast.
        if (!errors.isEmpty()) throw new IllegalStateException(String.join("; ", errors));
        // A policy failure throws all of its errors joined with "; ", so the user sees every
        // reason at once.
        PolicyResult p = RiskPolicy.evaluate(context, intent);
        if (!p.valid) throw new IllegalStateException(join(p.errors));
        if (intent.isBaseUsdc()) {
            // The EVM RPC URL comes from RiskPolicy's verified lookup rather than from
            // intent.rpcUrl. It is sent with Base chain id 8453 and 6 token decimals, so an amount
            // of "2.5" becomes 2500000 base units.
            String rpc = RiskPolicy.verifiedEvmRpcUrl(context, intent);
            return EvmTransfer.sendTokenTransfer(rpc, 8453L, wallet.evm.keyBytes, intent.tokenContract, intent.to, intent.amount, 6);
        }
        if (intent.isStellarXlm()) {
            ArrayList<String> networkErrors = new ArrayList<>();
            if (!intent.stellarTestnet) networkErrors.add("Stellar mainnet payments are disabled in this build");
            if (!networkErrors.isEmpty()) throw new IllegalStateException(String.join("; ", networkErrors));
            String horizonUrl = intent.horizonUrl;
            boolean testnet = intent.stellarTestnet;
            byte[] secret = wallet.stellar.keyBytes;
            String to = intent.to;
            String amount = intent.amount;
            String memo = intent.memo;
            String memoType = intent.memoType;
            // Resolves the Horizon base URL from the intent's URL and the testnet flag. Every
            // later request, whether account lookups, the ledger query, submission or polling, is
            // built by appending paths to this base.
            String base = StellarHorizonUtil.horizonBaseUrl(horizonUrl, testnet);
            ArrayList<String> submitErrors = new ArrayList<>();
            if (!testnet) submitErrors.add("Stellar mainnet payments are disabled in this build");
            if (!submitErrors.isEmpty()) throw new IllegalStateException(String.join("; ", submitErrors));
            String host;
            try {
                host = new URI(base).getHost();
            } catch (Exception e) {
                // A URL that can't be parsed is passed on as an empty host, which leaves
                // assertStellarNetwork to reject or accept it.
                Log.w("StellarTransfer", "horizon host parse failed; treating as unrecognized", e);
                host = null;
            }
            WalletCoreBridge.assertStellarNetwork(host == null ? "" : host, testnet);
            byte[] publicKey = wallet.stellar.publicKey;
            // A null result is treated as an account that does not exist on this network, so an
            // unfunded sender fails here before anything is built.
            JSONObject source = StellarHorizonUtil.fetchAccount(base, StellarStrKey.encodeAddress(publicKey));
            if (source == null) throw new IllegalStateException("Source Stellar account is not activated on this network. Fund it with XLM before sending.");
            // A Stellar transaction must use the account's current sequence plus one. A Horizon
            // value of "1234" yields 1235, and a non-numeric value throws NumberFormatException.
            long sequence = Long.parseLong(source.getString("sequence")) + 1L;
            // The decoded bytes are discarded here; the call only checks the recipient address
            // before the further Horizon requests.
            StellarStrKey.decodeAddress(to);
            // With 7 decimals, "1.5" XLM becomes 15000000 stroops. The four strings are the
            // messages shown for empty, malformed, non-positive and too-precise or out-of-range
            // input.
            long stroops = AmountParser.parseAtomicAmount(amount, 7, "Enter an amount of XLM to send.",
                    "Enter a valid XLM amount, for example 1.5.", "XLM amount must be greater than 0.",
                    "XLM supports at most 7 decimal places (1 stroop = 0.0000001 XLM) and must be within range. Adjust the amount.");
            // A missing recipient account has to be created instead of paid.
            boolean createAccount = StellarHorizonUtil.fetchAccount(base, to) == null;
            OkHttpClient client = StellarHorizonUtil.httpClient;
            if (createAccount) {
                Request.Builder ledgerBuilder = new Request.Builder();
                ledgerBuilder.url(base.concat("/ledgers?order=desc&limit=1"));
                ledgerBuilder.get();
                Request ledgerRequest = ledgerBuilder.build();
                // 10000000 stroops is 1 XLM. This value is used when the ledger reserve can't be
                // read.
                long fallbackBalance = 10000000L;
                long minBalance = fallbackBalance;
                try (Response response = client.newCall(ledgerRequest).execute()) {
                    ResponseBody body = response.body();
                    String text = body == null ? "" : body.string();
                    if (response.isSuccessful()) {
                        JSONObject embedded = new JSONObject(text).optJSONObject("_embedded");
                        JSONArray records = embedded == null ? null : embedded.optJSONArray("records");
                        if (records != null && records.length() != 0) {
                            // optLong defaults to 0 when the field is missing, and that keeps the
                            // fallback. A base reserve of 5000000 gives a minimum of 10000000
                            // stroops.
                            long baseReserve = records.getJSONObject(0).optLong("base_reserve_in_stroops", 0L);
                            // The minimum balance of a new account is two base reserves.
                            if (baseReserve > 0L) minBalance = baseReserve * 2L;
                        }
                    }
                } catch (Exception e) {
                    // Any failure, whether network, HTTP body or JSON, resets the minimum to the
                    // fallback, so creation is still checked rather than aborted.
                    minBalance = fallbackBalance;
                    Log.w("StellarTransfer", "min-balance fetch failed; using fallback reserve", e);
                }
                // For a minimum of 15000000 stroops the message reads "1.5 XLM". Dividing by 10^7
                // always terminates, so the unrounded BigDecimal divide cannot throw.
                if (stroops < minBalance) {
                    BigDecimal xlm = BigDecimal.valueOf(minBalance).divide(new BigDecimal("10000000"));
                    throw new IllegalStateException("Recipient Stellar account is not activated on this network. Send at least "
                            + (xlm.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : xlm.stripTrailingZeros()).toPlainString()
                            + " XLM to create it, or ask the recipient to activate the account first.");
                }
            }
            StellarEnvelope envelope;
            // The shared core receives the network passphrase, the next sequence number and the
            // raw amount string, and builds either a create-account or a payment operation from
            // the same flag.
            if (StellarHorizonUtil.useSharedCoreSigning) {
                SignedStellarPayment signed = WalletCoreBridge.signStellar(secret,
                        testnet ? "Test SDF Network ; September 2015" : "Public Global Stellar Network ; September 2015",
                        sequence, to, amount, memo, memoType, createAccount);
                envelope = new StellarEnvelope(signed.envelopeBase64, signed.txHashHex);
            } else {
                // The local encoder only writes text memos. A blank or absent type counts as text,
                // and any other type is refused.
                String type = memoType == null ? "" : memoType.trim().toLowerCase(Locale.ROOT);
                if (!type.isEmpty() && !type.equals("text")) throw new IllegalStateException("Stellar memo type \"" + memoType
                        + "\" requires the shared signing core. Enable USE_SHARED_CORE_SIGNING to send a non-text memo.");
                byte[] destination = StellarStrKey.decodeAddress(to);
                // The same parse as stroops above, repeated for the bytes written into the
                // operation.
                long units = AmountParser.parseAtomicAmount(amount, 7, "Enter an amount of XLM to send.",
                        "Enter a valid XLM amount, for example 1.5.", "XLM amount must be greater than 0.",
                        "XLM supports at most 7 decimal places (1 stroop = 0.0000001 XLM) and must be within range. Adjust the amount.");
                // Transaction XDR: source account, fee, sequence, no preconditions, memo, one operation.
                ByteArrayOutputStream tx = new ByteArrayOutputStream();
                // The source account is written as key type 0 (ed25519), then the 32 public key
                // bytes, a fee of 100 stroops for the single operation, the sequence, and 0 for no
                // preconditions.
                StellarHorizonUtil.writeInt(tx, 0);
                tx.write(publicKey);
                StellarHorizonUtil.writeInt(tx, 100);
                StellarHorizonUtil.writeLong(tx, sequence);
                StellarHorizonUtil.writeInt(tx, 0);
                String text = memo == null ? "" : memo.trim();
                // A blank or absent memo is written as memo type 0 (none).
                if (text.isEmpty()) {
                    StellarHorizonUtil.writeInt(tx, 0);
                } else {
                    byte[] memoBytes = text.getBytes(StandardCharsets.UTF_8);
                    // 28 bytes is the XDR limit for a text memo, counted in UTF-8. Multi-byte
                    // characters therefore use up the limit faster than the character count
                    // suggests.
                    if (memoBytes.length > 28) throw new IllegalStateException("Stellar text memo must be 28 bytes or fewer (this one is "
                            + memoBytes.length + "). Shorten it, or confirm the exchange wants a numeric ID memo instead.");
                    StellarHorizonUtil.writeInt(tx, 1);
                    StellarHorizonUtil.writeInt(tx, memoBytes.length);
                    tx.write(memoBytes);
                    // XDR pads opaque data to 4-byte boundaries. A 5-byte memo gets 3 zero bytes
                    // and an 8-byte memo gets none.
                    int padding = (4 - memoBytes.length % 4) % 4;
                    for (int i = 0; i < padding; i++) tx.write(0);
                }
                // One operation follows, and the second 0 marks it as having no source account of
                // its own.
                StellarHorizonUtil.writeInt(tx, 1);
                StellarHorizonUtil.writeInt(tx, 0);
                if (createAccount) {
                    // Operation type 0 is CREATE_ACCOUNT, followed by key type 0, the destination
                    // key and the starting balance.
                    StellarHorizonUtil.writeInt(tx, 0);
                    StellarHorizonUtil.writeInt(tx, 0);
                    tx.write(destination);
                    StellarHorizonUtil.writeLong(tx, units);
                } else {
                    // Operation type 1 is PAYMENT, followed by muxed account type 0, the
                    // destination key, asset type 0 (native XLM) and the amount.
                    StellarHorizonUtil.writeInt(tx, 1);
                    StellarHorizonUtil.writeInt(tx, 0);
                    tx.write(destination);
                    StellarHorizonUtil.writeInt(tx, 0);
                    StellarHorizonUtil.writeLong(tx, units);
                }
                // A transaction extension of 0 closes the transaction body.
                StellarHorizonUtil.writeInt(tx, 0);
                byte[] txBytes = tx.toByteArray();
                // The network id is the SHA-256 of the passphrase. Signing with the wrong
                // passphrase produces a signature that the other network rejects.
                byte[] passphrase = (testnet ? "Test SDF Network ; September 2015" : "Public Global Stellar Network ; September 2015")
                        .getBytes(StandardCharsets.UTF_8);
                SHA256Digest networkDigest = new SHA256Digest();
                networkDigest.update(passphrase, 0, passphrase.length);
                byte[] networkId = new byte[32];
                networkDigest.doFinal(networkId, 0);
                // Signature payload: network id, envelope type, transaction.
                ByteArrayOutputStream payload = new ByteArrayOutputStream();
                payload.write(networkId);
                // Envelope type 2 is the transaction envelope tag. Its SHA-256 over network id,
                // tag and transaction is both the signed message and the transaction hash.
                StellarHorizonUtil.writeInt(payload, 2);
                payload.write(txBytes);
                byte[] payloadBytes = payload.toByteArray();
                SHA256Digest txDigest = new SHA256Digest();
                txDigest.update(payloadBytes, 0, payloadBytes.length);
                byte[] txHash = new byte[32];
                txDigest.doFinal(txHash, 0);
                Ed25519Signer signer = new Ed25519Signer();
                signer.init(true, new Ed25519PrivateKeyParameters(secret, 0));
                signer.update(txHash, 0, 32);
                byte[] signature = signer.generateSignature();
                // Envelope: transaction plus one decorated signature hinted by the last four key bytes.
                ByteArrayOutputStream signedTx = new ByteArrayOutputStream();
                // The envelope repeats tag 2 and the transaction bytes, then writes a signature
                // count of 1. The hint is the last 4 bytes of the public key, and the signature is
                // written as length-prefixed opaque data.
                StellarHorizonUtil.writeInt(signedTx, 2);
                signedTx.write(txBytes);
                StellarHorizonUtil.writeInt(signedTx, 1);
                signedTx.write(Arrays.copyOfRange(publicKey, 28, 32));
                StellarHorizonUtil.writeInt(signedTx, signature.length);
                signedTx.write(signature);
                // An Ed25519 signature is 64 bytes, so this padding comes to zero.
                int padding = (4 - signature.length % 4) % 4;
                for (int i = 0; i < padding; i++) signedTx.write(0);
                byte[] envelopeBytes = signedTx.toByteArray();
                // The transaction hash is stored as hex so that it can be polled and reported if
                // submission times out.
                envelope = new StellarEnvelope(Base64.getEncoder().encodeToString(envelopeBytes), PaymentInboxMapper.toHex(txHash));
            }
            String hash = envelope.hash;
            // The callback runs only after signing succeeded and before the POST. An exception
            // from it stops the submission.
            if (callback != null) callback.run();
            // The base64 XDR can contain '+', '/' and '=', which must be URL-encoded in a form
            // body.
            String form = "tx=" + URLEncoder.encode(envelope.xdr, "UTF-8");
            Request.Builder submitBuilder = new Request.Builder();
            submitBuilder.url(base.concat("/transactions"));
            submitBuilder.method("POST", RequestBody.create(form, StellarHorizonUtil.formContentType));
            Request submitRequest = submitBuilder.build();
            try (Response response = client.newCall(submitRequest).execute()) {
                ResponseBody body = response.body();
                String text = body == null ? "" : body.string();
                // A non-2xx response throws the message built by horizonErrorText. That message is
                // not retried.
                if (!response.isSuccessful()) throw new IllegalStateException(StellarHorizonUtil.horizonErrorText(response.code(), text));
                // Falls back to the locally computed hash if Horizon omits the field.
                return new JSONObject(text).optString("hash", hash);
            } catch (InterruptedIOException e) {
                // The submission may still have landed; poll for the transaction before giving up.
                boolean successful = false;
                // Polls up to 8 times, 1.5 seconds apart, which gives about 12 seconds of waiting
                // in total. An interrupt during the sleep propagates as InterruptedException.
                for (int attempt = 0; attempt < 8; attempt++) {
                    Thread.sleep(1500L);
                    Request.Builder pollBuilder = new Request.Builder();
                    pollBuilder.url(base + "/transactions/" + hash);
                    pollBuilder.get();
                    try (Response response = client.newCall(pollBuilder.build()).execute()) {
                        ResponseBody body = response.body();
                        String text = body == null ? "" : body.string();
                        // A 404 or any other error status means the transaction is not visible
                        // yet, so the loop tries again.
                        if (response.code() == 404 || !response.isSuccessful()) continue;
                        successful = new JSONObject(text).optBoolean("successful", false);
                    }
                    // The first readable response ends the loop whether or not the transaction
                    // succeeded. A failed transaction then falls through to the timeout exception.
                    break;
                }
                if (!successful) throw new IllegalStateException("Stellar submission timed out. Transaction hash may be pending: ".concat(hash), e);
                return hash;
            }
        }
        // This path only checks that the recipient is ready. It ends with an exception in every
        // case, because only XLM is broadcast.
        if (intent.isStellarAsset()) {
            String base = StellarHorizonUtil.horizonBaseUrl(intent.horizonUrl, intent.stellarTestnet);
            StellarStrKey.decodeAddress(intent.to);
            JSONObject recipient = StellarHorizonUtil.fetchAccount(base, intent.to);
            if (recipient == null) throw new IllegalStateException("Recipient Stellar account is not activated on this network. Non-XLM Stellar assets require an existing account before payment.");
            if (!"XLM".equalsIgnoreCase(intent.asset)) {
                // A non-XLM asset needs its issuer to find the matching trustline in the
                // recipient's balances.
                if (intent.assetIssuer == null || intent.assetIssuer.trim().length() == 0) throw new IllegalStateException("Stellar " + intent.asset + " issuer is required before checking recipient trustline.");
                StellarStrKey.decodeAddress(intent.assetIssuer);
                boolean trustline = false;
                JSONArray balances = recipient.optJSONArray("balances");
                if (balances != null) {
                    for (int i = 0; i < balances.length(); i++) {
                        JSONObject balance = balances.optJSONObject(i);
                        if (balance == null) continue;
                        // Both the asset code and the issuer are compared case-insensitively. A
                        // match on the code alone is not enough.
                        if (intent.asset.equalsIgnoreCase(balance.optString("asset_code", "")) && intent.assetIssuer.equalsIgnoreCase(balance.optString("asset_issuer", ""))) { trustline = true; break; }
                    }
                }
                if (!trustline) throw new IllegalStateException("Recipient Stellar account does not have a trustline for " + intent.asset + ":" + intent.assetIssuer + ". Ask the recipient to add the trustline before sending.");
            }
            throw new IllegalStateException("Stellar " + intent.asset + " recipient is ready, but this app version only broadcasts Stellar XLM. Enable the Stellar asset signer before sending non-XLM assets.");
        }
        if (intent.requiresSignerAdapter()) {
            AssetSpec chain = ChainRegistry.resolveChain(intent);
            // The message names the resolved chain when ChainRegistry knows it, and falls back to
            // the intent's asset name otherwise.
            throw new IllegalStateException((chain == null ? intent.asset : chain.symbol + " on " + chain.network) + " requires a chain-family signer adapter before broadcast");
        }
        // Prepared transactions can't be checked against the amount and recipient shown, so they are refused.
        if (intent.requiresPreparedPayloadSigner()) {
            AssetSpec chain = ChainRegistry.resolveChain(intent);
            throw new IllegalStateException((chain == null ? intent.asset : chain.symbol + " on " + chain.network)
                    + " can't be signed in this wallet yet: its prepared transaction can't be verified against the amount and recipient shown here.");
        }
        if (!intent.isSolanaSol()) {
            // The EVM network check runs before the generic error, so a failure it raises replaces
            // the generic message.
            RiskPolicy.enabledEvmNetwork(context, intent);
            throw new IllegalArgumentException("Unsupported payment request");
        }
        String rpcUrl = intent.rpcUrl;
        byte[] secret = wallet.solana.keyBytes;
        String to = intent.to;
        String amount = intent.amount;
        // A Solana address must decode from Base58 to exactly 32 bytes.
        byte[] recipient = Base58.decode(to.trim());
        if (recipient.length != 32) throw new IllegalArgumentException("Invalid Solana recipient address");
        // The latest blockhash is embedded in the signed message, so it must be fetched before
        // signing.
        String blockhash = SolanaTransfer.fetchLatestBlockhash(rpcUrl);
        // With 9 decimals, "1.5" SOL becomes 1500000000 lamports.
        long lamports = AmountParser.parseAtomicAmount(amount, 9, "Enter an amount of SOL to send.", "Enter a valid SOL amount, for example 1.5.",
                "SOL amount must be greater than 0.",
                "SOL supports at most 9 decimal places (1 lamport = 0.000000001 SOL) and must be within range. Adjust the amount.");
        String signedTx;
        if (SolanaTransfer.useSharedCoreSigning) {
            signedTx = WalletCoreBridge.signSolana(secret, to.trim(), lamports, blockhash).transactionBase64;
        } else {
            byte[] blockhashBytes = Base58.decode(blockhash);
            byte[] message = SolanaTransfer.buildTransferMessage(wallet.solana.publicKey, recipient, blockhashBytes, lamports);
            Ed25519Signer signer = new Ed25519Signer();
            signer.init(true, new Ed25519PrivateKeyParameters(secret, 0));
            signer.update(message, 0, message.length);
            byte[] signature = signer.generateSignature();
            // Wire format: signature count, signature, message.
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // A compact-u16 count of 1 is written as a single byte.
            SolanaTransfer.writeCompactU16(stream, 1);
            stream.write(signature);
            stream.write(message);
            signedTx = Base64.getEncoder().encodeToString(stream.toByteArray());
        }
        // With skipPreflight false, the node simulates the transaction and rejects it before
        // broadcast if the simulation fails.
        JSONObject config = new JSONObject().put("encoding", "base64").put("skipPreflight", false);
        JSONObject response = SolanaTransfer.postRpc(rpcUrl,
                SolanaTransfer.rpcRequest("sendTransaction").put("params", new JSONArray().put(signedTx).put(config)));
        // An RPC error object is thrown as its raw JSON text.
        if (response.has("error")) throw new IllegalStateException(response.getJSONObject("error").toString());
        // For sendTransaction the result is the base58 transaction signature.
        return response.getString("result");
    }
    private PaymentExecutor() {}
    /**
     * Joins the policy errors with "; ". An empty list gives an empty message.
     */
    private static String join(List<String> values) { StringBuilder out = new StringBuilder(); for (String value : values) { if (out.length() > 0) out.append("; "); out.append(value); } return out.toString(); }
}
