/*
 * Stand-in for the native wallet core (libvelarum_wallet_core.so, ABI 1) that the app loads through JNA
 * (WalletCoreBridge). On a device it ships in jniLibs; here the build compiles this file with gcc.
 * It does the real work: BIP-39 seeds (PBKDF2-HMAC-SHA512), SLIP-10 ed25519 and BIP-32 secp256k1 keys,
 * Stellar XDR envelopes, Solana transfer messages and EIP-155 transactions. OpenSSL's libcrypto does
 * the hashes, HMAC, PBKDF2 and Ed25519, libsecp256k1 the recoverable ECDSA, cJSON the requests; Keccak-256
 * (missing from OpenSSL 3.0) is the small permutation below.
 *
 * Calls: velarum_wallet_core_call(method, json) returns a handle to the UTF-8 envelope
 * {"ok":true,"value":{...}} or {"ok":false,"error":{"code":"...","message":"..."}}.
 */
#include <ctype.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <cjson/cJSON.h>
#include <openssl/evp.h>
#include <openssl/hmac.h>
#include <openssl/sha.h>
#include <secp256k1.h>
#include <secp256k1_recovery.h>

typedef struct { long len; char data[]; } result_t;

typedef struct { uint8_t *p; size_t n, cap; } buf_t;

static __thread char err_code[64], err_msg[256];

/* Records the error of this call; msg may already be err_msg. */
static int fail(const char *code, const char *msg) {
    snprintf(err_code, sizeof err_code, "%s", code);
    if (msg != err_msg) snprintf(err_msg, sizeof err_msg, "%s", msg);
    return -1;
}

static void put(buf_t *b, const void *d, size_t n) {
    if (b->n + n > b->cap) { b->cap = (b->n + n) * 2 + 64; b->p = realloc(b->p, b->cap); }
    memcpy(b->p + b->n, d, n); b->n += n;
}
static void put8(buf_t *b, uint8_t v) { put(b, &v, 1); }
static void put32be(buf_t *b, uint32_t v) { uint8_t x[4] = {v >> 24, v >> 16, v >> 8, v}; put(b, x, 4); }
static void put64be(buf_t *b, uint64_t v) { put32be(b, (uint32_t) (v >> 32)); put32be(b, (uint32_t) v); }
static void put64le(buf_t *b, uint64_t v) { for (int i = 0; i < 8; i++) put8(b, (uint8_t) (v >> (8 * i))); }
static void put_compact_u16(buf_t *b, unsigned v) {
    do { uint8_t x = v & 0x7f; v >>= 7; if (v) x |= 0x80; put8(b, x); } while (v);
}

/* ---- encodings ---- */

static char *b64_encode(const uint8_t *d, size_t n) {
    char *out = malloc(4 * ((n + 2) / 3) + 1);
    EVP_EncodeBlock((unsigned char *) out, d, (int) n);
    return out;
}

static int b64_decode(const char *s, uint8_t *out, size_t want) {
    size_t n = strlen(s);
    if (n % 4 || n / 4 * 3 > want + 2) return fail("invalid_argument", "Invalid Base64 value.");
    uint8_t tmp[96];
    int len = EVP_DecodeBlock(tmp, (const unsigned char *) s, (int) n);
    if (len < 0) return fail("invalid_argument", "Invalid Base64 value.");
    while (n && s[n - 1] == '=') { n--; len--; }
    if ((size_t) len != want) return fail("invalid_argument", "Key material has the wrong length.");
    memcpy(out, tmp, want);
    return 0;
}

static void hex_encode(const uint8_t *d, size_t n, char *out) {
    static const char *h = "0123456789abcdef";
    for (size_t i = 0; i < n; i++) { out[2 * i] = h[d[i] >> 4]; out[2 * i + 1] = h[d[i] & 15]; }
    out[2 * n] = 0;
}

static int hex_decode(const char *s, buf_t *out) {
    if (s[0] == '0' && (s[1] == 'x' || s[1] == 'X')) s += 2;
    size_t n = strlen(s);
    if (n % 2) return fail("invalid_argument", "Hex value has an odd length.");
    for (size_t i = 0; i < n; i += 2) {
        unsigned v;
        if (!strchr("0123456789abcdefABCDEF", s[i]) || !strchr("0123456789abcdefABCDEF", s[i + 1]) || sscanf(s + i, "%2x", &v) != 1) return fail("invalid_argument", "Invalid hex value.");
        put8(out, (uint8_t) v);
    }
    return 0;
}

static const char B58[] = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";

static void b58_encode(const uint8_t *d, size_t n, char *out) {
    uint8_t digits[128] = {0};
    size_t len = 0, zeros = 0;
    while (zeros < n && !d[zeros]) zeros++;
    for (size_t i = zeros; i < n; i++) {
        int carry = d[i];
        for (size_t j = 0; j < len; j++) { carry += digits[j] << 8; digits[j] = carry % 58; carry /= 58; }
        while (carry) { digits[len++] = carry % 58; carry /= 58; }
    }
    size_t k = 0;
    for (size_t i = 0; i < zeros; i++) out[k++] = '1';
    while (len) out[k++] = B58[digits[--len]];
    out[k] = 0;
}

/* Decodes a Base58 Solana key or hash; it must be exactly 32 bytes. */
static int b58_decode32(const char *s, uint8_t out[32], const char *what) {
    uint8_t bytes[64] = {0};
    size_t len = 0, zeros = 0;
    while (s[zeros] == '1') zeros++;
    for (const char *c = s + zeros; *c; c++) {
        const char *pos = *c ? strchr(B58, *c) : NULL;
        if (!pos) { snprintf(err_msg, sizeof err_msg, "Invalid Base58 in %s.", what); return fail("invalid_argument", err_msg); }
        int carry = (int) (pos - B58);
        for (size_t j = 0; j < len; j++) { carry += bytes[j] * 58; bytes[j] = carry & 0xff; carry >>= 8; }
        while (carry) { if (len == sizeof bytes) break; bytes[len++] = carry & 0xff; carry >>= 8; }
    }
    if (zeros + len != 32) { snprintf(err_msg, sizeof err_msg, "%s must be 32 bytes.", what); return fail("invalid_argument", err_msg); }
    memset(out, 0, zeros);
    for (size_t i = 0; i < len; i++) out[31 - i] = bytes[i];
    return 0;
}

static uint16_t crc16_xmodem(const uint8_t *d, size_t n) {
    uint16_t crc = 0;
    for (size_t i = 0; i < n; i++) {
        crc ^= (uint16_t) d[i] << 8;
        for (int b = 0; b < 8; b++) crc = crc & 0x8000 ? (uint16_t) (crc << 1) ^ 0x1021 : (uint16_t) (crc << 1);
    }
    return crc;
}

static const char B32[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

/* Stellar StrKey account id: version byte 6<<3, the key, CRC16-XModem little-endian, Base32. */
static void strkey_encode(const uint8_t key[32], char out[57]) {
    uint8_t raw[35];
    raw[0] = 6 << 3;
    memcpy(raw + 1, key, 32);
    uint16_t crc = crc16_xmodem(raw, 33);
    raw[33] = crc & 0xff; raw[34] = crc >> 8;
    int bits = 0, k = 0; uint32_t acc = 0;
    for (int i = 0; i < 35; i++) {
        acc = (acc << 8) | raw[i]; bits += 8;
        while (bits >= 5) { out[k++] = B32[(acc >> (bits - 5)) & 31]; bits -= 5; }
    }
    out[k] = 0;
}

static int strkey_decode(const char *s, uint8_t key[32]) {
    uint8_t raw[35]; int bits = 0, k = 0; uint32_t acc = 0;
    if (strlen(s) != 56) return fail("invalid_argument", "Invalid Stellar address.");
    for (int i = 0; i < 56; i++) {
        const char *pos = strchr(B32, s[i]);
        if (!pos) return fail("invalid_argument", "Invalid Stellar address.");
        acc = (acc << 5) | (uint32_t) (pos - B32); bits += 5;
        if (bits >= 8) { raw[k++] = (uint8_t) (acc >> (bits - 8)); bits -= 8; }
    }
    uint16_t crc = crc16_xmodem(raw, 33);
    if (raw[0] != 6 << 3 || raw[33] != (crc & 0xff) || raw[34] != crc >> 8)
        return fail("invalid_argument", "Invalid Stellar address.");
    memcpy(key, raw + 1, 32);
    return 0;
}

/* Decimal string to an unsigned big-endian 32-byte integer. */
static int dec_to_u256(const char *s, uint8_t out[32], const char *what) {
    memset(out, 0, 32);
    if (!*s) goto bad;
    for (; *s; s++) {
        if (*s < '0' || *s > '9') goto bad;
        int carry = *s - '0';
        for (int i = 31; i >= 0; i--) { carry += out[i] * 10; out[i] = carry & 0xff; carry >>= 8; }
        if (carry) goto bad;
    }
    return 0;
bad:
    snprintf(err_msg, sizeof err_msg, "%s must be a non-negative decimal integer.", what);
    return fail("invalid_argument", err_msg);
}

static int dec_to_u64(const char *s, uint64_t *out, const char *what) {
    uint8_t v[32];
    if (dec_to_u256(s, v, what)) return -1;
    for (int i = 0; i < 24; i++) if (v[i]) { snprintf(err_msg, sizeof err_msg, "%s is out of range.", what); return fail("invalid_argument", err_msg); }
    *out = 0;
    for (int i = 24; i < 32; i++) *out = *out << 8 | v[i];
    return 0;
}

/* XLM decimal amount to stroops (7 decimals), positive and within int64. */
static int xlm_to_stroops(const char *s, int64_t *out) {
    uint64_t whole = 0, frac = 0; int digits = 0, fracdigits = 0, dot = 0;
    for (const char *c = s; *c; c++) {
        if (*c == '.' && !dot) { dot = 1; continue; }
        if (*c < '0' || *c > '9') return fail("invalid_amount", "Enter a valid XLM amount, for example 1.5.");
        if (dot) { if (++fracdigits > 7) return fail("invalid_amount", "XLM supports at most 7 decimal places."); frac = frac * 10 + (uint64_t) (*c - '0'); }
        else { if (whole > 922337203685ULL) return fail("invalid_amount", "XLM amount is out of range."); whole = whole * 10 + (uint64_t) (*c - '0'); }
        digits++;
    }
    if (!digits) return fail("invalid_amount", "Enter a valid XLM amount, for example 1.5.");
    while (fracdigits++ < 7) frac *= 10;
    uint64_t stroops = whole * 10000000ULL + frac;
    if (whole > 922337203685ULL || stroops > INT64_MAX) return fail("invalid_amount", "XLM amount is out of range.");
    if (!stroops) return fail("invalid_amount", "XLM amount must be greater than 0.");
    *out = (int64_t) stroops;
    return 0;
}

/* ---- hashes and keys ---- */

static void keccak256(const uint8_t *in, size_t n, uint8_t out[32]) {
    static const uint64_t RC[24] = {
        0x0000000000000001ULL, 0x0000000000008082ULL, 0x800000000000808aULL, 0x8000000080008000ULL,
        0x000000000000808bULL, 0x0000000080000001ULL, 0x8000000080008081ULL, 0x8000000000008009ULL,
        0x000000000000008aULL, 0x0000000000000088ULL, 0x0000000080008009ULL, 0x000000008000000aULL,
        0x000000008000808bULL, 0x800000000000008bULL, 0x8000000000008089ULL, 0x8000000000008003ULL,
        0x8000000000008002ULL, 0x8000000000000080ULL, 0x000000000000800aULL, 0x800000008000000aULL,
        0x8000000080008081ULL, 0x8000000000008080ULL, 0x0000000080000001ULL, 0x8000000080008008ULL};
    static const int rot[24] = {1, 3, 6, 10, 15, 21, 28, 36, 45, 55, 2, 14, 27, 41, 56, 8, 25, 43, 62, 18, 39, 61, 20, 44};
    static const int pi[24] = {10, 7, 11, 17, 18, 3, 5, 16, 8, 21, 24, 4, 15, 23, 19, 13, 12, 2, 20, 14, 22, 9, 6, 1};
    uint64_t st[25] = {0}, bc[5], t;
    uint8_t block[136];
    size_t off = 0;
    for (int last = 0; !last;) {
        size_t take = n - off >= 136 ? 136 : n - off;
        memset(block, 0, 136);
        memcpy(block, in + off, take);
        off += take;
        if (take < 136) { block[take] ^= 0x01; block[135] ^= 0x80; last = 1; }
        for (int i = 0; i < 17; i++) for (int b = 0; b < 8; b++) st[i] ^= (uint64_t) block[8 * i + b] << (8 * b);
        for (int r = 0; r < 24; r++) {
            for (int i = 0; i < 5; i++) bc[i] = st[i] ^ st[i + 5] ^ st[i + 10] ^ st[i + 15] ^ st[i + 20];
            for (int i = 0; i < 5; i++) {
                t = bc[(i + 4) % 5] ^ (bc[(i + 1) % 5] << 1 | bc[(i + 1) % 5] >> 63);
                for (int j = 0; j < 25; j += 5) st[j + i] ^= t;
            }
            t = st[1];
            for (int i = 0; i < 24; i++) { int j = pi[i]; bc[0] = st[j]; st[j] = t << rot[i] | t >> (64 - rot[i]); t = bc[0]; }
            for (int j = 0; j < 25; j += 5) {
                for (int i = 0; i < 5; i++) bc[i] = st[j + i];
                for (int i = 0; i < 5; i++) st[j + i] ^= ~bc[(i + 1) % 5] & bc[(i + 2) % 5];
            }
            st[0] ^= RC[r];
        }
    }
    for (int i = 0; i < 32; i++) out[i] = (uint8_t) (st[i / 8] >> (8 * (i % 8)));
}

static void hmac_sha512(const void *key, size_t kn, const uint8_t *d, size_t n, uint8_t out[64]) {
    unsigned int len = 64;
    HMAC(EVP_sha512(), key, (int) kn, d, n, out, &len);
}

static void bip39_seed(const char *mnemonic, const char *passphrase, uint8_t seed[64]) {
    char salt[512];
    snprintf(salt, sizeof salt, "mnemonic%s", passphrase);
    PKCS5_PBKDF2_HMAC(mnemonic, (int) strlen(mnemonic), (const unsigned char *) salt, (int) strlen(salt), 2048, EVP_sha512(), 64, seed);
}

/* SLIP-10 ed25519: every level hardened. */
static void slip10(const uint8_t seed[64], const uint32_t *path, int depth, uint8_t key[32]) {
    uint8_t I[64], data[37];
    hmac_sha512("ed25519 seed", 12, seed, 64, I);
    for (int i = 0; i < depth; i++) {
        data[0] = 0;
        memcpy(data + 1, I, 32);
        uint32_t idx = path[i] | 0x80000000u;
        data[33] = idx >> 24; data[34] = idx >> 16; data[35] = idx >> 8; data[36] = idx;
        uint8_t chain[32];
        memcpy(chain, I + 32, 32);
        hmac_sha512(chain, 32, data, 37, I);
    }
    memcpy(key, I, 32);
}

static int ed25519_public(const uint8_t seed[32], uint8_t pub[32]) {
    EVP_PKEY *k = EVP_PKEY_new_raw_private_key(EVP_PKEY_ED25519, NULL, seed, 32);
    size_t n = 32;
    int ok = k && EVP_PKEY_get_raw_public_key(k, pub, &n) == 1;
    EVP_PKEY_free(k);
    return ok ? 0 : fail("crypto_error", "Ed25519 key derivation failed.");
}

static int ed25519_sign(const uint8_t seed[32], const uint8_t *msg, size_t n, uint8_t sig[64]) {
    EVP_PKEY *k = EVP_PKEY_new_raw_private_key(EVP_PKEY_ED25519, NULL, seed, 32);
    EVP_MD_CTX *ctx = EVP_MD_CTX_new();
    size_t len = 64;
    int ok = k && ctx && EVP_DigestSignInit(ctx, NULL, NULL, NULL, k) == 1 && EVP_DigestSign(ctx, sig, &len, msg, n) == 1;
    EVP_MD_CTX_free(ctx);
    EVP_PKEY_free(k);
    return ok ? 0 : fail("crypto_error", "Ed25519 signing failed.");
}

static secp256k1_context *secp(void) {
    static secp256k1_context *ctx;
    if (!ctx) ctx = secp256k1_context_create(SECP256K1_CONTEXT_SIGN | SECP256K1_CONTEXT_VERIFY);
    return ctx;
}

/* BIP-32 secp256k1 private derivation; indexes with the high bit set are hardened. */
static int bip32(const uint8_t seed[64], const uint32_t *path, int depth, uint8_t key[32]) {
    uint8_t I[64], data[37], chain[32];
    hmac_sha512("Bitcoin seed", 12, seed, 64, I);
    memcpy(key, I, 32); memcpy(chain, I + 32, 32);
    if (!secp256k1_ec_seckey_verify(secp(), key)) return fail("crypto_error", "Invalid BIP-32 master key.");
    for (int i = 0; i < depth; i++) {
        if (path[i] & 0x80000000u) { data[0] = 0; memcpy(data + 1, key, 32); }
        else {
            secp256k1_pubkey pk; size_t n = 33;
            if (!secp256k1_ec_pubkey_create(secp(), &pk, key)) return fail("crypto_error", "Invalid BIP-32 key.");
            secp256k1_ec_pubkey_serialize(secp(), data, &n, &pk, SECP256K1_EC_COMPRESSED);
        }
        data[33] = path[i] >> 24; data[34] = path[i] >> 16; data[35] = path[i] >> 8; data[36] = path[i];
        hmac_sha512(chain, 32, data, 37, I);
        if (!secp256k1_ec_seckey_tweak_add(secp(), key, I)) return fail("crypto_error", "Invalid BIP-32 child key.");
        memcpy(chain, I + 32, 32);
    }
    return 0;
}

/* EIP-55 checksummed address of a private key. */
static int evm_address(const uint8_t key[32], char out[43]) {
    secp256k1_pubkey pk; uint8_t pub[65], hash[32], hhash[32]; size_t n = 65;
    if (!secp256k1_ec_pubkey_create(secp(), &pk, key)) return fail("crypto_error", "Invalid EVM private key.");
    secp256k1_ec_pubkey_serialize(secp(), pub, &n, &pk, SECP256K1_EC_UNCOMPRESSED);
    keccak256(pub + 1, 64, hash);
    char lower[41];
    hex_encode(hash + 12, 20, lower);
    keccak256((uint8_t *) lower, 40, hhash);
    out[0] = '0'; out[1] = 'x';
    for (int i = 0; i < 40; i++) {
        int nib = (hhash[i / 2] >> (i % 2 ? 0 : 4)) & 15;
        out[2 + i] = lower[i] >= 'a' && nib >= 8 ? (char) (lower[i] - 32) : lower[i];
    }
    out[42] = 0;
    return 0;
}

/* ---- request fields ---- */

static const char *str(cJSON *req, const char *name) {
    cJSON *v = cJSON_GetObjectItemCaseSensitive(req, name);
    if (cJSON_IsString(v)) return v->valuestring;
    snprintf(err_msg, sizeof err_msg, "Missing string field \"%s\".", name);
    fail("invalid_request", err_msg);
    return NULL;
}

static const char *opt_str(cJSON *req, const char *name) {
    cJSON *v = cJSON_GetObjectItemCaseSensitive(req, name);
    return cJSON_IsString(v) ? v->valuestring : "";
}

static void trimmed(const char *s, char *out, size_t cap) {
    while (isspace((unsigned char) *s)) s++;
    size_t n = strlen(s);
    while (n && isspace((unsigned char) s[n - 1])) n--;
    if (n >= cap) n = cap - 1;
    memcpy(out, s, n);
    out[n] = 0;
}

static int flag(cJSON *req, const char *name) { return cJSON_IsTrue(cJSON_GetObjectItemCaseSensitive(req, name)); }

#define NEED(x) do { if (!(x)) return -1; } while (0)
#define CHECK(x) do { if ((x) != 0) return -1; } while (0)

static void add_b64(cJSON *o, const char *name, const uint8_t *d, size_t n) {
    char *s = b64_encode(d, n); cJSON_AddStringToObject(o, name, s); free(s);
}

/* ---- Stellar ---- */

static int stellar_derive(cJSON *req, cJSON *out) {
    const char *mnemonic = str(req, "mnemonic");
    NEED(mnemonic);
    cJSON *acc = cJSON_GetObjectItemCaseSensitive(req, "account");
    int account = cJSON_IsNumber(acc) ? acc->valueint : 0;
    if (account < 0) return fail("invalid_argument", "Stellar account index must not be negative.");
    uint8_t seed[64], key[32], pub[32]; char addr[57], path[32];
    bip39_seed(mnemonic, opt_str(req, "passphrase"), seed);
    uint32_t p[3] = {44, 148, (uint32_t) account};
    slip10(seed, p, 3, key);
    CHECK(ed25519_public(key, pub));
    strkey_encode(pub, addr);
    snprintf(path, sizeof path, "m/44'/148'/%d'", account);
    cJSON_AddStringToObject(out, "address", addr);
    add_b64(out, "publicKey", pub, 32);
    add_b64(out, "secretSeed", key, 32);
    cJSON_AddStringToObject(out, "derivationPath", path);
    return 0;
}

static void xdr_opaque(buf_t *b, const void *d, uint32_t n) {
    static const uint8_t zero[4] = {0};
    put32be(b, n); put(b, d, n); put(b, zero, (4 - n % 4) % 4);
}

static int stellar_sign_payment(cJSON *req, cJSON *out) {
    const char *seed_b64 = str(req, "secretSeed"), *passphrase = str(req, "networkPassphrase"), *seq_s = str(req, "sequence"),
               *dest_s = str(req, "destinationAddress"), *amount_s = str(req, "amountXlm");
    NEED(seed_b64 && passphrase && seq_s && dest_s && amount_s);
    /* The memo is trimmed; the type is read case-insensitively, with or without a "memo_" prefix. */
    char memo[128], memo_type[32];
    trimmed(opt_str(req, "memo"), memo, sizeof memo);
    trimmed(opt_str(req, "memoType"), memo_type, sizeof memo_type);
    for (char *c = memo_type; *c; c++) *c = (char) tolower((unsigned char) *c);
    if (!strncmp(memo_type, "memo_", 5)) memmove(memo_type, memo_type + 5, strlen(memo_type) - 4);
    int create = flag(req, "createAccount");
    uint8_t seed[32], pub[32], dest[32];
    uint64_t seq; int64_t amount;
    CHECK(b64_decode(seed_b64, seed, 32));
    CHECK(ed25519_public(seed, pub));
    CHECK(dec_to_u64(seq_s, &seq, "sequence"));
    if (seq > INT64_MAX) return fail("invalid_argument", "sequence is out of range.");
    CHECK(strkey_decode(dest_s, dest));
    CHECK(xlm_to_stroops(amount_s, &amount));

    buf_t tx = {0};
    put32be(&tx, 0); put(&tx, pub, 32);          /* source: KEY_TYPE_ED25519 */
    put32be(&tx, 100);                           /* fee for one operation */
    put64be(&tx, seq);
    put32be(&tx, 0);                             /* no preconditions */
    if (!*memo || !strcmp(memo_type, "none")) put32be(&tx, 0);
    else if (!*memo_type || !strcmp(memo_type, "text")) {
        if (strlen(memo) > 28) { free(tx.p); return fail("invalid_memo", "Stellar text memo must be 28 bytes or fewer."); }
        put32be(&tx, 1); xdr_opaque(&tx, memo, (uint32_t) strlen(memo));
    } else if (!strcmp(memo_type, "id")) {
        uint64_t id;
        if (dec_to_u64(memo, &id, "Stellar ID memo")) { free(tx.p); return -1; }
        put32be(&tx, 2); put64be(&tx, id);
    } else if (!strcmp(memo_type, "hash") || !strcmp(memo_type, "return")) {
        buf_t h = {0};
        if (hex_decode(memo, &h) || h.n != 32) { free(h.p); free(tx.p); return fail("invalid_memo", "Stellar hash memo must be 32 bytes of hex."); }
        put32be(&tx, memo_type[0] == 'h' ? 3 : 4); put(&tx, h.p, 32); free(h.p);
    } else { free(tx.p); return fail("invalid_memo", "Unsupported Stellar memo type."); }
    put32be(&tx, 1); put32be(&tx, 0);            /* one operation, no own source */
    if (create) { put32be(&tx, 0); put32be(&tx, 0); put(&tx, dest, 32); put64be(&tx, (uint64_t) amount); }
    else { put32be(&tx, 1); put32be(&tx, 0); put(&tx, dest, 32); put32be(&tx, 0); put64be(&tx, (uint64_t) amount); }
    put32be(&tx, 0);                             /* ext */

    uint8_t network_id[32], hash[32], sig[64];
    SHA256((const uint8_t *) passphrase, strlen(passphrase), network_id);
    buf_t payload = {0};
    put(&payload, network_id, 32); put32be(&payload, 2); put(&payload, tx.p, tx.n);
    SHA256(payload.p, payload.n, hash);
    free(payload.p);
    if (ed25519_sign(seed, hash, 32, sig)) { free(tx.p); return -1; }

    buf_t env = {0};
    put32be(&env, 2); put(&env, tx.p, tx.n);     /* ENVELOPE_TYPE_TX */
    put32be(&env, 1); put(&env, pub + 28, 4); xdr_opaque(&env, sig, 64);
    free(tx.p);
    char hex[65];
    hex_encode(hash, 32, hex);
    add_b64(out, "envelopeBase64", env.p, env.n);
    free(env.p);
    cJSON_AddStringToObject(out, "txHashHex", hex);
    cJSON_AddBoolToObject(out, "createAccount", create);
    return 0;
}

/* A testnet payment must go to a testnet Horizon (or this machine's stand-in), a mainnet one to the public Horizon. */
static int stellar_assert_network_consistency(cJSON *req, cJSON *out) {
    const char *host = str(req, "host");
    NEED(host);
    (void) out;
    int testnet = flag(req, "testnet");
    int local = !strcmp(host, "127.0.0.1") || !strcmp(host, "localhost");
    if (testnet && (local || !strcmp(host, "horizon-testnet.stellar.org"))) return 0;
    if (!testnet && !strcmp(host, "horizon.stellar.org")) return 0;
    snprintf(err_msg, sizeof err_msg, "Horizon host \"%s\" does not serve Stellar %s.", host, testnet ? "testnet" : "mainnet");
    return fail("network_mismatch", err_msg);
}

static int stellar_xlm_to_stroops(cJSON *req, cJSON *out) {
    const char *amount = str(req, "amount");
    NEED(amount);
    int64_t stroops;
    CHECK(xlm_to_stroops(amount, &stroops));
    char s[24];
    snprintf(s, sizeof s, "%lld", (long long) stroops);
    cJSON_AddStringToObject(out, "stroops", s);
    return 0;
}

/* ---- Solana ---- */

static int solana_derive(cJSON *req, cJSON *out) {
    const char *mnemonic = str(req, "mnemonic");
    NEED(mnemonic);
    uint8_t seed[64], key[32], pub[32]; char addr[64];
    bip39_seed(mnemonic, opt_str(req, "passphrase"), seed);
    uint32_t p[4] = {44, 501, 0, 0};
    slip10(seed, p, 4, key);
    CHECK(ed25519_public(key, pub));
    b58_encode(pub, 32, addr);
    cJSON_AddStringToObject(out, "address", addr);
    add_b64(out, "publicKey", pub, 32);
    add_b64(out, "secretSeed", key, 32);
    cJSON_AddStringToObject(out, "derivationPath", "m/44'/501'/0'/0'");
    return 0;
}

/* A legacy message: accounts ordered signer+writable, signer, writable, read-only; instructions by index. */
typedef struct { uint8_t key[32]; int signer, writable; } sol_account;
typedef struct { sol_account acc[16]; int n; } sol_accounts;
typedef struct { int program; int accounts[8]; int naccounts; uint8_t data[16]; int ndata; } sol_ix;

static int sol_add(sol_accounts *a, const uint8_t key[32], int signer, int writable) {
    for (int i = 0; i < a->n; i++) if (!memcmp(a->acc[i].key, key, 32)) { a->acc[i].signer |= signer; a->acc[i].writable |= writable; return i; }
    memcpy(a->acc[a->n].key, key, 32); a->acc[a->n].signer = signer; a->acc[a->n].writable = writable;
    return a->n++;
}

static int sol_rank(const sol_account *x) { return x->signer ? (x->writable ? 0 : 1) : (x->writable ? 2 : 3); }

static int sol_sign(const uint8_t seed[32], sol_accounts *a, sol_ix *ix, int nix, const uint8_t blockhash[32], cJSON *out) {
    int order[16], pos[16], k = 0, signers = 0, ro_signed = 0, ro_unsigned = 0;
    for (int r = 0; r < 4; r++) for (int i = 0; i < a->n; i++) if (sol_rank(&a->acc[i]) == r) { pos[i] = k; order[k++] = i; }
    for (int i = 0; i < a->n; i++) {
        int r = sol_rank(&a->acc[i]);
        signers += r < 2; ro_signed += r == 1; ro_unsigned += r == 3;
    }
    buf_t msg = {0};
    put8(&msg, (uint8_t) signers); put8(&msg, (uint8_t) ro_signed); put8(&msg, (uint8_t) ro_unsigned);
    put_compact_u16(&msg, (unsigned) a->n);
    for (int i = 0; i < a->n; i++) put(&msg, a->acc[order[i]].key, 32);
    put(&msg, blockhash, 32);
    put_compact_u16(&msg, (unsigned) nix);
    for (int i = 0; i < nix; i++) {
        put8(&msg, (uint8_t) pos[ix[i].program]);
        put_compact_u16(&msg, (unsigned) ix[i].naccounts);
        for (int j = 0; j < ix[i].naccounts; j++) put8(&msg, (uint8_t) pos[ix[i].accounts[j]]);
        put_compact_u16(&msg, (unsigned) ix[i].ndata);
        put(&msg, ix[i].data, (size_t) ix[i].ndata);
    }
    uint8_t sig[64];
    if (ed25519_sign(seed, msg.p, msg.n, sig)) { free(msg.p); return -1; }
    buf_t tx = {0};
    put_compact_u16(&tx, 1); put(&tx, sig, 64); put(&tx, msg.p, msg.n);
    free(msg.p);
    char sig58[100];
    b58_encode(sig, 64, sig58);
    add_b64(out, "transactionBase64", tx.p, tx.n);
    free(tx.p);
    cJSON_AddStringToObject(out, "signatureBase58", sig58);
    return 0;
}

static const uint8_t SYSTEM_PROGRAM[32] = {0};

static int solana_sign_transfer(cJSON *req, cJSON *out) {
    const char *seed_b64 = str(req, "secretSeed"), *to_s = str(req, "toAddress"), *lamports_s = str(req, "lamports"),
               *hash_s = str(req, "recentBlockhash");
    NEED(seed_b64 && to_s && lamports_s && hash_s);
    uint8_t seed[32], from[32], to[32], blockhash[32]; uint64_t lamports;
    CHECK(b64_decode(seed_b64, seed, 32));
    CHECK(ed25519_public(seed, from));
    CHECK(b58_decode32(to_s, to, "toAddress"));
    CHECK(b58_decode32(hash_s, blockhash, "recentBlockhash"));
    CHECK(dec_to_u64(lamports_s, &lamports, "lamports"));
    sol_accounts a = {0};
    sol_ix ix = {0};
    ix.accounts[0] = sol_add(&a, from, 1, 1);
    ix.accounts[1] = sol_add(&a, to, 0, 1);
    ix.program = sol_add(&a, SYSTEM_PROGRAM, 0, 0);
    ix.naccounts = 2;
    buf_t d = {0};
    put8(&d, 2); put8(&d, 0); put8(&d, 0); put8(&d, 0); put64le(&d, lamports);   /* SystemInstruction::Transfer */
    memcpy(ix.data, d.p, d.n); ix.ndata = (int) d.n; free(d.p);
    return sol_sign(seed, &a, &ix, 1, blockhash, out);
}

static int solana_sign_spl_transfer(cJSON *req, cJSON *out) {
    const char *seed_b64 = str(req, "secretSeed"), *src_s = str(req, "sourceTokenAccount"), *dst_s = str(req, "destinationTokenAccount"),
               *mint_s = str(req, "mintAddress"), *owner_s = str(req, "recipientWallet"), *amount_s = str(req, "amountBaseUnits"),
               *hash_s = str(req, "recentBlockhash");
    NEED(seed_b64 && src_s && dst_s && mint_s && owner_s && amount_s && hash_s);
    cJSON *dec = cJSON_GetObjectItemCaseSensitive(req, "decimals");
    if (!cJSON_IsNumber(dec) || dec->valueint < 0 || dec->valueint > 255) return fail("invalid_argument", "SPL decimals must be between 0 and 255.");
    uint8_t seed[32], payer[32], src[32], dst[32], mint[32], owner[32], blockhash[32], token[32], ata[32], rent[32];
    uint64_t amount;
    CHECK(b64_decode(seed_b64, seed, 32));
    CHECK(ed25519_public(seed, payer));
    CHECK(b58_decode32(src_s, src, "sourceTokenAccount"));
    CHECK(b58_decode32(dst_s, dst, "destinationTokenAccount"));
    CHECK(b58_decode32(mint_s, mint, "mintAddress"));
    CHECK(b58_decode32(owner_s, owner, "recipientWallet"));
    CHECK(b58_decode32(hash_s, blockhash, "recentBlockhash"));
    CHECK(dec_to_u64(amount_s, &amount, "amountBaseUnits"));
    b58_decode32("TokenkegQfeZyiNwAJbNbGKPFXCWuBvf9Ss623VQ5DA", token, "token program");
    b58_decode32("ATokenGPvbdGVxr1b2hvZbsiqW5xWH25efTNsLJA8knL", ata, "ATA program");
    b58_decode32("SysvarRent111111111111111111111111111111111", rent, "rent sysvar");
    sol_accounts a = {0};
    sol_ix ix[2] = {0};
    int n = 0;
    int p = sol_add(&a, payer, 1, 1);
    if (flag(req, "createDestinationAta")) {
        /* Associated Token Account program, Create: payer, new account, its owner, mint, system, token, rent. */
        int accs[7] = {p, sol_add(&a, dst, 0, 1), sol_add(&a, owner, 0, 0), sol_add(&a, mint, 0, 0),
                       sol_add(&a, SYSTEM_PROGRAM, 0, 0), sol_add(&a, token, 0, 0), sol_add(&a, rent, 0, 0)};
        ix[n].program = sol_add(&a, ata, 0, 0);
        memcpy(ix[n].accounts, accs, sizeof accs); ix[n].naccounts = 7; ix[n].ndata = 0;
        n++;
    }
    /* Token program TransferChecked (12): source, mint, destination, owner; amount u64 LE, decimals. */
    int accs[4] = {sol_add(&a, src, 0, 1), sol_add(&a, mint, 0, 0), sol_add(&a, dst, 0, 1), p};
    ix[n].program = sol_add(&a, token, 0, 0);
    memcpy(ix[n].accounts, accs, sizeof accs); ix[n].naccounts = 4;
    buf_t d = {0};
    put8(&d, 12); put64le(&d, amount); put8(&d, (uint8_t) dec->valueint);
    memcpy(ix[n].data, d.p, d.n); ix[n].ndata = (int) d.n; free(d.p);
    n++;
    return sol_sign(seed, &a, ix, n, blockhash, out);
}

/* ---- EVM ---- */

static int evm_derive(cJSON *req, cJSON *out) {
    const char *mnemonic = str(req, "mnemonic");
    NEED(mnemonic);
    uint8_t seed[64], key[32]; char addr[43];
    bip39_seed(mnemonic, opt_str(req, "passphrase"), seed);
    uint32_t p[5] = {44 | 0x80000000u, 60 | 0x80000000u, 0x80000000u, 0, 0};
    CHECK(bip32(seed, p, 5, key));
    CHECK(evm_address(key, addr));
    cJSON_AddStringToObject(out, "address", addr);
    add_b64(out, "privateKey", key, 32);
    cJSON_AddStringToObject(out, "derivationPath", "m/44'/60'/0'/0/0");
    return 0;
}

static void rlp_len(buf_t *b, size_t n, uint8_t base) {
    if (n <= 55) { put8(b, (uint8_t) (base + n)); return; }
    uint8_t be[8]; int k = 0;
    for (size_t v = n; v; v >>= 8) be[k++] = (uint8_t) v;
    put8(b, (uint8_t) (base + 55 + k));
    while (k) put8(b, be[--k]);
}

static void rlp_bytes(buf_t *b, const uint8_t *d, size_t n) {
    if (n == 1 && d[0] < 0x80) { put8(b, d[0]); return; }
    rlp_len(b, n, 0x80); put(b, d, n);
}

static void rlp_uint(buf_t *b, const uint8_t v[32]) {
    int i = 0;
    while (i < 32 && !v[i]) i++;
    rlp_bytes(b, v + i, (size_t) (32 - i));
}

static void u64_to_u256(uint64_t x, uint8_t v[32]) { memset(v, 0, 32); for (int i = 0; i < 8; i++) v[31 - i] = (uint8_t) (x >> (8 * i)); }

static int evm_sign_transaction(cJSON *req, cJSON *out) {
    const char *key_b64 = str(req, "privateKey"), *chain_s = str(req, "chainId"), *nonce_s = str(req, "nonce"),
               *price_s = str(req, "gasPriceWei"), *limit_s = str(req, "gasLimit"), *to_s = str(req, "toAddress"),
               *value_s = str(req, "valueWei");
    NEED(key_b64 && chain_s && nonce_s && price_s && limit_s && to_s && value_s);
    uint8_t key[32], nonce[32], price[32], limit[32], value[32], chain[32];
    uint64_t chain_id;
    CHECK(b64_decode(key_b64, key, 32));
    CHECK(dec_to_u64(chain_s, &chain_id, "chainId"));
    CHECK(dec_to_u256(nonce_s, nonce, "nonce"));
    CHECK(dec_to_u256(price_s, price, "gasPriceWei"));
    CHECK(dec_to_u256(limit_s, limit, "gasLimit"));
    CHECK(dec_to_u256(value_s, value, "valueWei"));
    buf_t to = {0}, data = {0};
    if (hex_decode(to_s, &to) || (to.n != 20 && to.n != 0)) { free(to.p); free(data.p); return fail("invalid_argument", "toAddress must be a 20-byte hex address."); }
    if (hex_decode(opt_str(req, "dataHex"), &data)) { free(to.p); free(data.p); return -1; }
    if (!secp256k1_ec_seckey_verify(secp(), key)) { free(to.p); free(data.p); return fail("invalid_argument", "Invalid EVM private key."); }

    /* Signing payload: rlp([nonce, gasPrice, gasLimit, to, value, data, chainId, 0, 0]) (EIP-155). */
    buf_t fields = {0};
    rlp_uint(&fields, nonce); rlp_uint(&fields, price); rlp_uint(&fields, limit);
    rlp_bytes(&fields, to.p, to.n); rlp_uint(&fields, value); rlp_bytes(&fields, data.p, data.n);
    free(to.p); free(data.p);
    size_t common = fields.n;
    u64_to_u256(chain_id, chain);
    rlp_uint(&fields, chain); put8(&fields, 0x80); put8(&fields, 0x80);
    buf_t unsigned_tx = {0};
    rlp_len(&unsigned_tx, fields.n, 0xc0); put(&unsigned_tx, fields.p, fields.n);
    uint8_t hash[32], rs[64], v[32];
    keccak256(unsigned_tx.p, unsigned_tx.n, hash);
    free(unsigned_tx.p);
    secp256k1_ecdsa_recoverable_signature sig; int recid;
    if (!secp256k1_ecdsa_sign_recoverable(secp(), &sig, hash, key, NULL, NULL)) { free(fields.p); return fail("crypto_error", "ECDSA signing failed."); }
    secp256k1_ecdsa_recoverable_signature_serialize_compact(secp(), rs, &recid, &sig);

    /* Signed: rlp([nonce, gasPrice, gasLimit, to, value, data, v, r, s]) with v = recid + chainId * 2 + 35. */
    fields.n = common;
    u64_to_u256((uint64_t) recid + chain_id * 2 + 35, v);
    rlp_uint(&fields, v);
    uint8_t r[32], s[32];
    memcpy(r, rs, 32); memcpy(s, rs + 32, 32);
    rlp_uint(&fields, r); rlp_uint(&fields, s);
    buf_t raw = {0};
    rlp_len(&raw, fields.n, 0xc0); put(&raw, fields.p, fields.n);
    free(fields.p);
    char *hex = malloc(raw.n * 2 + 3), txhash[67];
    hex[0] = '0'; hex[1] = 'x'; hex_encode(raw.p, raw.n, hex + 2);
    keccak256(raw.p, raw.n, hash);
    txhash[0] = '0'; txhash[1] = 'x'; hex_encode(hash, 32, txhash + 2);
    free(raw.p);
    cJSON_AddStringToObject(out, "rawTxHex", hex);
    free(hex);
    cJSON_AddStringToObject(out, "txHashHex", txhash);
    return 0;
}

/* ---- ABI ---- */

static const struct { const char *name; int (*fn)(cJSON *, cJSON *); } METHODS[] = {
    {"stellar_derive", stellar_derive},
    {"stellar_sign_payment", stellar_sign_payment},
    {"stellar_assert_network_consistency", stellar_assert_network_consistency},
    {"stellar_xlm_to_stroops", stellar_xlm_to_stroops},
    {"solana_derive", solana_derive},
    {"solana_sign_transfer", solana_sign_transfer},
    {"solana_sign_spl_transfer", solana_sign_spl_transfer},
    {"evm_derive", evm_derive},
    {"evm_sign_transaction", evm_sign_transaction},
};

int velarum_wallet_core_abi_version(void) { return 1; }

void *velarum_wallet_core_call(const uint8_t *method, long method_len, const uint8_t *json, long json_len) {
    if (!method || !json || method_len < 0 || json_len < 0) return NULL;
    cJSON *envelope = cJSON_CreateObject(), *value = cJSON_CreateObject();
    cJSON *req = cJSON_ParseWithLength((const char *) json, (size_t) json_len);
    int rc = fail("unknown_method", "Unknown wallet core method.");
    if (!cJSON_IsObject(req)) rc = fail("invalid_request", "Request is not a JSON object.");
    else
        for (size_t i = 0; i < sizeof METHODS / sizeof METHODS[0]; i++)
            if (strlen(METHODS[i].name) == (size_t) method_len && !memcmp(METHODS[i].name, method, (size_t) method_len)) {
                rc = METHODS[i].fn(req, value);
                break;
            }
    cJSON_Delete(req);
    cJSON_AddBoolToObject(envelope, "ok", rc == 0);
    if (rc == 0) cJSON_AddItemToObject(envelope, "value", value);
    else {
        cJSON_Delete(value);
        cJSON *error = cJSON_AddObjectToObject(envelope, "error");
        cJSON_AddStringToObject(error, "code", err_code);
        cJSON_AddStringToObject(error, "message", err_msg);
    }
    char *text = cJSON_PrintUnformatted(envelope);
    cJSON_Delete(envelope);
    size_t n = strlen(text);
    result_t *res = malloc(sizeof(result_t) + n + 1);
    res->len = (long) n;
    memcpy(res->data, text, n + 1);
    free(text);
    return res;
}

long velarum_wallet_core_result_len(void *h) { return h ? ((result_t *) h)->len : 0; }

const uint8_t *velarum_wallet_core_result_data(void *h) { return h ? (const uint8_t *) ((result_t *) h)->data : NULL; }

void velarum_wallet_core_result_free(void *h) { free(h); }
