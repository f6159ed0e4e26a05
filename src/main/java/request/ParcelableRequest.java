/*
 * Parcelable request whose only content is a Bundle of parameters. writeToParcel writes just that
 * Bundle, and describeContents reports no special objects.
 */
package request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRequest implements Parcelable {
    public final Bundle params;

    public ParcelableRequest(Bundle params) {
        this.params = params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(this.params);
    }
}
