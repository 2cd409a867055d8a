// Stand-in for the maker's ad layer com.viterbi.basecore: its tab slots.
package com.viterbi.basecore;

/**
 * Tab pages reported to CoreManager when they resume.
 */
public enum PageSlot {
    TAB_TWO, TAB_THREE
}
