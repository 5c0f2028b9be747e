// Stand-in for the Facebook Audience Network banner sizes (not served): c is the 50 dp banner.
package com.facebook2.ads;

public class f {
    public static final f c = new f();

    private f() {
    }
}
