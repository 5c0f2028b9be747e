// Stand-in for the billing client's request maker (not served): a purchase fails unless a test allowed it.
package org.b.a.a;

public class h {
    private final a_2 checkout;

    h(a_2 checkout) {
        this.checkout = checkout;
    }

    public void a(String product, final String sku, String payload, final s<ag> flow) {
        checkout.post(() -> {
            if (f.purchaseOk) {
                f.owned.add(sku);
                flow.a(new ag(sku));
            } else {
                flow.a(3, new Exception("Billing unavailable")); // 3: BILLING_UNAVAILABLE
            }
        });
    }
}
