/*
 * Pairs a Messenger with one Codec shared by every instance, which is built on the first getValue
 * and then reused.
 */
package billing;

import channel.Codec;

import engine.Messenger;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PurchasesCallbackApi {
    public static final Lazy<Codec> codec = LazyKt.lazy(Codec::new);
    public final Messenger messenger;

    public PurchasesCallbackApi(Messenger messenger) {
        this.messenger = messenger;
    }
}
