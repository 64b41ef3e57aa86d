// Stand-in for the maker's base library (no registry serves it): a presenter's contract.
package com.viterbi.common.base;

public interface BasePresenter {
    /** Drops the requests still running when the screen goes away. */
    void detach();
}
