/*
 * Flattens a BillingOutcome into a list of its code and message, and copies purchases into a new
 * mutable list. A null purchases list becomes an empty one.
 */
package convert;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import results.BillingOutcome;

public final class Converters {
    public static List<Object> fromBillingResult(BillingOutcome outcome) {
        return Arrays.asList(outcome.responseCode, outcome.debugMessage);
    }

    public static List<Object> fromPurchases(List purchases) {
        return purchases == null ? new ArrayList<>() : new ArrayList<Object>(purchases);
    }
}
