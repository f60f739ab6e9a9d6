// Stand-in for the vendor base library's presenter interface (com.viterbi.common, no registry serves it).
package com.viterbi.common.base;

public interface BasePresenter {
}
