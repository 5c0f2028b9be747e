// Stand-in for the job dispatcher's job parameters (not served).
package com.firebase.jobdispatcher;

public class r {
    public final String tag;

    r(String tag) {
        this.tag = tag;
    }
}
