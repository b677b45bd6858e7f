/*
 * Builds spanned text by appending pieces; append records where each piece starts, so setClickSpan
 * covers only the last piece.
 */
package com.Daldavel;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;

/**
 * Builds spanned text piece by piece. setClickSpan applies to the text appended last.
 */
public class SpanUtils {
    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    private int mStart;

    public SpanUtils append(CharSequence text) {
        // After append("ab") then append("cd"), mStart is 2, so a click span then covers 2 to 4.
        mStart = mBuilder.length();
        mBuilder.append(text);
        return this;
    }

    public SpanUtils setClickSpan(ClickableSpan span) {
        mBuilder.setSpan(span, mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder create() {
        return mBuilder;
    }
}
