// Stand-in for the maker's base library (no registry serves it): a failed request.
package com.viterbi.common.exception;

public class ApiException extends Exception {
    public ApiException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
