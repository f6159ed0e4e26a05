package geo;

public final class DefaultFactory {
    public final int kind;

    public DefaultFactory(int i) {
        this.kind = i;
    }
}
