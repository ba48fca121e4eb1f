/*
 * Stand-in for the ad SDK's start-up initialiser, which no package registry serves: it does
 * nothing.
 */
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
