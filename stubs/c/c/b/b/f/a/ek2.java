// Stand-in for the Google Mobile Ads flag reader (not served here): a flag reads as its value.
package c.c.b.b.f.a;

public class ek2 {
    public static final ek2 a = new ek2();
    public final Flags g = new Flags();

    public static class Flags {
        public Boolean a(Boolean flag) {
            return flag;
        }
    }
}
