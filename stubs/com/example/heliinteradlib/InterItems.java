/* Stand-in for the in-house Heli interstitial ad library (no ad server is reachable here): every load ends in onInterAdError. */
package com.example.heliinteradlib;

public class InterItems {
}
