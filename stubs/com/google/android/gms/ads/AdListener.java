// Stand-in for the ad SDK, which no registry here serves; there is no ad server.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
