// Stand-in for the maker's base library com.viterbi.common: its request error type.
package com.viterbi.common.entitys;

/**
 * A failed request, wrapping what went wrong.
 */
public class APIException extends Exception {
    public APIException(Throwable cause) {
        super(cause);
    }
}
