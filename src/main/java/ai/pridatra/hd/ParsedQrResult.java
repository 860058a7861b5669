package ai.pridatra.hd;

/** What a scanned QR payload turned out to be: a PairingCode, a TransferAction or UnknownAction. */
public abstract class ParsedQrResult {
}
