// Stand-in for the Facebook Audience Network ad error (not served): b() is the message.
package com.facebook2.ads;

public class c_2 {
    private final String message;

    c_2(String message) {
        this.message = message;
    }

    public String b() {
        return message;
    }
}
