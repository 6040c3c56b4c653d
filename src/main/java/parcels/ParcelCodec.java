/*
 * Writes a binder or a Parcelable into an Android Parcel through the Parcel's own methods. The
 * zero flag asks for no special return-value handling.
 */
package parcels;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCodec {
    private ParcelCodec() {}

    public static void writeBinder(Parcel parcel, IBinder binder) {
        parcel.writeStrongBinder(binder);
    }

    /** A presence flag, then the value's own fields, as Parcel.writeTypedObject does. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        parcel.writeTypedObject(value, 0);
    }
}
