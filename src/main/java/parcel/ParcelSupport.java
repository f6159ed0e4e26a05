package parcel;

public final class ParcelSupport {
    public static final int FLAGS = 0;
}
