package com.obvebex.model;

/**
 * Request code and result code of an activity result, handed from the activity to its fragments.
 */
public class ActivityResultData {
    private int requestCode;
    private int resultCode;

    public ActivityResultData(int requestCode, int resultCode) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
