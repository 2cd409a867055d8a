// Stand-in for the maker's base library com.viterbi.common: the presenter side of its MVP base.
package com.viterbi.common.base;

/**
 * Marker for presenters held by BaseActivity and BaseFragment.
 */
public interface BasePresenter {
}
