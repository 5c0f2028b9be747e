/*
 * Abstract Application that exposes a static instance and a billing object f; subclasses must
 * assign both, since nothing here sets them.
 */
package as.asd.adlibrary.purchase;

import android.app.Application;

import org.b.a.a.f;

public abstract class PurchaseApplication extends Application {
    public static PurchaseApplication instance;
    protected f billing;

    public static PurchaseApplication getInstance() {
        return instance;
    }

    public f getBilling() {
        return billing;
    }

}
