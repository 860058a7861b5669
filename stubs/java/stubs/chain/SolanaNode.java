/*
 * Stand-in for a Solana JSON-RPC node (api.mainnet-beta.solana.com): POST / with
 *   getLatestBlockhash      a fresh recent blockhash (the node remembers the last 150)
 *   getFeeForMessage        5000 lamports per required signature, null when the blockhash is not recent
 *   sendTransaction         decodes the wire transaction (base64 or base58), checks every ed25519 signature over the
 *                           message, the recent blockhash and the balances, then applies System transfers, SPL Token
 *                           Transfer / TransferChecked and associated-token-account creation; returns the signature
 *   getBalance              lamports of an address
 * and POST /admin/fund?address=<pubkey>&amount=<SOL> for a person to fund an address
 * (SPL: &mint=<mint>&owner=<wallet>&amount=<base units>, address = the token account).
 * Run: java -cp ... stubs.chain.SolanaNode [port]
 */
package stubs.chain;

import org.bitcoinj.core.Base58;
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters;
import org.bouncycastle.crypto.signers.Ed25519Signer;
import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class SolanaNode extends Node {
    static final long FEE_PER_SIGNATURE = 5000L;
    static final long TOKEN_ACCOUNT_RENT = 2_039_280L;
    static final String SYSTEM_PROGRAM = "11111111111111111111111111111111";
    static final String TOKEN_PROGRAM = "TokenkegQfeZyiNwAJbNbGKPFXCWuBvf9Ss623VQ5DA";
    static final String ATA_PROGRAM = "ATokenGPvbdGVxr1b2hvZbsiqW5xWH25efTNsLJA8knL";

    private final Map<String, Long> lamports = new HashMap<>();
    private final Map<String, String[]> tokenAccounts = new HashMap<>(); // address -> {mint, owner, amount}
    private final Set<String> recentBlockhashes = new LinkedHashSet<>();
    private final Set<String> signatures = new LinkedHashSet<>();
    private long slot = 1;

    public static void main(String[] args) throws Exception {
        serveForever(new SolanaNode(), args, 8899);
    }

    public synchronized void fund(String address, long amount) {
        lamports.merge(key(address), amount, Long::sum);
    }

    public synchronized long balance(String address) {
        return lamports.getOrDefault(address, 0L);
    }

    public synchronized void fundToken(String tokenAccount, String mint, String owner, long amount) {
        String[] account = tokenAccounts.computeIfAbsent(key(tokenAccount), a -> new String[] {key(mint), key(owner), "0"});
        account[2] = String.valueOf(Long.parseLong(account[2]) + amount);
    }

    public synchronized long tokenBalance(String tokenAccount) {
        String[] account = tokenAccounts.get(tokenAccount);
        return account == null ? 0 : Long.parseLong(account[2]);
    }

    @Override
    protected synchronized Object[] handle(String method, String path, Map<String, String> query, String body) throws Exception {
        if (method.equals("POST") && path.equals("/admin/fund")) {
            String address = query.get("address");
            if (query.containsKey("mint")) {
                fundToken(address, query.get("mint"), query.get("owner"), Long.parseLong(query.get("amount")));
                return reply(200, new JSONObject().put("address", address).put("amount", tokenBalance(address)));
            }
            fund(address, new BigDecimal(query.get("amount")).movePointRight(9).longValueExact());
            return reply(200, new JSONObject().put("address", address).put("lamports", balance(address)));
        }
        if (!method.equals("POST")) return reply(405, new JSONObject().put("error", "POST JSON-RPC only"));
        return jsonRpc(body);
    }

    @Override
    protected Object call(String method, JSONArray params) throws Exception {
        switch (method) {
            case "getLatestBlockhash": {
                String blockhash = Base58.encode(HorizonNode.sha256(("blockhash:" + (++slot)).getBytes(StandardCharsets.UTF_8)));
                recentBlockhashes.add(blockhash);
                if (recentBlockhashes.size() > 150) recentBlockhashes.remove(recentBlockhashes.iterator().next());
                return context(new JSONObject().put("blockhash", blockhash).put("lastValidBlockHeight", slot + 150));
            }
            case "getFeeForMessage": {
                Message message = Message.parse(Base64.getDecoder().decode(params.getString(0)), 0);
                return context(recentBlockhashes.contains(message.blockhash) ? message.signers * FEE_PER_SIGNATURE : JSONObject.NULL);
            }
            case "getBalance":
                return context(balance(params.getString(0)));
            case "sendTransaction":
                // Only the encoding field of the config is read; skipPreflight and the other send
                // options are ignored, so every transaction is checked and applied before the
                // reply, whereas a real node with skipPreflight returns a signature for a
                // transaction that may still fail later.
                return send(params.getString(0), params.optJSONObject(1));
            default:
                return super.call(method, params);
        }
    }

    private JSONObject context(Object value) throws Exception {
        return new JSONObject().put("context", new JSONObject().put("slot", slot)).put("value", value);
    }

    private String send(String encoded, JSONObject config) throws Exception {
        byte[] wire;
        try {
            wire = "base64".equals(config == null ? null : config.optString("encoding")) ? Base64.getDecoder().decode(encoded) : Base58.decode(encoded);
        } catch (Exception e) {
            throw new RpcError(-32602, "invalid transaction: failed to decode");
        }
        ByteBuffer in = ByteBuffer.wrap(wire);
        int count = compactU16(in);
        byte[][] sigs = new byte[count][];
        for (int i = 0; i < count; i++) sigs[i] = Message.bytes(in, 64);
        Message message;
        try {
            message = Message.parse(wire, in.position());
        } catch (RuntimeException e) {
            throw new RpcError(-32602, "invalid transaction: " + e.getMessage());
        }
        if (count != message.signers) throw new RpcError(-32602, "invalid transaction: signature count does not match the message header");
        for (int i = 0; i < count; i++) {
            Ed25519Signer verifier = new Ed25519Signer();
            verifier.init(false, new Ed25519PublicKeyParameters(Base58.decode(message.keys[i]), 0));
            verifier.update(message.raw, 0, message.raw.length);
            if (!verifier.verifySignature(sigs[i])) throw new RpcError(-32003, "Transaction signature verification failure");
        }
        String signature = Base58.encode(sigs[0]);
        if (signatures.contains(signature)) throw simulation("This transaction has already been processed");
        if (!recentBlockhashes.contains(message.blockhash)) throw simulation("Blockhash not found");

        Map<String, Long> balances = new HashMap<>(lamports);
        Map<String, String[]> tokens = new HashMap<>();
        tokenAccounts.forEach((k, v) -> tokens.put(k, v.clone()));
        debit(balances, message.keys[0], message.signers * FEE_PER_SIGNATURE, "Attempt to debit an account but found no record of a prior credit.");
        try {
            for (int i = 0; i < message.instructions.length; i++) apply(balances, tokens, message, message.instructions[i], i);
        } catch (RuntimeException e) {
            throw simulation("invalid instruction: " + e);
        }
        lamports.clear();
        lamports.putAll(balances);
        tokenAccounts.clear();
        tokenAccounts.putAll(tokens);
        signatures.add(signature);
        slot++;
        return signature;
    }

    private void apply(Map<String, Long> balances, Map<String, String[]> tokens, Message m, int[] ix, int index) throws RpcError {
        String program = m.keys[ix[0]];
        byte[] data = m.data[index];
        ByteBuffer d = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        String failure = "Error processing Instruction " + index + ": ";
        if (program.equals(SYSTEM_PROGRAM) && data.length == 12 && d.getInt() == 2) {
            long amount = d.getLong();
            if (!m.signer(ix[1]) || !m.writable(ix[1]) || !m.writable(ix[2])) throw simulation(failure + "missing required signature for instruction");
            debit(balances, m.keys[ix[1]], amount, failure + "custom program error: 0x1");
            balances.merge(m.keys[ix[2]], amount, Long::sum);
        } else if (program.equals(TOKEN_PROGRAM) && data.length >= 9 && (data[0] == 3 || data[0] == 12)) {
            long amount = d.position(1).getLong();
            // The decimals byte that TransferChecked carries is never compared with the mint's
            // decimals, a check the real SPL Token program makes before it moves tokens.
            boolean checked = data[0] == 12;
            String[] source = tokens.get(m.keys[ix[1]]);
            String[] destination = tokens.get(m.keys[ix[checked ? 3 : 2]]);
            int owner = ix[checked ? 4 : 3];
            if (source == null || destination == null) throw simulation(failure + "invalid account data for instruction");
            if (!source[0].equals(destination[0]) || (checked && !source[0].equals(m.keys[ix[2]]))) throw simulation(failure + "custom program error: 0x3");
            if (!m.signer(owner) || !source[1].equals(m.keys[owner])) throw simulation(failure + "custom program error: 0x4");
            if (Long.parseLong(source[2]) < amount) throw simulation(failure + "custom program error: 0x1");
            source[2] = String.valueOf(Long.parseLong(source[2]) - amount);
            destination[2] = String.valueOf(Long.parseLong(destination[2]) + amount);
        } else if (program.equals(ATA_PROGRAM) && data.length <= 1) {
            // The new token account address is used as given; the real associated token account
            // program rejects an address not derived from the owner and mint, and it moves the
            // rent into the new account, while here the payer is only debited.
            String account = m.keys[ix[2]];
            if (tokens.containsKey(account)) {
                if (data.length == 0 || data[0] == 0) throw simulation(failure + "account already in use");
                return;
            }
            debit(balances, m.keys[ix[1]], TOKEN_ACCOUNT_RENT, failure + "custom program error: 0x1");
            tokens.put(account, new String[] {m.keys[ix[4]], m.keys[ix[3]], "0"});
        } else {
            throw simulation(failure + "instruction is not supported by this node");
        }
    }

    private static void debit(Map<String, Long> balances, String address, long amount, String error) throws RpcError {
        long balance = balances.getOrDefault(address, 0L);
        if (balance < amount) throw simulation(error);
        balances.put(address, balance - amount);
    }

    private static RpcError simulation(String message) {
        return new RpcError(-32002, "Transaction simulation failed: " + message);
    }

    private static String key(String address) {
        byte[] key = Base58.decode(address.trim());
        if (key.length != 32) throw new IllegalArgumentException("not a 32-byte address: " + address);
        return Base58.encode(key);
    }

    static int compactU16(ByteBuffer in) {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            int b = in.get() & 0xff;
            value |= (b & 0x7f) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    /** A legacy message: header, account keys, recent blockhash, instructions (program index, account indexes). */
    static final class Message {
        byte[] raw;
        int signers, readonlySigned, readonlyUnsigned;
        String[] keys;
        String blockhash;
        int[][] instructions; // {program, account indexes...}
        byte[][] data;

        static Message parse(byte[] wire, int offset) {
            ByteBuffer in = ByteBuffer.wrap(wire, offset, wire.length - offset);
            Message m = new Message();
            m.signers = in.get() & 0xff;
            // Versioned (v0) messages are refused here, while real Solana nodes accept them
            // together with address lookup tables.
            if ((m.signers & 0x80) != 0) throw new IllegalArgumentException("versioned messages are not supported");
            m.readonlySigned = in.get() & 0xff;
            m.readonlyUnsigned = in.get() & 0xff;
            m.keys = new String[compactU16(in)];
            for (int i = 0; i < m.keys.length; i++) m.keys[i] = Base58.encode(bytes(in, 32));
            m.blockhash = Base58.encode(bytes(in, 32));
            int count = compactU16(in);
            m.instructions = new int[count][];
            m.data = new byte[count][];
            for (int i = 0; i < count; i++) {
                int program = in.get() & 0xff;
                int[] ix = new int[compactU16(in) + 1];
                ix[0] = program;
                for (int j = 1; j < ix.length; j++) ix[j] = in.get() & 0xff;
                for (int index : ix) if (index >= m.keys.length) throw new IllegalArgumentException("account index out of range");
                m.instructions[i] = ix;
                m.data[i] = bytes(in, compactU16(in));
            }
            if (in.hasRemaining()) throw new IllegalArgumentException("trailing bytes");
            m.raw = Arrays.copyOfRange(wire, offset, wire.length);
            return m;
        }

        boolean signer(int index) {
            return index < signers;
        }

        boolean writable(int index) {
            return index < signers ? index < signers - readonlySigned : index < keys.length - readonlyUnsigned;
        }

        static byte[] bytes(ByteBuffer in, int n) {
            byte[] out = new byte[n];
            in.get(out);
            return out;
        }
    }
}
