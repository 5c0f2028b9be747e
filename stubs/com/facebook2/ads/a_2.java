// Stand-in for the Facebook Audience Network ad type (not served).
package com.facebook2.ads;

public interface a_2 {
}
