// Stand-in for the store's billing client (not served): nothing owned, no prices, purchases fail,
// unless a test sets otherwise through the *ForTest setters (nothing in src/main calls them).
package org.b.a.a;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class f {
    static final Set<String> owned = new HashSet<>();
    static final Map<String, String> prices = new HashMap<>();
    static boolean purchaseOk;

    public f(Context context) {
    }

    public static void setOwnedForTest(String sku) {
        owned.add(sku);
    }

    public static void setPriceForTest(String sku, String price) {
        prices.put(sku, price);
    }

    public static void setPurchaseResultForTest(boolean ok) {
        purchaseOk = ok;
    }

    public static void resetForTest() {
        owned.clear();
        prices.clear();
        purchaseOk = false;
    }
}
