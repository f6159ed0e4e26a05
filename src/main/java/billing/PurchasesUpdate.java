/*
 * Holds the billing-result and purchases lists together and is Serializable, so the whole update
 * can pass through the Java-serialization Codec.
 */
package billing;

import java.io.Serializable;
import java.util.List;

public final class PurchasesUpdate implements Serializable {
    public final List<Object> billingResult;
    public final List<Object> purchases;

    public PurchasesUpdate(List<Object> billingResult, List<Object> purchases) {
        this.billingResult = billingResult;
        this.purchases = purchases;
    }
}
