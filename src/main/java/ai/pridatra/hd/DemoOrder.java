package ai.pridatra.hd;

import java.util.List;

/** An agent's demo order attached to a payment request. Every string is non-null. */
public final class DemoOrder {
    public final String orderId;
    public final String restaurantName;
    public final String orderSummary;
    public final String total;
    public final String userIntent;
    public final List<DemoItem> items;

    public DemoOrder(String orderId, String restaurantName, String itemSummary, String total, String userPrompt, List<DemoItem> items) {
        this.orderId = orderId == null ? "" : orderId;
        this.restaurantName = restaurantName == null ? "" : restaurantName;
        this.orderSummary = itemSummary == null ? "" : itemSummary;
        this.total = total == null ? "" : total;
        this.userIntent = userPrompt == null ? "" : userPrompt;
        this.items = items;
    }

    /** The first non-blank site, or "". */
    public static String pickWebsite(String... sites) {
        return PaymentApprovalHelper.firstNonBlank(sites);
    }

    /** The first non-blank image URL, or "". */
    public static String pickImage(String imageUrl, String heroImageUrl) {
        return PaymentApprovalHelper.firstNonBlank(imageUrl, heroImageUrl);
    }
}
