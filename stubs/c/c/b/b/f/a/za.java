// Stand-in for the Google Mobile Ads adapter creator (not served here).
package c.c.b.b.f.a;

public class za {
}
