/*
 * Base for activity tests that need the controller: setUp resets shared state, start builds the
 * activity through create, start, resume and visible, then settles, and tearDown takes the
 * controller through pause, stop and destroy. click, pick and next act on a, and tearDown uses
 * ctl, so every test must call start.
 */
package com.misafen.filterparis;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import as.asd.adlibrary.AdManagersTest;
import gartevex.edithandle.FuncBottomListView;

import org.b.a.a.f;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

// Shared by the editor tests (not a test itself): starts MainViewActivity as the manifest does.
public abstract class EditorTestBase {
    ActivityController<MainViewActivity> ctl;
    MainViewActivity a;

    @Before
    public void setUp() throws Exception {
        f.resetForTest();
        AdManagersTest.resetAds();
    }

    @After
    public void tearDown() {
        ctl.pause().stop().destroy();
        f.resetForTest();
    }

    void start() throws Exception {
        ctl = Robolectric.buildActivity(MainViewActivity.class).setup();
        a = ctl.get();
        settle();
    }

    static void settle() throws Exception {
        // Ten rounds of 100 ms looper time and 30 ms of real sleep, about one second of simulated
        // time.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    static void click(View v, int id) throws Exception {
        v.findViewById(id).performClick();
        settle();
    }

    static ViewGroup cell(FuncBottomListView list, int i) {
        return (ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(i);
    }

    static void pick(FuncBottomListView list, int i) throws Exception {
        cell(list, i).performClick();
        settle();
    }

    Intent next() {
        // Returns the next intent the activity started and removes it from Robolectric's queue, or
        // null if there is none.
        return shadowOf(a).getNextStartedActivity();
    }
}
