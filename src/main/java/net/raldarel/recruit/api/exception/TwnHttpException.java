/*
 * Checked exception for HTTP failures, holding an optional status code and an optional Error
 * value, with or without an underlying cause. getMessage builds readable text from whichever of
 * the two is present.
 */
package net.raldarel.recruit.api.exception;

import net.raldarel.recruit.api.response.Error;

/**
 * Http Exception
 */
public class TwnHttpException extends Exception {
    private static final long serialVersionUID = -1896913284528502005L;
    /** Http Error */
    private final Error mError;
    /** Http Status Code */
    private final Integer mHttpStatusCode;

    /**
     * コンストラクタ
     * @param cause Throwable型のcause
     * @param statusCode Integer型のstatusCode
     * @param error Error
     */
    public TwnHttpException(Throwable cause, Integer statusCode, Error error) {
        // Keeps the underlying failure as the cause, so it stays available through getCause.
        super(cause);
        mHttpStatusCode = statusCode;
        mError = error;
    }

    /**
     * コンストラクタ
     * @param statusCode Integer型のstatusCode
     * @param error Error
     */
    public TwnHttpException(Integer statusCode, Error error) {
        // No cause is set here, so getCause returns null.
        mHttpStatusCode = statusCode;
        mError = error;
    }

    /** Error取得。無い場合はnullとなります */
    public Error getError() {
        return mError;
    }

    /** Http StatusCode取得 */
    public int getHttpStatusCode() {
        // A null status code is reported as 0, so 0 here means unknown.
        return (mHttpStatusCode != null) ?  mHttpStatusCode : 0;
    }

    /** Message取得 */
    @Override
    public String getMessage() {
        StringBuilder builder = new StringBuilder();
        // Example: status 404 with an error gives "Http status code : 404, Error : " followed by
        // the error's name(); with neither, the text is "Http status code : unknown".
        if (mHttpStatusCode != null) {
            builder.append("Http status code : ").append(String.valueOf(mHttpStatusCode));
        } else {
            builder.append("Http status code : ").append("unknown");
        }

        if (mError != null) {
            builder.append(", ").append("Error : ").append(mError.name());
        }
        return builder.toString();
    }
}
