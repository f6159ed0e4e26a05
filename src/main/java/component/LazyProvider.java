/*
 * Calls the wrapped provider at most once and caches its answer, even a null one. Because get is
 * synchronized, concurrent first calls still share a single value.
 */
package component;

public final class LazyProvider implements ComponentProvider {
    private final ComponentProvider provider;
    private boolean asked;
    private Object value;

    public LazyProvider(ComponentProvider provider) {
        this.provider = provider;
    }

    @Override
    public synchronized Object get() {
        // The asked flag, not a null check, decides whether to fetch, so a null result is never
        // fetched again.
        if (!this.asked) {
            this.value = this.provider.get();
            this.asked = true;
        }
        return this.value;
    }
}
