package ai.pridatra.hd;

import java.util.Comparator;

import org.json.JSONObject;

// Orders newest first: by createdAt for payment intents, by created_at_ms for JSON entries.
public final class CreatedAtComparator implements Comparator {
    public final int kind;

    public CreatedAtComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o, Object o1) {
        switch (this.kind) {
            case 0:
                PaymentIntent intent = (PaymentIntent) o;
                // The arguments are swapped, o1 before o, which gives descending order.
                return Long.compare(((PaymentIntent)o1).createdAt, intent.createdAt);
            default:
                String key = "created_at_ms";
                // A missing created_at_ms counts as 0, so those entries sort last.
                return Long.compare(((JSONObject)o1).optLong(key, 0L), ((JSONObject)o).optLong(key, 0L));
        }
    }
}
