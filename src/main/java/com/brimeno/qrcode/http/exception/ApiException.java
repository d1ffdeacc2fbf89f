package com.brimeno.qrcode.http.exception;

/**
 * Failure of a request: the server's msg and code, the HTTP status, or a client-side failure
 * (UNKNOWN / PARSE_ERROR) with its message.
 */
public class ApiException extends Exception {

    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;

    private final int code;

    public ApiException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * An ApiException is returned as it is; anything else becomes UNKNOWN with its message.
     */
    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        String message = e.getMessage();
        return new ApiException(message != null ? message : e.getClass().getSimpleName(), UNKNOWN);
    }
}
