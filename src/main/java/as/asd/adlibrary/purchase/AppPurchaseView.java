/*
 * FrameLayout panel with two unlock routes: buying "alllock" through a billing helper built from
 * PurchaseApplication's billing object, or watching a RewardAdManager ad. Each constructor calls
 * getDialogView, which inflates the layout and sets up the helper. It then passes a request for
 * three SKUs to the inventory object, with a listener that copies owned flags and prices into
 * PurchaseStore on the UI thread and refreshes the price label. The host Activity must forward
 * onActivityResult and call onDestroy. The view's Context must be an Activity, since it is cast to
 * one.
 */
package as.asd.adlibrary.purchase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ads.adlibrary.AdHelper;
import ads.adlibrary.R;
import as.asd.adlibrary.reward.AdBase;
import as.asd.adlibrary.reward.AdBase.AdListener;
import as.asd.adlibrary.reward.RewardAdManager;

import java.util.ArrayList;

import org.b.a.a.ag;
import org.b.a.a.aw;
import org.b.a.a.h;
import org.b.a.a.n;
import org.b.a.a.s;
import org.b.a.a.x;

import util.EventLogger;

public class AppPurchaseView extends FrameLayout {
    LinearLayout unlockFilterButton;
    TextView unlockPriceText;
    LinearLayout unlockAllButton;
    ViewGroup cardContainer;
    /**
     * Assigned in getDialogView from n.a(...); every later billing call goes through it.
     */
    private org.b.a.a.a_2 billingHelper = null;


    /**
     * Taken from billingHelper.c() after the helper's b() and a(listener) calls, and used once for
     * the SKU request.
     */
    private x inventory;

    public AppPurchaseView(@NonNull Context context) {
        super(context);
        getDialogView();
    }


    public AppPurchaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        getDialogView();
    }


    /**
     * Shows the cached all-lock price, or "-" if none is stored. If everything counts as unlocked
     * (bought, or a reward watched within 24 hours), it shows "Restore successful" instead.
     */
    private void updateUnlockPrice() {
        if (unlockPriceText != null) {
            String priceText = String.format(
                    "Unlock All for %s", PurchaseStore.getAllLockPrice(getContext(), "-")
            );
            if (PurchaseStore.isAllUnlocked(getContext())) {
                unlockPriceText.setText("Restore successful");
            } else {
                unlockPriceText.setText(priceText);
            }
        }
    }


    /**
     * Runs at setup and again from onAdLoaded, so the watch-video button appears only while an ad
     * is ready.
     */
    public void updateVisibility() {
        final RewardAdManager adManager = RewardAdManager.getInstance();
        if (adManager.hasAdReady()) {
            unlockFilterButton.setVisibility(VISIBLE);
        } else {
            unlockFilterButton.setVisibility(GONE);
        }
    }

    /**
     * The host Activity must forward its result here; the three values go to billingHelper.a
     * unchanged.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        billingHelper.a(requestCode, resultCode, data);
    }

    /**
     * Nothing is returned. Unlock flags change only in PurchaseListener or in the inventory
     * callback.
     */
    public void purchase(final String productId) {
        billingHelper.b(new n.a_2() {
            @Override
            public void a(h builder) {
                builder.a("inapp", productId, null, billingHelper.e());
            }
        });
    }

    public void onDestroy() {
        billingHelper.d();
    }



    /**
     * Returns nothing, despite its name. Order matters: billingHelper is created before its b(),
     * a(listener) and c() calls, and inventory comes from c() before the SKU request is made.
     */
    public void getDialogView() {
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.view_apppurchase,
                this, true);
        // Throws ClassCastException for a non-Activity context. If PurchaseApplication.instance
        // was never set, getInstance() returns null and getBilling() throws NullPointerException.
        billingHelper = n.a((Activity) getContext(), PurchaseApplication.getInstance().getBilling());

        unlockFilterButton = (LinearLayout) view.findViewById(R.id.button_unlockfilter_withwatchvideo);
        unlockPriceText = (TextView) view.findViewById(R.id.textview_unlockall_price);
        unlockAllButton = (LinearLayout) view.findViewById(R.id.button_unlocall);
        cardContainer = (ViewGroup) view.findViewById(R.id.cardviewcontainer);
        // Shows the price cached from an earlier run, or "-", before any inventory result arrives.
        updateUnlockPrice();


        billingHelper.b();
        billingHelper.a(new PurchaseListener());
        inventory = billingHelper.c();

        // These ids must match the keys read in QueryInventoryListener and PurchaseListener.
        ArrayList<String> additionalSkuList = new ArrayList<>();
        additionalSkuList.add("alllock");
        additionalSkuList.add("coloreffectlock");
        additionalSkuList.add("filterlock");
        inventory.a(x.d_2.b()
                        .c()
                        .a("inapp", additionalSkuList)
                , new QueryInventoryListener());


        unlockFilterButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RewardAdManager.getInstance().showAd();
            }
        });
        unlockAllButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs a click event before starting the "alllock" purchase.
                EventLogger.logEvent("解锁全部", "google购买", "点击");
                purchase("alllock");
            }
        });


        RewardAdManager.getInstance().setListener(new AdListener() {
            @Override
            public void onAdLoaded(@NonNull AdBase ad) {
                AppPurchaseView.this.updateVisibility();
            }

            @Override
            public void onAdFailed(@NonNull AdBase ad) {

            }

            @Override
            public void onAdClicked(@NonNull AdBase ad) {
            }

            @Override
            public void onAdClosed(@NonNull AdBase ad) {
                // Recording the current time here makes PurchaseStore.isAllUnlocked true for the
                // next 24 hours.
                PurchaseStore.setLightLeakRewardTime(AppPurchaseView.this.getContext());
                EventLogger.logEvent("解锁全部", "激励广告", "观看完成");
                Toast.makeText(AppPurchaseView.this.getContext(), "Unlock successful!", Toast.LENGTH_SHORT).show();
            }
        });
        updateVisibility();
    }

    /**
     * Its callback moves all work onto the UI thread through the Activity, because it updates the
     * price label.
     */
    private class QueryInventoryListener implements x.a_2 {

        @Override
        public void a(final x.c_2 inventory) {
            ((Activity) (AppPurchaseView.this.getContext())).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // A null or empty result skips all caching, but the label is still
                            // refreshed from stored values.
                            if (inventory != null && inventory.a() > 0) {
                                x.b_2 inappInventory = inventory.a("inapp");

                                if (inappInventory != null) {

                                    // Flags are written exactly as reported, so a false result
                                    // clears a flag that was stored earlier; ad removal follows
                                    // the "alllock" result.
                                    PurchaseStore.setAllLockUnlocked(AppPurchaseView.this.getContext(), inappInventory.a("alllock"));
                                    PurchaseStore.setColorEffectUnlocked(AppPurchaseView.this.getContext(), inappInventory.a("coloreffectlock"));
                                    PurchaseStore.setFilterLockUnlocked(AppPurchaseView.this.getContext(), inappInventory.a("filterlock"));
                                    //check has remove ad
                                    AdHelper.setAdRemoved(AppPurchaseView.this.getContext(), inappInventory.a("alllock"));

                                    // A price, taken from the details' b field, is stored only for
                                    // an SKU that has details; otherwise the earlier cached price
                                    // stays.
                                    aw colorEffectFilterDetails = inappInventory.b("coloreffectlock");
                                    if (colorEffectFilterDetails != null) {
                                        PurchaseStore.setColorEffectPrice(AppPurchaseView.this.getContext(), colorEffectFilterDetails.b);
                                    }

                                    aw filterLockFilterDetails = inappInventory.b("filterlock");
                                    if (filterLockFilterDetails != null) {
                                        PurchaseStore.setFilterPrice(AppPurchaseView.this.getContext(), filterLockFilterDetails.b);
                                    }

                                    aw allLockDetails = inappInventory.b("alllock");
                                    if (allLockDetails != null) {
                                        PurchaseStore.setAllLockPrice(AppPurchaseView.this.getContext(), allLockDetails.b);
                                    }

                                }

                            }

                            AppPurchaseView.this.updateUnlockPrice();
                        }
                    }
            );
        }
    }

    /**
     * The error callback ignores failures. For each ag received, its id a is matched
     * case-insensitively against the three SKU ids, and only the matching flag is set true;
     * "alllock" also marks ads removed. An unknown id changes nothing, and flags are never cleared
     * here.
     */
    private class PurchaseListener extends s<ag> {
        @Override
        public void a(int responseCode, Exception exception) {

        }

        @Override
        public void a(ag purchase) {
            if (purchase.a.equalsIgnoreCase("alllock")) {
                PurchaseStore.setAllLockUnlocked(AppPurchaseView.this.getContext(), true);
                //cancel ad
                AdHelper.setAdRemoved(AppPurchaseView.this.getContext(), true);

            }
            if (purchase.a.equalsIgnoreCase("filterlock")) {
                PurchaseStore.setFilterLockUnlocked(AppPurchaseView.this.getContext(), true);
            }
            if (purchase.a.equalsIgnoreCase("coloreffectlock")) {
                PurchaseStore.setColorEffectUnlocked(AppPurchaseView.this.getContext(), true);
            }

        }
    }


}
