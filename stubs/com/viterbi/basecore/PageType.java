// Stand-in for the vendor ad library's page types (com.viterbi.basecore, no registry serves it; ads are not rebuilt).
package com.viterbi.basecore;

public enum PageType {
    TAB_FOUR, TAB_MINE
}
