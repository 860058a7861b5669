/*
 * Mutable holder for one pairing session. Each field starts as an empty string or an empty list,
 * so a value that is never filled in reads as empty rather than null.
 */
package app.pairing;

import java.util.ArrayList;
import java.util.List;

/** A relay pairing session as RelayClient.fetchPairingSession reads it. */
public final class PairingRecord {
    public String sessionId = "";
    public String pairingCode = "";
    public String status = "";
    public String agentName = "";
    public String runtime = "";
    public String deviceLabel = "";
    public List<String> requestedScopes = new ArrayList<>();
}
