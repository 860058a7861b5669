/*
 * Stand-in for Stellar Horizon (horizon-testnet.stellar.org): the routes the wallet calls.
 *   GET  /accounts/{G...}                       sequence and native balance, 404 when the account does not exist
 *   GET  /fee_stats                             last_ledger_base_fee
 *   GET  /ledgers?order=desc&limit=1            base_reserve_in_stroops of the last ledger
 *   POST /transactions   (form field tx)        decodes the base64 XDR envelope, checks the ed25519 signature over
 *                                               SHA-256(network id | ENVELOPE_TYPE_TX | tx), the fee, the source
 *                                               sequence and balance, then applies payment / create_account
 *   GET  /transactions/{hash}                   the stored result
 *   POST /admin/fund?address=G...&amount=100    a person funds (or creates) an account, amount in XLM
 * Only native XLM is held; balances start from the admin route (or "G...=amount" arguments to main).
 * Run: java -cp ... stubs.chain.HorizonNode [port] [G...=xlm ...]
 */
package stubs.chain;

import com.google.common.io.BaseEncoding;

import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters;
import org.bouncycastle.crypto.signers.Ed25519Signer;
import org.json.JSONArray;
import org.json.JSONObject;

public final class HorizonNode extends Node {
    public static final String TESTNET = "Test SDF Network ; September 2015";
    static final long BASE_FEE = 100L;
    static final long BASE_RESERVE = 5_000_000L;

    private final byte[] networkId;
    /**
     * Real accounts also carry signers, thresholds, flags and subentries, none of which is kept or
     * reported here.
     */
    private final Map<String, long[]> accounts = new HashMap<>(); // address -> {balance stroops, sequence}
    private final Map<String, JSONObject> transactions = new HashMap<>();
    private long ledger = 1;

    public HorizonNode() {
        this(TESTNET);
    }

    public HorizonNode(String passphrase) {
        networkId = sha256(passphrase.getBytes(StandardCharsets.UTF_8));
    }

    public static void main(String[] args) throws Exception {
        HorizonNode node = new HorizonNode();
        for (int i = 1; i < args.length; i++) {
            String[] pair = args[i].split("=", 2);
            node.fund(pair[0], stroops(pair[1]));
        }
        serveForever(node, args, 8000);
    }

    /** Adds stroops to an account, creating it when missing. */
    public synchronized void fund(String address, long stroops) {
        decodeAccount(address);
        accounts.computeIfAbsent(address, a -> new long[] {0, ledger << 32})[0] += stroops;
    }

    /** Native balance in stroops, or -1 when the account does not exist. */
    public synchronized long balance(String address) {
        long[] account = accounts.get(address);
        return account == null ? -1 : account[0];
    }

    @Override
    protected synchronized Object[] handle(String method, String path, Map<String, String> query, String body) throws Exception {
        if (method.equals("POST") && path.equals("/admin/fund")) {
            fund(query.get("address"), stroops(query.get("amount")));
            return reply(200, account(query.get("address")));
        }
        if (method.equals("POST") && path.equals("/transactions")) return submit(query(body).get("tx"));
        if (!method.equals("GET")) return problem(405, "method_not_allowed", "Method Not Allowed", method);
        if (path.startsWith("/accounts/")) {
            String address = path.substring("/accounts/".length());
            try {
                decodeAccount(address);
            } catch (IllegalArgumentException e) {
                return problem(400, "bad_request", "Bad Request", "invalid account_id");
            }
            JSONObject account = account(address);
            return account == null ? problem(404, "not_found", "Resource Missing", "account not found") : reply(200, account);
        }
        if (path.equals("/fee_stats")) {
            // Real fee_stats also reports percentiles of charged and maximum fees; only these two
            // fields are given.
            return reply(200, new JSONObject().put("last_ledger", String.valueOf(ledger))
                    .put("last_ledger_base_fee", String.valueOf(BASE_FEE)));
        }
        // The order and limit query values are ignored; the reply always has one record, the
        // current ledger.
        if (path.equals("/ledgers")) {
            JSONObject record = new JSONObject().put("sequence", ledger).put("base_fee_in_stroops", BASE_FEE)
                    .put("base_reserve_in_stroops", BASE_RESERVE);
            return reply(200, new JSONObject().put("_embedded", new JSONObject().put("records", new JSONArray().put(record))));
        }
        if (path.startsWith("/transactions/")) {
            JSONObject tx = transactions.get(path.substring("/transactions/".length()));
            return tx == null ? problem(404, "not_found", "Resource Missing", "transaction not found") : reply(200, tx);
        }
        return problem(404, "not_found", "Resource Missing", path);
    }

    private JSONObject account(String address) throws Exception {
        long[] account = accounts.get(address);
        if (account == null) return null;
        JSONObject nativeBalance = new JSONObject().put("asset_type", "native").put("balance", xlm(account[0]));
        return new JSONObject().put("id", address).put("account_id", address).put("sequence", String.valueOf(account[1]))
                .put("subentry_count", 0).put("balances", new JSONArray().put(nativeBalance));
    }

    private Object[] submit(String envelopeBase64) throws Exception {
        if (envelopeBase64 == null) return problem(400, "transaction_malformed", "Transaction Malformed", "tx is missing");
        Tx tx;
        try {
            tx = Tx.parse(Base64.getDecoder().decode(envelopeBase64.trim()));
        } catch (RuntimeException e) {
            return problem(400, "transaction_malformed", "Transaction Malformed", String.valueOf(e.getMessage()));
        }
        ByteBuffer payload = ByteBuffer.allocate(36 + tx.body.length).put(networkId).putInt(2).put(tx.body);
        String hash = hex(sha256(payload.array()));
        JSONObject done = transactions.get(hash);
        if (done != null && done.getBoolean("successful")) return reply(200, done);

        long[] source = accounts.get(tx.source);
        if (source == null) return failed(hash, "tx_no_account", null);
        if (tx.seq != source[1] + 1) return failed(hash, "tx_bad_seq", null);
        // The bid is checked against base fee times operations as on the network, but the whole
        // bid is deducted below, where the network charges at most that minimum when ledgers are
        // not full.
        if (tx.fee < BASE_FEE * tx.ops.size()) return failed(hash, "tx_insufficient_fee", null);
        long now = System.currentTimeMillis() / 1000;
        // Time bounds are compared with this machine's clock, not a ledger close time.
        if (tx.minTime != 0 && now < tx.minTime) return failed(hash, "tx_too_early", null);
        if (tx.maxTime != 0 && now > tx.maxTime) return failed(hash, "tx_too_late", null);
        Set<String> signers = new LinkedHashSet<>();
        signers.add(tx.source);
        for (Op op : tx.ops) if (op.source != null) signers.add(op.source);
        // Only each account's master key counts, with no weights or thresholds, whereas the
        // network also accepts added signers weighed against the account's thresholds.
        for (String signer : signers) if (!signed(decodeAccount(signer), sha256(payload.array()), tx.signatures)) return failed(hash, "tx_bad_auth", null);
        if (source[0] - tx.fee < 2 * BASE_RESERVE) return failed(hash, "tx_insufficient_balance", null);

        // fee and sequence are taken even when an operation fails, as on the network
        source[0] -= tx.fee;
        source[1] = tx.seq;
        // A ledger closes on each submission that passes the checks above, not on a timer as on
        // the network.
        ledger++;
        Map<String, long[]> after = new HashMap<>();
        accounts.forEach((k, v) -> after.put(k, v.clone()));
        List<String> codes = new ArrayList<>();
        boolean ok = true;
        for (Op op : tx.ops) {
            String code = apply(after, op.source != null ? op.source : tx.source, op);
            codes.add(code);
            ok &= code.equals("op_success");
        }
        if (!ok) return failed(hash, "tx_failed", codes);
        accounts.clear();
        accounts.putAll(after);
        return reply(200, record(hash, tx, true));
    }

    private String apply(Map<String, long[]> state, String from, Op op) {
        long[] source = state.get(from);
        if (source == null) return "op_no_source_account";
        if (op.amount <= 0) return "op_malformed";
        if (op.type == 0) {
            if (state.containsKey(op.destination)) return "op_already_exists";
            if (op.amount < 2 * BASE_RESERVE) return "op_low_reserve";
            if (source[0] - op.amount < 2 * BASE_RESERVE) return "op_underfunded";
            source[0] -= op.amount;
            state.put(op.destination, new long[] {op.amount, ledger << 32});
            return "op_success";
        }
        // Non-native payments always end with op_no_trust, since no trustlines or issued assets
        // are kept.
        if (!op.nativeAsset) return "op_no_trust";
        long[] destination = state.get(op.destination);
        if (destination == null) return "op_no_destination";
        if (source[0] - op.amount < 2 * BASE_RESERVE) return "op_underfunded";
        source[0] -= op.amount;
        destination[0] += op.amount;
        return "op_success";
    }

    private Object[] failed(String hash, String txCode, List<String> opCodes) throws Exception {
        JSONObject codes = new JSONObject().put("transaction", txCode);
        if (opCodes != null) {
            codes.put("operations", new JSONArray(opCodes));
            transactions.put(hash, new JSONObject().put("id", hash).put("hash", hash).put("ledger", ledger).put("successful", false));
        }
        Object[] out = problem(400, "transaction_failed", "Transaction Failed",
                "The transaction failed when submitted to the stellar network.");
        ((JSONObject) out[1]).put("extras", new JSONObject().put("result_codes", codes));
        return out;
    }

    private JSONObject record(String hash, Tx tx, boolean successful) throws Exception {
        // The record lacks envelope_xdr, result_xdr, created_at and other fields the real route
        // returns.
        JSONObject record = new JSONObject().put("id", hash).put("hash", hash).put("ledger", ledger)
                .put("successful", successful).put("source_account", tx.source).put("source_account_sequence", String.valueOf(tx.seq))
                .put("fee_charged", String.valueOf(tx.fee)).put("operation_count", tx.ops.size()).put("memo_type", tx.memoType);
        transactions.put(hash, record);
        return record;
    }

    private static Object[] problem(int status, String type, String title, String detail) throws Exception {
        return reply(status, new JSONObject().put("type", "https://stellar.org/horizon-errors/" + type)
                .put("title", title).put("status", status).put("detail", detail));
    }

    private static boolean signed(byte[] key, byte[] hash, List<byte[]> signatures) {
        for (byte[] decorated : signatures) {
            if (!Arrays.equals(Arrays.copyOfRange(decorated, 0, 4), Arrays.copyOfRange(key, 28, 32))) continue;
            Ed25519Signer verifier = new Ed25519Signer();
            verifier.init(false, new Ed25519PublicKeyParameters(key, 0));
            verifier.update(hash, 0, hash.length);
            if (verifier.verifySignature(Arrays.copyOfRange(decorated, 4, decorated.length))) return true;
        }
        return false;
    }

    /** The parts of a TransactionEnvelope (ENVELOPE_TYPE_TX) this node checks and applies. */
    static final class Tx {
        byte[] body;
        String source;
        long fee, seq, minTime, maxTime;
        String memoType = "none";
        final List<Op> ops = new ArrayList<>();
        final List<byte[]> signatures = new ArrayList<>();

        static Tx parse(byte[] envelope) {
            ByteBuffer in = ByteBuffer.wrap(envelope);
            // Only v1 envelopes are read; v0 and fee-bump envelopes, which the network accepts,
            // are refused as malformed.
            if (in.getInt() != 2) throw new IllegalArgumentException("only ENVELOPE_TYPE_TX envelopes are accepted");
            Tx tx = new Tx();
            int start = in.position();
            tx.source = muxed(in);
            tx.fee = in.getInt() & 0xffffffffL;
            tx.seq = in.getLong();
            int cond = in.getInt();
            if (cond == 1) {
                tx.minTime = in.getLong();
                tx.maxTime = in.getLong();
            } else if (cond != 0) {
                throw new IllegalArgumentException("unsupported preconditions " + cond);
            }
            int memo = in.getInt();
            tx.memoType = new String[] {"none", "text", "id", "hash", "return"}[memo];
            if (memo == 1) opaque(in, 28);
            else if (memo == 2) in.getLong();
            else if (memo > 2) in.position(in.position() + 32);
            int count = in.getInt();
            if (count < 1 || count > 100) throw new IllegalArgumentException("bad operation count");
            for (int i = 0; i < count; i++) tx.ops.add(Op.parse(in));
            if (in.getInt() != 0) throw new IllegalArgumentException("unsupported transaction extension");
            tx.body = Arrays.copyOfRange(envelope, start, in.position());
            int signatures = in.getInt();
            for (int i = 0; i < signatures; i++) {
                byte[] hint = new byte[4];
                in.get(hint);
                byte[] signature = opaque(in, 64);
                tx.signatures.add(ByteBuffer.allocate(4 + signature.length).put(hint).put(signature).array());
            }
            if (in.hasRemaining()) throw new IllegalArgumentException("trailing bytes");
            return tx;
        }
    }

    static final class Op {
        String source, destination;
        int type;
        boolean nativeAsset = true;
        long amount;

        static Op parse(ByteBuffer in) {
            Op op = new Op();
            if (in.getInt() == 1) op.source = muxed(in);
            op.type = in.getInt();
            if (op.type == 0) {
                if (in.getInt() != 0) throw new IllegalArgumentException("bad account id");
                op.destination = encodeAccount(bytes(in, 32));
            } else if (op.type == 1) {
                op.destination = muxed(in);
                int asset = in.getInt();
                op.nativeAsset = asset == 0;
                if (asset == 1 || asset == 2) {
                    bytes(in, asset == 1 ? 4 : 12);
                    if (in.getInt() != 0) throw new IllegalArgumentException("bad issuer");
                    bytes(in, 32);
                } else if (asset != 0) {
                    throw new IllegalArgumentException("bad asset");
                }
            } else {
                // Any operation other than create_account and payment makes the whole envelope
                // malformed, where the network would run it.
                throw new IllegalArgumentException("operation type " + op.type + " is not supported by this node");
            }
            op.amount = in.getLong();
            return op;
        }
    }

    private static String muxed(ByteBuffer in) {
        int type = in.getInt();
        if (type == 0x100) in.getLong();
        else if (type != 0) throw new IllegalArgumentException("bad account type");
        return encodeAccount(bytes(in, 32));
    }

    private static byte[] bytes(ByteBuffer in, int n) {
        byte[] out = new byte[n];
        in.get(out);
        return out;
    }

    private static byte[] opaque(ByteBuffer in, int max) {
        int n = in.getInt();
        if (n < 0 || n > max) throw new IllegalArgumentException("opaque too long");
        byte[] out = bytes(in, n);
        in.position(in.position() + (4 - n % 4) % 4);
        return out;
    }

    /** StrKey: base32(version 6<<3 | key | CRC16-XModem little-endian). */
    static String encodeAccount(byte[] key) {
        byte[] raw = ByteBuffer.allocate(35).put((byte) (6 << 3)).put(key).array();
        int crc = crc16(raw, 33);
        raw[33] = (byte) crc;
        raw[34] = (byte) (crc >>> 8);
        return BaseEncoding.base32().omitPadding().encode(raw);
    }

    static byte[] decodeAccount(String address) {
        byte[] raw;
        try {
            raw = BaseEncoding.base32().omitPadding().decode(address == null ? "" : address);
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("invalid account " + address);
        }
        int crc = crc16(raw, raw.length - 2);
        if (raw.length != 35 || raw[0] != (6 << 3) || raw[33] != (byte) crc || raw[34] != (byte) (crc >>> 8)) {
            throw new IllegalArgumentException("invalid account " + address);
        }
        return Arrays.copyOfRange(raw, 1, 33);
    }

    private static int crc16(byte[] data, int length) {
        int crc = 0;
        for (int i = 0; i < Math.max(length, 0); i++) {
            crc ^= (data[i] & 0xff) << 8;
            for (int bit = 0; bit < 8; bit++) crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
        }
        return crc & 0xffff;
    }

    static long stroops(String xlm) {
        return new BigDecimal(xlm.trim()).movePointRight(7).longValueExact();
    }

    static String xlm(long stroops) {
        return BigDecimal.valueOf(stroops, 7).toPlainString();
    }

    static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] data) {
        return BaseEncoding.base16().lowerCase().encode(data);
    }
}
