// Stand-in for the vendor ad library's ad keys (com.viterbi.basecore, no registry serves it; ads are not rebuilt).
package com.viterbi.basecore;

public class AdKeys {
    public static final String DEFAULT = "default";
}
