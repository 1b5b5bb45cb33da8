// Stand-in for the iFlytek speech SDK's SpeechError (not served by Maven Central): an error code
// with its description.
package com.iflytek.cloud;

public class SpeechError extends Exception {

    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public String getPlainDescription(boolean withCode) {
        return withCode ? getMessage() + " (error " + errorCode + ")" : getMessage();
    }
}
