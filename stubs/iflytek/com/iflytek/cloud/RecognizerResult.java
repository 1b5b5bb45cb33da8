// Stand-in for the iFlytek speech SDK's RecognizerResult (not served by Maven Central): keeps the
// JSON text of a recognition result (this stand-in never recognises speech).
package com.iflytek.cloud;

public class RecognizerResult {

    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
