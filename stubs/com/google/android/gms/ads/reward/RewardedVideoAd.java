// Stand-in for the ad SDK, which no registry here serves; there is no ad server.
package com.google.android.gms.ads.reward;

public class RewardedVideoAd {
}
