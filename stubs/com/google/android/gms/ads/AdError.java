/*
 * Stand-in for Google Mobile Ads: why an ad failed.
 */
package com.google.android.gms.ads;

public class AdError {
}
