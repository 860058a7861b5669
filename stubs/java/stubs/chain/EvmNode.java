/*
 * Stand-in for an EVM JSON-RPC node (mainnet.base.org, polygon-rpc.com, cloudflare-eth.com; web3j's HttpService):
 * POST / with
 *   eth_chainId, eth_gasPrice (1 gwei), eth_getBalance, eth_getTransactionCount
 *   eth_estimateGas          intrinsic gas, plus 30000 for an ERC-20 transfer(address,uint256) to a token this node
 *                            holds; reverts when the sender's token balance is short
 *   eth_sendRawTransaction   decodes the signed transaction with web3j, recovers the sender, checks chain id, nonce,
 *                            gas and balance, then applies the value and any ERC-20 transfer; returns the keccak hash
 * and POST /admin/fund?address=0x..&amount=<ether> (or &token=0x<contract>&amount=<base units>) for a person to fund.
 * Run: java -cp ... stubs.chain.EvmNode [port] [chainId, default 8453]
 */
package stubs.chain;

import org.json.JSONArray;
import org.json.JSONObject;
import org.web3j.crypto.Hash;
import org.web3j.crypto.SignedRawTransaction;
import org.web3j.crypto.TransactionDecoder;
import org.web3j.crypto.transaction.type.Transaction1559;
import org.web3j.crypto.transaction.type.Transaction2930;
import org.web3j.utils.Numeric;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class EvmNode extends Node {
    /**
     * A real node's gas price follows demand; this one always reports and requires 1 gwei.
     */
    static final BigInteger GAS_PRICE = BigInteger.valueOf(1_000_000_000L);
    static final String TRANSFER_SELECTOR = "a9059cbb";
    static final long TOKEN_TRANSFER_GAS = 30_000L;

    private final long chainId;
    private final Map<String, BigInteger> wei = new HashMap<>();
    private final Map<String, BigInteger> nonces = new HashMap<>();
    private final Map<String, Map<String, BigInteger>> tokens = new HashMap<>(); // contract -> holder -> units
    private final Set<String> hashes = new HashSet<>();

    public EvmNode(long chainId) {
        this.chainId = chainId;
    }

    public static void main(String[] args) throws Exception {
        serveForever(new EvmNode(args.length > 1 ? Long.parseLong(args[1]) : 8453L), args, 8545);
    }

    public synchronized void fund(String address, BigInteger amountWei) {
        wei.merge(key(address), amountWei, BigInteger::add);
    }

    public synchronized void fundToken(String contract, String holder, BigInteger units) {
        tokens.computeIfAbsent(key(contract), c -> new HashMap<>()).merge(key(holder), units, BigInteger::add);
    }

    public synchronized BigInteger balance(String address) {
        return wei.getOrDefault(key(address), BigInteger.ZERO);
    }

    public synchronized BigInteger tokenBalance(String contract, String holder) {
        return tokens.getOrDefault(key(contract), Map.of()).getOrDefault(key(holder), BigInteger.ZERO);
    }

    @Override
    protected synchronized Object[] handle(String method, String path, Map<String, String> query, String body) throws Exception {
        if (method.equals("POST") && path.equals("/admin/fund")) {
            String address = query.get("address");
            if (query.containsKey("token")) {
                fundToken(query.get("token"), address, new BigInteger(query.get("amount")));
                return reply(200, new JSONObject().put("address", address).put("units", tokenBalance(query.get("token"), address).toString()));
            }
            fund(address, new BigDecimal(query.get("amount")).movePointRight(18).toBigIntegerExact());
            return reply(200, new JSONObject().put("address", address).put("wei", balance(address).toString()));
        }
        if (!method.equals("POST")) return reply(405, new JSONObject().put("error", "POST JSON-RPC only"));
        return jsonRpc(body);
    }

    @Override
    protected Object call(String method, JSONArray params) throws Exception {
        switch (method) {
            case "eth_chainId":
                return Numeric.toHexStringWithPrefix(BigInteger.valueOf(chainId));
            case "eth_gasPrice":
                return Numeric.toHexStringWithPrefix(GAS_PRICE);
            case "eth_getBalance":
                return Numeric.toHexStringWithPrefix(balance(params.getString(0)));
            case "eth_getTransactionCount":
                return Numeric.toHexStringWithPrefix(nonces.getOrDefault(key(params.getString(0)), BigInteger.ZERO));
            // A real node runs the call to estimate gas; this one counts only calldata gas plus a
            // flat 30000 for a recognised ERC-20 transfer, so any other contract call is estimated
            // as a plain send.
            case "eth_estimateGas": {
                JSONObject tx = params.getJSONObject(0);
                return Numeric.toHexStringWithPrefix(BigInteger.valueOf(gasNeeded(tx.optString("from"), tx.optString("to"), tx.optString("data"))));
            }
            case "eth_sendRawTransaction":
                return send(params.getString(0));
            default:
                return super.call(method, params);
        }
    }

    private String send(String hex) throws Exception {
        SignedRawTransaction tx;
        String from;
        try {
            tx = (SignedRawTransaction) TransactionDecoder.decode(hex);
            from = tx.getFrom();
        } catch (Exception e) {
            throw new RpcError(-32000, "invalid transaction: " + e.getMessage());
        }
        Long txChain = tx.getTransaction() instanceof Transaction2930 ? ((Transaction2930) tx.getTransaction()).getChainId() : tx.getChainId();
        if (txChain == null || txChain != chainId) throw new RpcError(-32000, "invalid chain id for signer");
        String hash = Numeric.toHexString(Hash.sha3(Numeric.hexStringToByteArray(hex)));
        if (hashes.contains(hash)) throw new RpcError(-32000, "already known");
        BigInteger nonce = nonces.getOrDefault(key(from), BigInteger.ZERO);
        if (tx.getNonce().compareTo(nonce) < 0) throw new RpcError(-32000, "nonce too low");
        // A real node keeps a future-nonce transaction queued until the gap fills; this one
        // refuses it.
        if (tx.getNonce().compareTo(nonce) > 0) throw new RpcError(-32000, "nonce too high");
        BigInteger price = tx.getTransaction() instanceof Transaction1559 ? ((Transaction1559) tx.getTransaction()).getMaxFeePerGas() : tx.getGasPrice();
        if (price.compareTo(GAS_PRICE) < 0) throw new RpcError(-32000, "transaction underpriced");
        String to = tx.getTo() == null ? "" : tx.getTo();
        // A token transfer the sender cannot cover throws here, so it is refused; a real node
        // would mine it as reverted and still charge gas.
        long gas = gasNeeded(from, to, tx.getData());
        if (tx.getGasLimit().compareTo(BigInteger.valueOf(gas)) < 0) throw new RpcError(-32000, "intrinsic gas too low");
        BigInteger value = tx.getValue() == null ? BigInteger.ZERO : tx.getValue();
        if (balance(from).compareTo(tx.getGasLimit().multiply(price).add(value)) < 0) {
            throw new RpcError(-32000, "insufficient funds for gas * price + value");
        }
        String[] transfer = transfer(to, tx.getData());
        if (transfer != null) {
            Map<String, BigInteger> holders = tokens.get(key(to));
            BigInteger units = new BigInteger(transfer[1]);
            holders.put(key(from), holders.getOrDefault(key(from), BigInteger.ZERO).subtract(units));
            holders.merge(transfer[0], units, BigInteger::add);
        }
        // For an EIP-1559 transaction the price is its full max fee per gas, whereas the network
        // charges the base fee plus tip, capped by that max.
        wei.put(key(from), balance(from).subtract(BigInteger.valueOf(gas).multiply(price)).subtract(value));
        if (!to.isEmpty()) wei.merge(key(to), value, BigInteger::add);
        nonces.put(key(from), nonce.add(BigInteger.ONE));
        hashes.add(hash);
        return hash;
    }

    /** Gas a call uses: intrinsic gas for its data, plus a token transfer's storage writes (which must not revert). */
    private long gasNeeded(String from, String to, String data) throws RpcError {
        byte[] bytes = data == null || data.isEmpty() ? new byte[0] : Numeric.hexStringToByteArray(data);
        long gas = 21_000L;
        for (byte b : bytes) gas += b == 0 ? 4 : 16;
        String[] transfer = transfer(to, data);
        if (transfer == null) return gas;
        BigInteger held = tokenBalance(to, from);
        if (held.compareTo(new BigInteger(transfer[1])) < 0) throw new RpcError(3, "execution reverted: ERC20: transfer amount exceeds balance");
        return gas + TOKEN_TRANSFER_GAS;
    }

    /** {recipient, units} when data is transfer(address,uint256) sent to a token this node holds. */
    private String[] transfer(String to, String data) {
        String clean = Numeric.cleanHexPrefix(data == null ? "" : data).toLowerCase(Locale.ROOT);
        if (to == null || to.isEmpty() || !tokens.containsKey(key(to)) || !clean.startsWith(TRANSFER_SELECTOR) || clean.length() != 8 + 128) return null;
        return new String[] {"0x" + clean.substring(32, 72), new BigInteger(clean.substring(72), 16).toString()};
    }

    private static String key(String address) {
        String clean = Numeric.cleanHexPrefix(address == null ? "" : address.trim()).toLowerCase(Locale.ROOT);
        if (!clean.matches("[0-9a-f]{40}")) throw new IllegalArgumentException("not an address: " + address);
        return "0x" + clean;
    }
}
