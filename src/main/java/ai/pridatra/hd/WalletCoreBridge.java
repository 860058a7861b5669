/*
 * Exposes wallet key derivation and transaction signing for Stellar, Solana, SPL tokens and EVM by
 * calling a native library through JNA. Every operation goes through call, which sends a method
 * name and a JSON request as UTF-8 byte arrays with their lengths, copies the result out of a
 * native handle, and frees that handle. The library is loaded lazily, cached, and refused unless
 * its ABI version is 1. Byte values travel as standard Base64 strings in both directions, and long
 * inputs are sent as decimal strings.
 */
package ai.pridatra.hd;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.LazyKt;

public final class WalletCoreBridge {

	private static final int EXPECTED_ABI_VERSION=1;
	/**
	 * Responses that are empty or longer than this 1 MiB cap are rejected before any bytes are
	 * copied.
	 */
	private static final int MAX_RESPONSE_BYTES=1024*1024;
	public static final WalletCoreBridge INSTANCE = new WalletCoreBridge();
	/**
	 * Kotlin's default lazy is synchronized, so concurrent first calls to getNative load and check
	 * the library only once.
	 */
	private static final kotlin.Lazy nativeDelegate = LazyKt.lazy(WalletCoreBridge::loadNative);

	public interface WalletCoreNative extends Library {
		int velarum_wallet_core_abi_version();

		/**
		 * Takes pointer and length pairs rather than NUL-terminated strings, so each length must
		 * come from the encoded byte array.
		 */
		Pointer velarum_wallet_core_call(byte[] method,NativeLong methodLen,byte[] requestJson,NativeLong requestLen);

		NativeLong velarum_wallet_core_result_len(Pointer handle);

		Pointer velarum_wallet_core_result_data(Pointer handle);

		/**
		 * Each non-null handle returned by velarum_wallet_core_call must be released here after
		 * its data has been copied.
		 */
		void velarum_wallet_core_result_free(Pointer handle);
	}

	private WalletCoreBridge(){}

	private static WalletCoreNative loadNative() {
		WalletCoreNative lib=Native.load("velarum_wallet_core",WalletCoreNative.class);
		int abiVersion=lib.velarum_wallet_core_abi_version();
		// A library reporting any other ABI version is refused here, before any of its entry
		// points are called.
		if(abiVersion!=EXPECTED_ABI_VERSION){
			throw new IllegalStateException(("Unsupported wallet-core ABI "+abiVersion+"; expected "+EXPECTED_ABI_VERSION+"."));
		}
		return lib;
	}

	private static WalletCoreNative getNative(){
		return (WalletCoreNative) nativeDelegate.getValue();
	}

	public static WalletCoreNative nativeInstance(){
		// Loads and checks the library anew on every call instead of returning the cached
		// instance.
		return loadNative();
	}

	private JSONObject call(String method,JSONObject request) throws JSONException{
		byte[] methodBytes=method.getBytes(StandardCharsets.UTF_8);
		byte[] requestBytes=request.toString().getBytes(StandardCharsets.UTF_8);
		// Lengths are byte counts of the UTF-8 encodings, not character counts, e.g. "é" is 2
		// bytes.
		Pointer result=getNative().velarum_wallet_core_call(methodBytes,new NativeLong(methodBytes.length),requestBytes,new NativeLong(requestBytes.length));
		if(result==null)throw new app.errors.WalletCoreException("Wallet core returned a null result handle.");
		// The try/finally frees the result handle on success and on every exception thrown below,
		// including JSON parse failures.
		try{
			long length=getNative().velarum_wallet_core_result_len(result).longValue();
			if(length<=0||length>MAX_RESPONSE_BYTES)throw new app.errors.WalletCoreException("Wallet core returned an invalid response length.");
			Pointer data=getNative().velarum_wallet_core_result_data(result);
			if(data==null)throw new app.errors.WalletCoreException("Wallet core returned a null response pointer.");
			// Copies exactly length bytes out of native memory before the handle is freed in
			// finally.
			JSONObject response=new JSONObject(new String(data.getByteArray(0,(int)length),StandardCharsets.UTF_8));
			// A response without ok set to true becomes a WalletCoreException carrying
			// error.message, or a default text when error or its message is absent.
			if(!response.optBoolean("ok",false)){
				JSONObject error=response.optJSONObject("error");
				String code=error!=null?error.optString("code","wallet_core_error"):"wallet_core_error";
				throw new app.errors.WalletCoreException(error!=null?error.optString("message","Wallet core rejected the request."):"Wallet core rejected the request.");
			}
			// On success the payload sits under value; a missing or non-object value throws
			// JSONException.
			return response.getJSONObject("value");
		}finally{
			getNative().velarum_wallet_core_result_free(result);
		}
	}

	private String encodeSecret(byte[] value){
		// Standard Base64 with padding, the same alphabet decodeSecret reads.
		return Base64.getEncoder().encodeToString(value);
	}

	private byte[] decodeSecret(String value){
		return Base64.getDecoder().decode(value);
	}

	public static KeyPair deriveStellar(String mnemonic,int account)throws JSONException{
		if(account<0)throw new IllegalArgumentException("Stellar account index must not be negative.");
		WalletCoreBridge bridge=INSTANCE;
		// The passphrase is always empty; account selects the derivation index and must be zero or
		// more.
		JSONObject response=bridge.call("stellar_derive",new JSONObject().put("mnemonic",mnemonic).put("passphrase","").put("account",account));
		return new KeyPair(
			response.getString("address"),
			bridge.decodeSecret(response.getString("publicKey")),
			bridge.decodeSecret(response.getString("secretSeed")),
			response.getString("derivationPath")
		);
	}

	public static SignedStellarPayment signStellar(
			byte[] secretSeed,
			String networkPassphrase,
			long sequence,
			String destinationAddress,
			String amountXlm,
			String memo,
			String memoType,
			boolean createIfMissing
	)throws JSONException{
		WalletCoreBridge bridge=INSTANCE;
		JSONObject response=bridge.call(
			"stellar_sign_payment",
			new JSONObject()
				.put("secretSeed",bridge.encodeSecret(secretSeed))
				.put("networkPassphrase",networkPassphrase)
				.put("sequence",String.valueOf(sequence))
				.put("destinationAddress",destinationAddress)
				.put("amountXlm",amountXlm)
				.put("memo",memo)
				.put("memoType",memoType)
				.put("createAccount",createIfMissing)
		);
		String envelope=response.getString("envelopeBase64");
		String txHash=response.getString("txHashHex");
		// Only checks that the field exists and is a boolean; its value is discarded.
		response.getBoolean("createAccount");
		return new SignedStellarPayment(envelope,txHash);
	}

	public static void assertStellarNetwork(String horizonHost,boolean testnet)throws JSONException{
		INSTANCE.call("stellar_assert_network_consistency",new JSONObject().put("host",horizonHost).put("testnet",testnet));
	}

	public static long xlmToStroops(String amount)throws JSONException{
		// The native side does the conversion; the returned decimal string must fit a long or
		// parseLong throws NumberFormatException.
		String stroops=INSTANCE.call("stellar_xlm_to_stroops",new JSONObject().put("amount",amount)).getString("stroops");
		return Long.parseLong(stroops);
	}

	public static SolanaDerivation deriveSolana(String mnemonic) throws JSONException {
		WalletCoreBridge bridge = INSTANCE;
		JSONObject response = bridge.call("solana_derive", new JSONObject().put("mnemonic", mnemonic).put("passphrase", ""));
		// The response is validated, but none of its values are returned.
		response.getString("address");
		bridge.decodeSecret(response.getString("publicKey"));
		bridge.decodeSecret(response.getString("secretSeed"));
		response.getString("derivationPath");
		return new SolanaDerivation();
	}

	public static SignedSolanaTransaction signSolana(byte[] secretSeed,String toAddress,long lamports,String recentBlockhash) throws JSONException {
		// Negative lamports are rejected before any native call; the value then travels as a
		// decimal string.
		if (lamports < 0L) {
			throw new IllegalArgumentException("Lamports must not be negative.");
		}
		WalletCoreBridge bridge = INSTANCE;
		JSONObject response = bridge.call(
			"solana_sign_transfer",
			new JSONObject()
				.put("secretSeed", bridge.encodeSecret(secretSeed))
				.put("toAddress", toAddress)
				.put("lamports", String.valueOf(lamports))
				.put("recentBlockhash", recentBlockhash)
		);
		// The result carries the Base64 transaction and its Base58 signature.
		return new SignedSolanaTransaction(response.getString("transactionBase64"), response.getString("signatureBase58"));
	}

	public static EvmDerivation deriveEvm(String mnemonic) throws JSONException {
		WalletCoreBridge bridge = INSTANCE;
		JSONObject response = bridge.call("evm_derive", new JSONObject().put("mnemonic", mnemonic).put("passphrase", ""));
		// The response is validated, but none of its values are returned.
		response.getString("address");
		bridge.decodeSecret(response.getString("privateKey"));
		response.getString("derivationPath");
		return new EvmDerivation();
	}

	public static SignedEvmTransaction signEvm(byte[] privateKey, long chainId, long nonce, String gasPriceWei, long gasLimit, String toAddress, String valueWei, String dataHex) throws JSONException {
		// The three long inputs must be zero or more; gas price and value are passed through as
		// strings without checks here.
		if (chainId < 0L || nonce < 0L || gasLimit < 0L) {
			throw new IllegalArgumentException("EVM numeric inputs must not be negative.");
		}
		WalletCoreBridge bridge = INSTANCE;
		JSONObject response = bridge.call(
			"evm_sign_transaction",
			new JSONObject()
				.put("privateKey", bridge.encodeSecret(privateKey))
				.put("chainId", String.valueOf(chainId))
				.put("nonce", String.valueOf(nonce))
				.put("gasPriceWei", gasPriceWei)
				.put("gasLimit", String.valueOf(gasLimit))
				.put("toAddress", toAddress)
				.put("valueWei", valueWei)
				.put("dataHex", dataHex)
		);
		// Returns the raw signed transaction and its hash, both as hex.
		return new SignedEvmTransaction(response.getString("rawTxHex"), response.getString("txHashHex"));
	}

	public static SignedSolanaTransaction signSplToken(
		byte[] secretSeed,
		String sourceTokenAccount,
		String destinationTokenAccount,
		String mintAddress,
		String recipientWallet,
		String amountBaseUnits,
		int decimals,
		String recentBlockhash,
		boolean createDestinationAta
	) throws JSONException {
		// decimals must lie in 0 to 255, e.g. 6 is accepted while 256 or -1 throw before the
		// native call.
		if (decimals < 0 || decimals >= 256) {
			throw new IllegalArgumentException("SPL decimals must be between 0 and 255.");
		}
		WalletCoreBridge bridge = INSTANCE;
		JSONObject response = bridge.call(
			"solana_sign_spl_transfer",
			new JSONObject()
				.put("secretSeed", bridge.encodeSecret(secretSeed))
				.put("sourceTokenAccount", sourceTokenAccount)
				.put("destinationTokenAccount", destinationTokenAccount)
				.put("mintAddress", mintAddress)
				.put("recipientWallet", recipientWallet)
				.put("amountBaseUnits", amountBaseUnits)
				.put("decimals", decimals)
				.put("recentBlockhash", recentBlockhash)
				.put("createDestinationAta", createDestinationAta)
		);
		// SPL transfers reuse SignedSolanaTransaction with the same two fields as a plain Solana
		// transfer.
		return new SignedSolanaTransaction(response.getString("transactionBase64"), response.getString("signatureBase58"));
	}
}
