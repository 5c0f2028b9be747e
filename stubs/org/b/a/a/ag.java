// Stand-in for the billing client's purchase (not served): a is the sku.
package org.b.a.a;

public class ag {
    public final String a;

    ag(String sku) {
        a = sku;
    }
}
