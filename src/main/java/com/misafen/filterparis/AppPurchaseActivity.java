/*
 * Sells three in-app unlocks, "alllock", "coloreffectlock" and "filterlock", and offers a reward
 * ad as another route. On creation it reads the PURCHASE_TYPE extra to choose whether the second
 * offer is the colour-effect or the filter unlock, and fills the price labels from PurchaseStore.
 * It then registers PurchaseResultCallback with billingHelper and queries the three SKUs through
 * billingClient with InventoryQueryListener. Both result paths write ownership flags into
 * PurchaseStore and post Boolean true on the default EventBus; the inventory path also stores
 * prices and redraws the labels. PurchaseAdListener reads and writes this activity's waitingForAd
 * and rewardGranted flags and calls onUnlockSuccess.
 */
package com.misafen.filterparis;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ads.adlibrary.AdHelper;
import as.asd.adlibrary.reward.RewardAdManager;
import as.asd.adlibrary.purchase.PurchaseStore;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import eightbitlab.com.blurview.BlurView;

import java.util.ArrayList;

import org.b.a.a.ag;
import org.b.a.a.aw;
import org.b.a.a.h;
import org.b.a.a.n;
import org.b.a.a.s;
import org.b.a.a.x;
import org.greenrobot.eventbus.EventBus;

public class AppPurchaseActivity extends BaseActivity {

    /**
     * Built when the activity object is constructed, before onCreate, so
     * PicApplication.getInstance() must already return the application at that point.
     */
    private final org.b.a.a.a_2 billingHelper = n.a(this, PicApplication.getInstance().getBilling());

    @BindView(R.id.textview_unlockall_price)
    TextView textview_unlockall_price;

    @BindView(R.id.button_unlockfilter_withwatchvideo)
    LinearLayout watchAdVideoButton;

    @BindView(R.id.textview_unlockfilter_content)
    TextView textview_unlockfilter_content;

    @BindView(R.id.textview_unlockfilter_title)
    TextView textview_unlockfilter_title;

    @BindView(R.id.textview_unlockfilter_price)
    TextView textview_unlockfilter_price;

    @BindView(R.id.blurView)
    BlurView blurView;

    @BindView(R.id.button_unlocall)
    LinearLayout button_unlocall;

    @BindView(R.id.button_unlockfilter)
    LinearLayout button_unlockfilter;



    /**
     * Any PURCHASE_TYPE value other than this one, compared ignoring case, switches the second row
     * to the filter offer. CameraActivity sends "PUTCHASE_FILTER".
     */
    private String purchaseType = "PUTCHASE_EFFECT";

    /**
     * Package-private so PurchaseAdListener can set rewardGranted and read waitingForAd directly.
     */
    boolean rewardGranted = false;
    boolean waitingForAd = false;

    /**
     * Taken from billingHelper.c() in onCreate and stays null until then.
     */
    private x billingClient;


    /**
     * Called by PurchaseAdListener rather than by the billing path. It records the reward time
     * through PurchaseStore, shows a toast and closes any progress dialog.
     */
    final void onUnlockSuccess()
    {
        PurchaseStore.setLightLeakRewardTime(this);
        Toast.makeText(this, "Unlock successful!", Toast.LENGTH_SHORT).show();
        dismissProgressDialog();
    }

    /**
     * The outcome does not come back from this method; it arrives later in PurchaseResultCallback.
     * The request passes type "inapp", the given SKU, null and billingHelper.e().
     */
    public void purchaseProduct(String productId) {

        billingHelper.b(new n.a_2() {
            @Override
            public void a(h request) {
                request.a("inapp", productId, null, billingHelper.e());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code is handed to billingHelper after the superclass has seen it.
        billingHelper.a(requestCode, resultCode, data);
    }


    /**
     * On success it matches result.a against each SKU id, ignoring case. "alllock" also sets the
     * ad-removed flag. An unknown id sets no flag, but the event is still posted. Both branches
     * close the progress dialog first.
     */
    private class PurchaseResultCallback extends s<ag> {

        @Override
        public void a(ag result) {
            dismissProgressDialog();
            if(result.a.equalsIgnoreCase("alllock")){

                PurchaseStore.setAllLockUnlocked(AppPurchaseActivity.this, true);

                AdHelper.setAdRemoved(AppPurchaseActivity.this, true);
            }

            if(result.a.equalsIgnoreCase("filterlock")){

                PurchaseStore.setFilterLockUnlocked(AppPurchaseActivity.this, true);
            }
            if(result.a.equalsIgnoreCase("coloreffectlock")){

                PurchaseStore.setColorEffectUnlocked(AppPurchaseActivity.this, true);
            }

            EventBus.getDefault()
                    .post(Boolean.valueOf(true));
        }

        @Override
        public void a(int responseCode, Exception e) {
            dismissProgressDialog();
        }
    }


    /**
     * Ownership flags are assigned from the inventory instead of only being set, so a SKU that is
     * reported as not owned clears its stored flag. A price is stored only when details for that
     * SKU exist; otherwise the older stored price remains. The event post and the label refresh
     * run even when products is null or empty.
     */
    private class InventoryQueryListener implements x.a_2 {
        @Override
        public void a(x.c_2 products) {
            if (products != null && products.a() > 0) {
                x.b_2 inventoryInAppPurchases = products.a("inapp");
                if (inventoryInAppPurchases != null) {
                    PurchaseStore.setAllLockUnlocked(AppPurchaseActivity.this, inventoryInAppPurchases.a("alllock"));
                    PurchaseStore.setColorEffectUnlocked(AppPurchaseActivity.this, inventoryInAppPurchases.a("coloreffectlock"));
                    PurchaseStore.setFilterLockUnlocked(AppPurchaseActivity.this, inventoryInAppPurchases.a("filterlock"));

                    AdHelper.setAdRemoved(AppPurchaseActivity.this, inventoryInAppPurchases.a("alllock"));

                    aw colorEffectInfo = inventoryInAppPurchases.b("coloreffectlock");
                    if(colorEffectInfo!=null) {
                        PurchaseStore.setColorEffectPrice(AppPurchaseActivity.this, colorEffectInfo.b);
                    }

                    aw filterInfo = inventoryInAppPurchases.b("filterlock");
                    if(filterInfo!=null) {
                        PurchaseStore.setFilterPrice(AppPurchaseActivity.this, filterInfo.b);
                    }

                    aw allInfo = inventoryInAppPurchases.b("alllock");
                    if(allInfo!=null) {
                        PurchaseStore.setAllLockPrice(AppPurchaseActivity.this, allInfo.b);
                    }
                }
            }

            EventBus.getDefault()
                    .post(Boolean.valueOf(true));

            refreshPriceLabels();
        }
    }



    /**
     * Each price is formatted into its string resource, with "-" when no price is stored. For
     * example, before any inventory arrives the unlock-all label shows the resource text with "-"
     * in place of the price. An owned SKU replaces its price with a status message. The second
     * row's title, content and price follow purchaseType.
     */
    private void refreshPriceLabels(){
        String outString_unlockall = String.format(getResources().getString(R.string.unlockall_price), PurchaseStore.getAllLockPrice(this, "-"));

        String outString_unlockfilter = String.format(getResources().getString(R.string.unlockfilter_price), PurchaseStore.getFilterPrice(this, "-"));
        String outString_unlockcoloreffect = String.format(getResources().getString(R.string.unlockeffect_price), PurchaseStore.getColorEffectPrice(this, "-"));

        if(PurchaseStore.isAllUnlocked(this)){
            textview_unlockall_price.setText("Restore successful");
        }
        else{
            textview_unlockall_price.setText(outString_unlockall);
        }

        if(purchaseType.equalsIgnoreCase("PUTCHASE_EFFECT")) {
            textview_unlockfilter_content.setText(R.string.unlockeffect_content);
            textview_unlockfilter_title.setText(R.string.unlockeffect_title);

            if(PurchaseStore.isColorEffectUnlocked(this)){
                textview_unlockfilter_price.setText("Restore successful");
            }
            else{
                textview_unlockfilter_price.setText(outString_unlockcoloreffect);
            }
        }
        else
        {
            textview_unlockfilter_content.setText(R.string.unlockfilter_content);
            textview_unlockfilter_title.setText(R.string.unlockfilter_title);

            if(PurchaseStore.isFilterUnlocked(this) ){
                textview_unlockfilter_price.setText("Transaction successful");
            }
            else{
                textview_unlockfilter_price.setText(outString_unlockfilter);
            }
        }

    }


    /**
     * Blurs the activity's content root behind blurView, using the window background as the base
     * and a radius of 20.
     */
    private void setupBlurBackground(){

        View rootView = getWindow().getDecorView();

        ViewGroup root = (ViewGroup) rootView.findViewById(android.R.id.content);

        Drawable windowBackground = rootView.getBackground();

        blurView.setupWith(root)
                .windowBackground(windowBackground)
                .blurAlgorithm(new com.c.a.a_2(this))
                .blurRadius(20.0F)
                .a(true);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // ButterKnife.bind must run before refreshPriceLabels, which writes to the bound
        // TextViews. purchaseType must be read before that call so the second row gets the right
        // texts.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apppurchase);
        ButterKnife.bind(this);



        if(getIntent()!=null)
        {
            String type = getIntent().getStringExtra("PURCHASE_TYPE");
            if(type!=null)
                purchaseType = type;
        }

        refreshPriceLabels();

        // The purchase callback is registered and billingClient is obtained before the inventory
        // query below is sent.
        billingHelper.b();
        billingHelper.a(new PurchaseResultCallback());
        billingClient = billingHelper.c();

        // These ids must match the strings checked in both callbacks and passed by the click
        // handlers.
        ArrayList<String> skuListInApps = new ArrayList<>();
        skuListInApps.add("alllock");
        skuListInApps.add("coloreffectlock");
        skuListInApps.add("filterlock");
        billingClient.a(
                x.d_2.b()
                        .c()
                        .a("inapp", skuListInApps),
                new InventoryQueryListener());

        setupBlurBackground();

        // The activity reference is assigned before registration because the listener's callbacks
        // dereference it.
        PurchaseAdListener adListener = new PurchaseAdListener();
        adListener.activity = this;
        RewardAdManager.getInstance().setListener(adListener);

        // Ad availability is checked only once, here; this class does not change the button's
        // visibility later.
        if(RewardAdManager.getInstance().hasAdReady()){
            watchAdVideoButton.setVisibility(View.VISIBLE);
        }
        else {
            watchAdVideoButton.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy()
    {
        // billingHelper.d() runs before super.onDestroy().
        billingHelper.d();
        super.onDestroy();
    }

    @OnClick(R.id.button_unlocall) void unlockAllClicked(){
        purchaseProduct("alllock");
    }

    @OnClick(R.id.button_unlockfilter_withwatchvideo) void startLoadAdwardAdClicked()
    {
        RewardAdManager.getInstance().showAd();
    }

    /**
     * The SKU follows the same purchaseType test as the labels, so the purchase matches the offer
     * that is shown.
     */
    @OnClick(R.id.button_unlockfilter) void unlockFilterClicked()
    {
        if(purchaseType.equalsIgnoreCase("PUTCHASE_EFFECT")) {
            purchaseProduct("coloreffectlock");
        }
        else {
            purchaseProduct("filterlock");
        }
    }

}
