// Stand-in for the maker's ad service (not rebuilt): the places a page ad may show.
package com.viterbi.basecore;

public enum AdPosition {
    ONE_MAIN, THREE_MAIN, MY_MAIN
}
