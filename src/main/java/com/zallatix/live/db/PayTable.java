/*
 * Mutable purchase record with product, token, order and account ids, acknowledgement and
 * consumption flags, a retry count and timestamps; unlike the other tables here, it is not
 * Serializable.
 */
package com.zallatix.live.db;

public final class PayTable {
    public String accountId;
    public boolean acknowledged;
    public String billingProductType;
    public boolean clientConsumed;
    public long createdAt;
    public String googleOrderId;
    public String productId;
    public int purchaseStatus;
    public String purchaseToken;
    public int retryCount;
    public boolean serverConsumed;
    public long updatedAt;
}
