package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK (see README). */
public interface Ad {
}
