// Stand-in for the maker's base library com.viterbi.common: its request callback.
package com.viterbi.common.api;

import com.viterbi.common.entitys.APIException;
import com.viterbi.common.utils.VtbLogUtil;

/**
 * Receives the result of a request on the main thread; callers override what they need.
 */
public class SimpleMyCallBack {
    public void onNext(Object o) {
    }

    public void onError(APIException e) {
        VtbLogUtil.e("SimpleMyCallBack", e.getMessage());
    }
}
