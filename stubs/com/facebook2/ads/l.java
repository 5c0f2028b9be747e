// Stand-in for the Facebook Audience Network interstitial listener (not served).
package com.facebook2.ads;

public interface l extends d_2 {
    void d(a_2 ad); // shown

    void e(a_2 ad); // dismissed
}
