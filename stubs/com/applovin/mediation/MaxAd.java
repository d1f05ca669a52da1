// Stand-in for the AppLovin MAX ad type.
package com.applovin.mediation;

/**
 * Empty here; the SDK's MaxAd has getters such as getAdUnitId.
 */
public interface MaxAd {
}
