// Stand-in for the maker's ad layer com.viterbi.basecore: its page names.
package com.viterbi.basecore;

/**
 * Pages reported to CoreManager when they resume.
 */
public enum PageKey {
    ONE_MAIN, MY_MAIN
}
