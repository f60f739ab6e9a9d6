// Stand-in for the vendor ad library's ad scenes (com.viterbi.basecore, no registry serves it; ads are not rebuilt).
package com.viterbi.basecore;

public enum AdScene {
    STATISTICS, ASSETS
}
