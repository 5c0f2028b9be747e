/*
 * Checks that FileCache keeps each value as a file under its folder, so that a second instance
 * opened on the same folder through another path string reads them back. Also checks that
 * ShareState keeps its shared flag as a file named HasShare under appCache in the app's cache dir.
 */
package cn.dralafen;

import android.content.Context;

import com.misafen.filterparis.filters.ShareState;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class FileCacheTest {
    @Test
    public void keepsValuesInFilesByKey() {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "fc");
        FileCache c = FileCache.getInstance(dir);
        // Missing keys give null for strings and the caller's default for int and boolean.
        assertNull(c.getString("name"));
        assertEquals(7, c.getInt("n", 7));
        assertTrue(c.getBoolean("b", true));
        c.putString("a b/c", "x y");
        c.putInt("n", 42);
        c.putBoolean("b", false);
        c.putString("e", null);
        // The empty key stores nothing that can be read back, as the null read further down shows.
        c.putString("", "lost");
        c.putInt("bad", 0);
        // "NaN" written over the int key replaces 0, so a later int read falls back to its
        // default.
        c.putString("bad", "NaN");

        // a second instance on the same folder (through another path string) reads the files
        FileCache d = FileCache.getInstance(new File(dir, "../fc"));
        assertNotSame(c, d);
        assertEquals("x y", d.getString("a b/c"));
        // The slash in the key is kept as written, so the underscore variant finds nothing.
        assertNull(d.getString("a b_c"));
        assertEquals(42, d.getInt("n", 7));
        assertFalse(d.getBoolean("b", true));
        // A null string is read back as the empty string, which read as an int falls back to the
        // default 5.
        assertEquals("", d.getString("e"));
        assertEquals(5, d.getInt("e", 5));
        assertEquals(5, d.getInt("bad", 5));
        assertNull(d.getString(""));
        // Five entries: a b/c, n, b, e and bad; the empty key left none.
        assertEquals(5, dir.list().length);
    }

    @Test
    public void shareFlagIsKeptInAppCache() {
        Context ctx = RuntimeEnvironment.getApplication();
        assertFalse(ShareState.hasShared(ctx));
        ShareState.markShared(ctx);
        assertTrue(ShareState.hasShared(ctx));
        assertTrue(new File(ctx.getCacheDir(), "appCache/HasShare").exists());
    }
}
