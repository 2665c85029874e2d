// Stand-in for the Google Mobile Ads initialization state (not served here). SplashActivity writes
// the initialization out; here it completes at once and tells the queued listeners.
package c.c.b.b.f.a;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

import c.c.b.b.a.w.c_2;

public class pm2 {
    private static pm2 instance;
    public final Object c_4 = new Object();
    public final ArrayList<c_2> b = new ArrayList<>();
    public boolean e;
    public boolean f;
    public Manager d;
    public qm2 i;

    public static synchronized pm2 e() {
        if (instance == null) {
            instance = new pm2();
        }
        return instance;
    }

    /** Called when initialization has already finished: nothing is left to do. */
    public void a() {
    }

    public String b() {
        return "1";
    }

    public void d(Context context) throws RemoteException {
        d = new Manager();
    }

    public class a_2 {
        public a_2(Object unused) {
        }
    }

    /** The settings manager that initialization hands its parts to. */
    public class Manager {
        public void a3(a_2 listener) throws RemoteException {
        }

        public void J0(za adapterCreator) throws RemoteException {
        }

        public void T() throws RemoteException {
            f = true;
        }

        public void c6(String appId, c.c.b.b.d.b_2<om2> runnable) throws RemoteException {
        }
    }
}
