// Replacement for ViewAnimator's builder (shrunk names, not served), on ObjectAnimator: the views animate together.
package com.d.a.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    private final View[] views;
    private final List<Animator> animators = new ArrayList<Animator>();
    private long duration = 3000;
    private b_2.b_3 endListener;

    private c_2(View[] views) {
        this.views = views;
    }

    public static c_2 a(View... views) {
        return new c_2(views);
    }

    private c_2 add(String property, float from, float to) {
        for (View v : views) {
            animators.add(ObjectAnimator.ofFloat(v, property, from, to));
        }
        return this;
    }

    // translation Y
    public c_2 b(float from, float to) {
        return add("translationY", from, to);
    }

    // alpha
    public c_2 c(float from, float to) {
        return add("alpha", from, to);
    }

    // duration
    public c_2 a(long ms) {
        duration = ms;
        return this;
    }

    // on end
    public c_2 a(b_2.b_3 listener) {
        endListener = listener;
        return this;
    }

    // start
    public void c() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(duration);
        if (endListener != null) {
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    endListener.a();
                }
            });
        }
        set.start();
    }
}
