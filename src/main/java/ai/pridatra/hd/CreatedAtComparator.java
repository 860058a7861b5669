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
    public final int compare(Object left, Object right) {
        switch (this.kind) {
            case 0:
                PaymentIntent intent = (PaymentIntent) left;
                // The arguments are swapped, right before left, which gives descending order.
                return Long.compare(((PaymentIntent)right).createdAt, intent.createdAt);
            default:
                String key = "created_at_ms";
                // A missing created_at_ms counts as 0, so those entries sort last.
                return Long.compare(((JSONObject)right).optLong(key, 0L), ((JSONObject)left).optLong(key, 0L));
        }
    }
}
