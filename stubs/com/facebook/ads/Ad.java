// Stand-in for the Facebook Audience Network ad SDK: no ad network is reached.
package com.facebook.ads;

/** Any ad that a listener hears about. */
public interface Ad {
}
