// Stand-in for AdMob's reward (not served; nothing reads it).
package com.google.android.gms.ads.reward;

public class RewardItem {
}
