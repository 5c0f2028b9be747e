/*
 * Application class that, when created, stores itself as the shared instance and application
 * context and sets billing to a new f built on itself.
 */
package com.misafen.filterparis;

import android.content.Context;

import org.b.a.a.f;

import as.asd.adlibrary.purchase.PurchaseApplication;

public class PicApplication extends PurchaseApplication {
    public static Context appContext;

    public static PicApplication getInstance() {
        // Casts the inherited instance field, which onCreate sets to this application.
        return (PicApplication) instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = this;
        // Built after instance and appContext are set, so both are ready while f is constructed.
        billing = new f(this);
    }
}
