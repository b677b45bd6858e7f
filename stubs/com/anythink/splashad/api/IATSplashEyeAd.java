/* Stand-in for the TopOn SDK's splash "eye" ad, which this stand-in never offers. */
package com.anythink.splashad.api;

public interface IATSplashEyeAd {
}
