/* Stand-in for the TopOn SDK's error: a code and a description. */
package com.anythink.core.api;

public class AdError {
    private final String mCode;
    private final String mDesc;

    AdError(String code, String desc) {
        mCode = code;
        mDesc = desc;
    }

    public String getCode() {
        return mCode;
    }

    public String getFullErrorInfo() {
        return "code: " + mCode + ", desc: " + mDesc;
    }

    @Override
    public String toString() {
        return getFullErrorInfo();
    }
}
