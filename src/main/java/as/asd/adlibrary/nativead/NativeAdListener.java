package as.asd.adlibrary.nativead;

// Listener type NativeAdView keeps; nothing calls a member.
public interface NativeAdListener {
}
