/*
 * Sends and prices ERC-20 token transfers over an EVM JSON-RPC endpoint through web3j.
 * sendTokenTransfer checks both addresses, reads the pending nonce and gas price, turns the
 * decimal amount into base units, encodes the call data, estimates gas, signs and broadcasts.
 * estimateFee reuses the same parsing, encoding and estimation and returns null on failure. Every
 * client built here shares one OkHttpClient.
 */
package ai.pridatra.hd;

import android.util.Log;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;

import org.json.JSONException;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.RawTransaction;
import org.web3j.crypto.TransactionEncoder;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.methods.request.Transaction;
import org.web3j.protocol.core.methods.response.EthEstimateGas;
import org.web3j.protocol.core.methods.response.EthGasPrice;
import org.web3j.protocol.core.methods.response.EthGetTransactionCount;
import org.web3j.protocol.core.methods.response.EthSendTransaction;
import org.web3j.protocol.http.HttpService;
import org.web3j.utils.Numeric;

import okhttp3.OkHttpClient;
import util.StringUtil;

public abstract class EvmTransfer {
    /**
     * Gas limit used whenever estimateTokenGas gets no positive estimate or the call throws.
     */
    public static final BigInteger FALLBACK_GAS_LIMIT = BigInteger.valueOf(100_000);
    public static final OkHttpClient httpClient = WalletRelayUtils.buildHttpClient();
    public static final boolean USE_WALLET_CORE = true;

    /**
     * Left-pads hex with zeros to one 64-character word, so "1f4" becomes 61 zeros then "1f4";
     * longer input throws, and an empty string gives 64 zeros.
     */
    public static String padTo32Bytes(String hex) {
        if (hex.length() > 64) {
            throw new IllegalArgumentException("Encoded value is too large");
        }
        StringBuilder sb = new StringBuilder(64);
        for (int i = hex.length(); i < 64; i++) sb.append('0');
        return sb.append(hex).toString();
    }

    /**
     * Shifts the decimal point right by decimals, so "1.5" with 6 decimals gives 1500000.
     * toBigIntegerExact throws ArithmeticException when digits remain after the shift, as with
     * "0.0000001" at 6 decimals; zero and negative results are rejected.
     */
    public static BigInteger parseTokenAmount(int decimals, String amount) {
        if (decimals < 0 || decimals > 255) throw new IllegalArgumentException("Token decimals must be between 0 and 255");
        BigInteger value = new BigDecimal(amount.trim()).movePointRight(decimals).toBigIntegerExact();
        if (value.signum() <= 0) throw new IllegalArgumentException("Token amount must be greater than zero");
        return value;
    }

    /**
     * Builds the selector, then the recipient word, then the amount word, 138 characters in all.
     * The recipient must already carry its "0x" prefix, which substring(2) drops; the amount is
     * written in hex, so 1500000 becomes "16e360".
     */
    public static String encodeTransfer(String recipient, BigInteger amount) {
        String methodSelector = "0xa9059cbb";
        return methodSelector + padTo32Bytes(recipient.substring(2).toLowerCase()) + padTo32Bytes(amount.toString(16));
    }

    /**
     * Estimates a zero-value call to the token contract with no nonce, gas price or limit, then
     * adds 20% by integer math, so 50000 becomes 60000. An RPC error, a missing or non-positive
     * result, or any exception falls back to FALLBACK_GAS_LIMIT instead of propagating.
     */
    public static BigInteger estimateTokenGas(Web3j client, String from, String tokenContract, String data) {
        try {
            Transaction transaction = Transaction.createFunctionCallTransaction(
                    from, null, null, null, tokenContract, BigInteger.ZERO, data);
            EthEstimateGas response = client.ethEstimateGas(transaction).send();
            if (response.hasError() || response.getAmountUsed() == null || response.getAmountUsed().signum() <= 0) {
                return FALLBACK_GAS_LIMIT;
            }
            return response.getAmountUsed().multiply(BigInteger.valueOf(120)).divide(BigInteger.valueOf(100));
        } catch (Exception e) {
            Log.w("EvmTransfer", "ERC-20 gas estimate failed; using fallback gas", e);
            return FALLBACK_GAS_LIMIT;
        }
    }

    /**
     * Adds a missing "0x" prefix and requires exactly 40 hex digits after it, keeping their case;
     * null becomes "" and fails. An uppercase "0X" prefix gets a second prefix and then fails the
     * length check.
     */
    public static String normalizeAddress(String value, String label) {
        String input = value == null ? "" : value.trim();
        if (!input.startsWith("0x")) input = "0x" + input;
        String body = input.substring(2);
        if (body.length() != 40 || !body.matches("[0-9a-fA-F]+")) {
            throw new IllegalArgumentException(StringUtil.concat("Invalid EVM ", label, " address"));
        }
        return "0x" + body;
    }

    public static String sendTokenTransfer(
            String rpcUrl,
            long chainId,
            byte[] privateKey,
            String tokenContract,
            String to,
            String amount,
            int decimals) throws IOException, JSONException {
        Web3j client = Web3j.build(new HttpService(rpcUrl, httpClient));
        String privateKeyHex = PaymentInboxMapper.toHex(privateKey);
        Credentials credentials = Credentials.create(privateKeyHex);
        String from = credentials.getAddress();
        // Both addresses are checked before the first RPC call, so bad input throws without
        // network traffic.
        String tokenContractAddress = normalizeAddress(tokenContract, "token contract");
        String recipientAddress = normalizeAddress(to, "recipient");
        // PENDING counts unconfirmed transactions, so a send right after another one gets the next
        // nonce rather than reusing it.
        EthGetTransactionCount nonceResponse = client.ethGetTransactionCount(
                from, DefaultBlockParameterName.PENDING).send();
        if (nonceResponse.hasError()) {
            throw new IllegalStateException(nonceResponse.getError().getMessage());
        }
        BigInteger nonce = nonceResponse.getTransactionCount();
        EthGasPrice gasPriceResponse = client.ethGasPrice().send();
        if (gasPriceResponse.hasError()) {
            throw new IllegalStateException(gasPriceResponse.getError().getMessage());
        }
        BigInteger gasPrice = gasPriceResponse.getGasPrice();
        // A bad amount throws only after the nonce and gas price requests have been made.
        BigInteger tokenAmount = parseTokenAmount(decimals, amount);
        String data = encodeTransfer(recipientAddress, tokenAmount);
        BigInteger gasLimit = estimateTokenGas(client, from, tokenContractAddress, data);
        String rawTransaction;
        if (USE_WALLET_CORE) {
            // The transaction goes to the token contract with zero native value, because the
            // tokens move through the call data; nonce and gas limit pass as longs through
            // AmountParser.toLongChecked.
            rawTransaction = WalletCoreBridge.signEvm(
                    privateKey,
                    chainId,
                    AmountParser.toLongChecked(nonce),
                    gasPrice.toString(),
                    AmountParser.toLongChecked(gasLimit),
                    tokenContractAddress,
                    "0",
                    data).rawTransaction;
        } else {
            RawTransaction transaction = RawTransaction.createTransaction(
                    nonce, gasPrice, gasLimit, tokenContractAddress, BigInteger.ZERO, data);
            byte[] signed = TransactionEncoder.signMessage(transaction, chainId, credentials);
            rawTransaction = Numeric.toHexString(signed);
        }
        // Node errors from the nonce, gas price or broadcast calls surface as
        // IllegalStateException with the node's message.
        EthSendTransaction response = client.ethSendRawTransaction(rawTransaction).send();
        if (response.hasError()) {
            throw new IllegalStateException(response.getError().getMessage());
        }
        return response.getTransactionHash();
    }

    /**
     * Returns gas price times gas, or null when the gas price call reports an error or anything
     * throws, including bad addresses or amounts. Example: a gas price of 2000000000 times the
     * fixed 21000 used for non-token sends gives 42000000000000.
     */
    public static BigInteger estimateFee(
            String rpcUrl,
            String from,
            String tokenContract,
            String to,
            String amount,
            int decimals,
            boolean isToken) {
        try {
            Web3j client = Web3j.build(new HttpService(rpcUrl, httpClient));
            EthGasPrice gasPriceResponse = client.ethGasPrice().send();
            if (gasPriceResponse.hasError()) return null;
            BigInteger gasPrice = gasPriceResponse.getGasPrice();
            BigInteger gas;
            if (isToken) {
                String fromAddress = normalizeAddress(from, "sender");
                String tokenContractAddress = normalizeAddress(tokenContract, "token contract");
                String recipientAddress = normalizeAddress(to, "recipient");
                BigInteger tokenAmount = parseTokenAmount(decimals, amount);
                String data = encodeTransfer(recipientAddress, tokenAmount);
                gas = estimateTokenGas(client, fromAddress, tokenContractAddress, data);
            } else {
                gas = BigInteger.valueOf(21000);
            }
            return gasPrice.multiply(gas);
        } catch (Exception e) {
            Log.w("EvmTransfer", "fee estimate failed", e);
            return null;
        }
    }
}
