// Stand-in for the Facebook Audience Network ad listener (not served).
package com.facebook2.ads;

public interface d_2 {
    void a(a_2 ad);

    void a(a_2 ad, c_2 error);

    void b(a_2 ad); // loaded

    void c(a_2 ad); // clicked
}
