/*
 * Carries one agent connection read from JSON. fromJson takes the top-level connection fields, the
 * agent fields from the nested agent_identity object and the scopes array, and fills absent keys
 * with empty strings. The id and name fields repeat connectionId and agentName for callers that
 * use those shorter names.
 */
package ai.pridatra.hd;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** An agent connection as the relay returns it and InboxStore keeps it. */
public final class Connection {
    public final String connectionId;
    public final String connectionToken;
    public final String pairingSessionId;
    public final String agentId;
    public final String agentName;
    public final String runtime;
    public final String deviceLabel;
    public final String source;
    public final String status;
    public final String createdAt;
    public final String updatedAt;
    public final String lastActivityAt;
    public final String expiresAt;
    public final ArrayList<String> scopes;

    /**
     * Aliases set from connectionId and agentName in the constructor, so they always match those
     * fields.
     */
    public final String id;
    public final String name;

    public Connection(String connectionId, String connectionToken, String pairingSessionId, String agentId,
                      String agentName, String runtime, String deviceLabel, String source, String status,
                      String createdAt, String updatedAt, String lastActivityAt, String expiresAt,
                      ArrayList<String> scopes) {
        this.connectionId = connectionId;
        this.connectionToken = connectionToken;
        this.pairingSessionId = pairingSessionId;
        this.agentId = agentId;
        this.agentName = agentName;
        this.runtime = runtime;
        this.deviceLabel = deviceLabel;
        this.source = source;
        this.status = status;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.lastActivityAt = lastActivityAt;
        this.expiresAt = expiresAt;
        this.scopes = scopes;
        this.id = connectionId;
        this.name = agentName;
    }

    /** Reads the shape InboxStore.saveConnections writes; absent keys become "". */
    public static Connection fromJson(JSONObject json) {
        // A missing agent_identity object is replaced by an empty one, so the five agent lookups
        // below fall back to "" instead of failing on null.
        JSONObject agent = json.optJSONObject("agent_identity");
        if (agent == null) agent = new JSONObject();
        ArrayList<String> scopes = new ArrayList<>();
        JSONArray array = json.optJSONArray("scopes");
        if (array != null) {
            // Each element is stored as its string form, so the list keeps the array's length and
            // order; a missing array yields an empty list, never null.
            for (int i = 0; i < array.length(); i++) scopes.add(array.optString(i, ""));
        }
        // The argument order must match the constructor: the five agent fields sit between
        // pairing_session_id and status.
        return new Connection(
                json.optString("connection_id", ""),
                json.optString("connection_token", ""),
                json.optString("pairing_session_id", ""),
                agent.optString("agent_id", ""),
                agent.optString("agent_name", ""),
                agent.optString("runtime", ""),
                agent.optString("device_label", ""),
                agent.optString("source", ""),
                json.optString("status", ""),
                json.optString("created_at", ""),
                json.optString("updated_at", ""),
                json.optString("last_activity_at", ""),
                json.optString("expires_at", ""),
                scopes);
    }
}
