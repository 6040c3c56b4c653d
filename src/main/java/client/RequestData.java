/*
 * Carries one string payload across a Parcel. writeToParcel writes it and CREATOR reads it back in
 * the same order, so the two must change together.
 */
package client;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestData implements Parcelable {
    public static final Creator<RequestData> CREATOR = new Creator<RequestData>() {
        @Override
        public RequestData createFromParcel(Parcel in) {
            return new RequestData(in.readString());
        }

        @Override
        public RequestData[] newArray(int size) {
            return new RequestData[size];
        }
    };

    public final String payload;

    public RequestData(String payload) {
        this.payload = payload;
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(payload);
    }
}
