/*
 * Provider whose target is assigned later; get throws NullPointerException while delegate is still
 * unset.
 */
package inject;

public final class DelegateFactory implements Provider {
    public Provider delegate;

    @Override
    public Object get() {
        return this.delegate.get();
    }
}
