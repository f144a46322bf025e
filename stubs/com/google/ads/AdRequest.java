package com.google.ads;

/**
 * Stand-in for the ad service's request: there is no ad network here, so a request carries nothing.
 */
public class AdRequest {
}
