package com.book.catbooking.common;

import com.viterbi.common.base.VTBApplication;

/**
 * The Application. channel goes to the ad core's init and the privacy page; the two addresses are
 * the terms and privacy pages the vendor's agreement screen shows.
 */
public class App extends VTBApplication {
    public static String channel = "default";
    public static String termsUrl = "https://example.com/terms.html";
    public static String privacyUrl = "https://example.com/privacy.html";
}
