// Stand-in for the billing client's sku details (not served): b is the price.
package org.b.a.a;

public class aw {
    public final String b;

    aw(String price) {
        b = price;
    }
}
