/*
 * Stand-in for the ad SDK's banner sizes, which no package registry serves: only the height the
 * app asks for.
 */
package com.facebook.ads;

public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
