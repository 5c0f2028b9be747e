/*
 * Callbacks a banner view reports through, each naming the banner that raised it; BaBanBaseView
 * forwards loaded, error and clicked events.
 */
package as.asd.adlibrary.ban;

public interface BannerAdListener {
    void onBannerLoaded(BaBanBaseView banner);

    void onBannerError(String error, BaBanBaseView banner);

    void onBannerClicked(BaBanBaseView banner);

    void onBannerClosed(BaBanBaseView banner);

    void onBannerFailed(BaBanBaseView banner);
}
