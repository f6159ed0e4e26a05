/*
 * Concrete FutureBase that adds no behaviour of its own.
 */
package futures;

import concurrent.FutureBase;

public final class PendingFuture extends FutureBase {
}
