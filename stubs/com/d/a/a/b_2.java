// Replacement for ViewAnimator's listeners (shrunk names, not served): b_3 is the end listener.
package com.d.a.a;

public interface b_2 {
    interface b_3 {
        void a();
    }
}
