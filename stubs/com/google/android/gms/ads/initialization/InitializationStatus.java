/*
 * Stand-in for Google Mobile Ads: the state of the SDK after its start.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
