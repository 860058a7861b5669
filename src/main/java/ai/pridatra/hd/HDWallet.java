/*
 * Builds a multi-chain wallet from a BIP-39 mnemonic. create draws 32 random bytes and restore
 * validates an imported phrase; both turn the words into a seed with an empty passphrase and hand
 * it to fromMnemonic. fromMnemonic derives the EVM key via BIP-32 secp256k1 and the Solana key via
 * SLIP-0010 ed25519. The Stellar key comes from WalletCoreBridge or from SLIP-0010, as chosen by
 * the static flag. serialize writes KEY=value lines, and parse reads back only the phrase and
 * re-derives everything through restore.
 */
package ai.pridatra.hd;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.bitcoinj.crypto.ChildNumber;
import org.bitcoinj.crypto.DeterministicKey;
import org.bitcoinj.crypto.HDKeyDerivation;
import org.bitcoinj.crypto.MnemonicCode;
import org.bouncycastle.asn1.sec.SECNamedCurves;
import org.bouncycastle.crypto.digests.KeccakDigest;
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.encoders.Hex;

final class HDWallet {
    /**
     * Matches what create produces: 256 bits of entropy plus an 8-bit checksum, at 11 bits per
     * word, give 24 words.
     */
    static final int DEFAULT_MNEMONIC_WORD_COUNT = 24;
    static final List<Integer> SUPPORTED_IMPORT_WORD_COUNTS = Arrays.asList(12, 15, 18, 21, 24);
    private static final SecureRandom RNG = new SecureRandom();

    /**
     * Static and mutable, so a change applies to every wallet derived afterwards; fromMnemonic
     * reads it on each call to pick the Stellar branch.
     */
    static boolean USE_SHARED_CORE_DERIVATION = true;

    final String mnemonic;
    /**
     * The BIP-39 seed; ed25519Account and secp256k1PrivateKey derive further keys from it on
     * demand, so it must stay the seed of mnemonic.
     */
    final byte[] seed;
    final KeyHandle evm;
    final KeyDerivationResult solana;
    final KeyDerivationResult stellar;

    private HDWallet(
            String mnemonic,
            byte[] seed,
            KeyHandle evm,
            KeyDerivationResult solana,
            KeyDerivationResult stellar
    ) {
        this.mnemonic = mnemonic;
        this.seed = seed;
        this.evm = evm;
        this.solana = solana;
        this.stellar = stellar;
    }

    // EIP-55 mixed-case checksum encoding.
    private static String checksumAddress(String noPrefix) {
        // The checksum hashes the lowercase hex text, not the raw address bytes, so mixed-case
        // input gives the same result.
        String lower = noPrefix.toLowerCase();
        byte[] addrHash = keccak256(lower.getBytes(StandardCharsets.US_ASCII));
        StringBuilder out = new StringBuilder("0x");
        for (int i = 0; i < lower.length(); i++) {
            char c = lower.charAt(i);
            if (c >= '0' && c <= '9') { out.append(c); continue; }
            // Character i uses nibble i of the hash: even i takes the high nibble of byte i/2, odd
            // i the low one. If hash byte 0 is 0xA3, character 0 sees 10 and is uppercased, while
            // character 1 sees 3 and stays lowercase.
            int nibble = (addrHash[i / 2] >> (i % 2 == 0 ? 4 : 0)) & 0xf;
            out.append(nibble >= 8 ? Character.toUpperCase(c) : c);
        }
        return out.toString();
    }

    public static HDWallet create() throws Exception {
        byte[] entropy = new byte[32];
        RNG.nextBytes(entropy);
        List<String> words = MnemonicCode.INSTANCE.toMnemonic(entropy);
        String mnemonic = join(words);
        // Empty passphrase; restore uses the same one, so a phrase from create restores to
        // identical keys.
        byte[] seed = MnemonicCode.toSeed(words, "");
        return fromMnemonic(mnemonic, seed);
    }

    /**
     * Walks m/purpose'/coin'/account'/change/index with the first three steps hardened and the
     * last two not, so fromMnemonic's call yields m/44'/60'/0'/0/0.
     */
    private static DeterministicKey derive(DeterministicKey root, int purpose, int coin, int account, int change, int index) {
        DeterministicKey k = HDKeyDerivation.deriveChildKey(root, new ChildNumber(purpose, true));
        k = HDKeyDerivation.deriveChildKey(k, new ChildNumber(coin, true));
        k = HDKeyDerivation.deriveChildKey(k, new ChildNumber(account, true));
        k = HDKeyDerivation.deriveChildKey(k, new ChildNumber(change, false));
        k = HDKeyDerivation.deriveChildKey(k, new ChildNumber(index, false));
        return k;
    }

    // SLIP-0010 ed25519 derivation; every path element is hardened.
    private static byte[] deriveSlip10(byte[] seed, int... path) throws Exception {
        // HMAC-SHA512 keyed with the fixed curve string over the seed: bytes 0-31 become the key
        // and bytes 32-63 the chain code.
        byte[] out = hmacSha512("ed25519 seed".getBytes(StandardCharsets.US_ASCII), seed);
        byte[] key = Arrays.copyOfRange(out, 0, 32);
        byte[] chainCode = Arrays.copyOfRange(out, 32, 64);
        for (int index : path) {
            // 37 bytes: a zero byte, the 32-byte parent key, and the 4-byte big-endian index with
            // its top bit set, so 44 becomes 0x8000002C.
            ByteBuffer data = ByteBuffer.allocate(37);
            data.put((byte) 0);
            data.put(key);
            data.putInt(index | 0x80000000);
            // The parent chain code keys the HMAC, and its halves replace key and chain code for
            // the next element; an empty path returns the master key.
            byte[] derived = hmacSha512(chainCode, data.array());
            key = Arrays.copyOfRange(derived, 0, 32);
            chainCode = Arrays.copyOfRange(derived, 32, 64);
        }
        return key;
    }

    private static String evmAddress(byte[] privateKey) {
        BigInteger d = new BigInteger(1, privateKey);
        ECPoint q = SECNamedCurves.getByName("secp256k1").getG().multiply(d).normalize();
        byte[] x = toFixed32(q.getAffineXCoord().toBigInteger());
        byte[] y = toFixed32(q.getAffineYCoord().toBigInteger());
        char[] alphabet = Base58.alphabet;
        // Uncompressed public key without the 0x04 prefix: X then Y, each padded to 32 bytes, 64
        // bytes in all.
        byte[] pub = new byte[64];
        System.arraycopy(x, 0, pub, 0, x.length);
        System.arraycopy(y, 0, pub, x.length, y.length);
        byte[] hash = keccak256(pub);
        // The address is the last 20 of the 32 Keccak bytes (offsets 12 to 31), hex-encoded to 40
        // characters and then checksummed.
        return checksumAddress(Hex.toHexString(Arrays.copyOfRange(hash, 12, 32)));
    }

    private static HDWallet fromMnemonic(String mnemonic, byte[] seed) throws Exception {
        DeterministicKey root = HDKeyDerivation.createMasterPrivateKey(seed);
        byte[] evmKey = derive(root, 44, 60, 0, 0, 0).getPrivKeyBytes();
        KeyHandle evm = new KeyHandle(evmKey, evmAddress(evmKey));

        // Path m/44'/501'/0'/0', all hardened; the address is the Base58 text of the 32-byte
        // public key.
        byte[] solanaKey = deriveSlip10(seed, 44, 501, 0, 0);
        Ed25519PrivateKeyParameters solanaPriv = new Ed25519PrivateKeyParameters(solanaKey, 0);
        Ed25519PublicKeyParameters solanaPub = solanaPriv.generatePublicKey();
        byte[] solanaPubBytes = solanaPub.getEncoded();
        KeyDerivationResult solana = new KeyDerivationResult(
                solanaKey,
                solanaPubBytes,
                Base58.encode(solanaPubBytes)
        );

        KeyDerivationResult stellar;
        if (USE_SHARED_CORE_DERIVATION) {
            // Derived from the mnemonic text with index 0 rather than from the seed.
            KeyPair kp = WalletCoreBridge.deriveStellar(mnemonic, 0);
            stellar = new KeyDerivationResult(kp.secretSeed, kp.publicKey, kp.address);
        } else {
            // Fallback path m/44'/148'/0', with the public key encoded as a Stellar account
            // string.
            byte[] stellarKey = deriveSlip10(seed, 44, 148, 0);
            Ed25519PrivateKeyParameters stellarPriv = new Ed25519PrivateKeyParameters(stellarKey, 0);
            byte[] stellarPub = stellarPriv.generatePublicKey().getEncoded();
            stellar = new KeyDerivationResult(
                    stellarKey,
                    stellarPub,
                    StellarStrKey.encodeAddress(stellarPub)
            );
        }

        return new HDWallet(mnemonic, seed, evm, solana, stellar);
    }

    private static String get(String text, String name) {
        String prefix = name + "=";
        // The first line starting with NAME= wins, and MNEMONIC_WORD_COUNT= does not match the
        // MNEMONIC= prefix. A missing key yields an empty string.
        for (String line : text.split("\\n")) {
            if (line.startsWith(prefix)) return line.substring(prefix.length());
        }
        return "";
    }

    private static byte[] hmacSha512(byte[] key, byte[] data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA512");
        mac.init(new SecretKeySpec(key, "HmacSHA512"));
        return mac.doFinal(data);
    }

    private static String join(List<String> words) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < words.size(); i++) {
            if (i > 0) out.append(' ');
            out.append(words.get(i));
        }
        return out.toString();
    }

    public static byte[] keccak256(byte[] input) {
        // Original Keccak-256 padding as used by Ethereum, which differs from NIST SHA3-256.
        KeccakDigest d = new KeccakDigest(256);
        d.update(input, 0, input.length);
        byte[] out = new byte[32];
        d.doFinal(out, 0);
        return out;
    }

    public static List<String> mnemonicWords(String input) {
        // Null or blank input gives an empty list; otherwise the text is lowercased with the root
        // locale and split on whitespace runs, so '  Abandon   ABOUT ' becomes [abandon, about].
        String trimmed = input == null ? "" : input.trim().toLowerCase(Locale.ROOT);
        if (trimmed.isEmpty()) return Collections.emptyList();
        return Arrays.asList(trimmed.split("\\s+"));
    }

    public static HDWallet parse(String text) throws Exception {
        // The address lines are ignored and recomputed. Without a MNEMONIC line, restore gets an
        // empty string and rejects it as zero words.
        return restore(get(text, "MNEMONIC"));
    }

    public static HDWallet restore(String mnemonic) throws Exception {
        List<String> words = mnemonicWords(mnemonic);
        // The count is checked first, so a wrong-length phrase fails with this message before the
        // wordlist and checksum test.
        if (!SUPPORTED_IMPORT_WORD_COUNTS.contains(words.size())) {
            throw new IllegalArgumentException("Recovery phrase must be 12, 15, 18, 21, or 24 words.");
        }
        // bitcoinj's check throws when a word is outside the wordlist or the checksum bits do not
        // match.
        MnemonicCode.INSTANCE.check(words);
        byte[] seed = MnemonicCode.toSeed(words, "");
        // Rejoining with single spaces normalizes the stored mnemonic, so serialize writes the
        // cleaned phrase.
        return fromMnemonic(join(words), seed);
    }

    private static byte[] toFixed32(BigInteger value) {
        byte[] bytes = value.toByteArray();
        byte[] out = new byte[32];
        // toByteArray may add a sign byte or be short: 33 bytes copy from offset 1, dropping that
        // byte, and 31 bytes land at offset 1, leaving one leading zero.
        int srcPos = Math.max(0, bytes.length - 32);
        int len = Math.min(bytes.length, 32);
        System.arraycopy(bytes, srcPos, out, 32 - len, len);
        return out;
    }

    public KeyDerivationResult ed25519Account(int account) throws Exception {
        // The argument fills the coin-type slot of m/44'/account'/0'/0', so 501 reproduces the
        // Solana key from fromMnemonic.
        byte[] key = deriveSlip10(seed, 44, account, 0, 0);
        Ed25519PublicKeyParameters pub = new Ed25519PrivateKeyParameters(key, 0).generatePublicKey();
        byte[] pubBytes = pub.getEncoded();
        return new KeyDerivationResult(key, pubBytes, Base58.encode(pubBytes));
    }

    public byte[] secp256k1CompressedPublicKey(int account) {
        BigInteger d = new BigInteger(1, secp256k1PrivateKey(account));
        return SECNamedCurves.getByName("secp256k1").getG().multiply(d).normalize().getEncoded(true);
    }

    public byte[] secp256k1PrivateKey(int account) {
        // Rebuilds the master key on every call; the argument fills the coin-type slot of
        // m/44'/account'/0'/0/0, so 60 gives the EVM key.
        DeterministicKey root = HDKeyDerivation.createMasterPrivateKey(seed);
        return derive(root, 44, account, 0, 0, 0).getPrivKeyBytes();
    }

    public String serialize() {
        return "MNEMONIC=" + mnemonic
                + "\nMNEMONIC_WORD_COUNT=" + wordCount()
                + "\nEVM_ADDRESS=" + evm.address
                + "\nSOLANA_ADDRESS=" + solana.address
                + "\nSTELLAR_ADDRESS=" + stellar.address;
    }

    public int wordCount() {
        return mnemonicWords(mnemonic).size();
    }
}
