// Stand-in for the Facebook Audience Network rewarded ad listener (not served).
package com.facebook2.ads;

public interface t extends d_2 {
    void b(); // shown

    void a(); // closed
}
