// Stand-in for Meta's Audience Network banner type.
package com.facebook.ads;

/**
 * Plain class here; the Audience Network AdView is a view with loadAd.
 */
public class AdView {
}
