// Stand-in for the Google Play services status (not served here): j is success, l_2 a failure.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public class Status implements Parcelable {
    public static final Status j = new Status(0);
    public static final Status l_2 = new Status(8);
    public final int code;

    public Status(int code) {
        this.code = code;
    }

    public boolean A() {
        return code <= 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(code);
    }

    public static final Creator<Status> CREATOR = new Creator<Status>() {
        public Status createFromParcel(Parcel parcel) {
            return new Status(parcel.readInt());
        }

        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
