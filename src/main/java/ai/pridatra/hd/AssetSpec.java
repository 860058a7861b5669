package ai.pridatra.hd;

import java.util.regex.Pattern;

/**
 * One entry of the chain registry: an asset on one network, how it is signed, and the address
 * shape its recipients must have. Some callers read the same values under their older names
 * (rail, symbol, chain, family, signingMode, addressPattern).
 */
public final class AssetSpec {
    public final String id;
    public final String asset;
    public final String chainName;
    public final String network;
    public final String chainFamily;
    public final int decimals;
    public final long chainId;
    public final String tokenContract;
    public final String mode;
    public final Pattern pattern;

    public final String rail;
    public final String symbol;
    public final String chain;
    public final String family;
    public final String signingMode;
    public final Pattern addressPattern;

    public AssetSpec(String id, String asset, String chainName, String network, String chainFamily, int decimals, long chainId, String tokenContract, String mode, Pattern pattern) {
        this.id = id;
        this.asset = asset;
        this.chainName = chainName;
        this.network = network;
        this.chainFamily = chainFamily;
        this.decimals = decimals;
        this.chainId = chainId;
        this.tokenContract = tokenContract;
        this.mode = mode;
        this.pattern = pattern;
        this.rail = id;
        this.symbol = asset;
        this.chain = chainName;
        this.family = chainFamily;
        this.signingMode = mode;
        this.addressPattern = pattern;
    }
}
