// Stand-in for the Google Mobile Ads step that tells a listener initialization is done (not served here).
package c.c.b.b.f.a;

import c.c.b.b.a.w.c_2;

public class rm2 implements Runnable {
    private final pm2 state;
    private final c_2 listener;

    public rm2(pm2 state, c_2 listener) {
        this.state = state;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(state.i);
    }
}
