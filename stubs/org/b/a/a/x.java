// Stand-in for the billing client's inventory (not served): reports what the *ForTest setters on f set.
package org.b.a.a;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Nothing is queried from the store: each requested product counts as loaded, whatever skus were
 * listed with it.
 */
public class x {
    private final org.b.a.a.a_2 checkout;

    x(org.b.a.a.a_2 checkout) {
        this.checkout = checkout;
    }

    public void a(final d_2 request, final a_2 listener) {
        checkout.post(() -> listener.a(new c_2(request.products)));
    }

    public interface a_2 {
        void a(c_2 products);
    }

    public static class d_2 {
        final Set<String> products = new HashSet<>();

        public static d_2 b() {
            return new d_2();
        }

        public d_2 c() {
            return this;
        }

        public d_2 a(String product, List<String> skus) {
            products.add(product);
            return this;
        }
    }

    public static class c_2 {
        private final Set<String> products;

        c_2(Set<String> products) {
            this.products = products;
        }

        public int a() {
            return products.size();
        }

        public b_2 a(String product) {
            return products.contains(product) ? new b_2() : null;
        }
    }

    public static class b_2 {
        public boolean a(String sku) {
            return f.owned.contains(sku);
        }

        public aw b(String sku) {
            String price = f.prices.get(sku);
            return price == null ? null : new aw(price);
        }
    }
}
