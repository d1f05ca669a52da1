// Stand-in for the AppLovin SDK's configuration type.
package com.applovin.sdk;

/**
 * Empty here; the SDK's configuration has getters such as getCountryCode.
 */
public interface AppLovinSdkConfiguration {
}
