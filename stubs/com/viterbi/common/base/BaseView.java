// Stand-in for the vendor base library's view interface (com.viterbi.common, no registry serves it).
package com.viterbi.common.base;

public interface BaseView {
}
