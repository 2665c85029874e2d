// Stand-in for the Google Play services status (not served here): j is success, l_2 a failure.
package com.google.android.gms.common.api;

public class Status {
    public static final Status j = new Status(0);
    public static final Status l_2 = new Status(8);
    public final int code;

    public Status(int code) {
        this.code = code;
    }

    public boolean A() {
        return code <= 0;
    }
}
