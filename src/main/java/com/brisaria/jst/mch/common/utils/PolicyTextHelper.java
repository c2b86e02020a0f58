/*
 * Builds the sentence by appending plain text and links in turn, spanning each link as it is
 * appended. Both links share the one listener given at construction and pass it only their type
 * number, so the caller decides what each type opens.
 */
package com.brisaria.jst.mch.common.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * The consent text with its two links: the user agreement (type 1) and the privacy policy
 * (type 2); a tap on a link hands its type to the listener.
 */
public class PolicyTextHelper {

    public interface OnPolicyClickListener {
        void onPolicyClick(int type);
    }

    private final OnPolicyClickListener listener;

    public PolicyTextHelper(OnPolicyClickListener listener) {
        this.listener = listener;
    }

    public CharSequence buildText() {
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用！在使用前请阅读并同意");
        link(text, "《用户服务协议》", 1);
        text.append("和");
        link(text, "《隐私政策》", 2);
        text.append("，我们将按其中的约定收集和使用您的信息。");
        return text;
    }

    private void link(SpannableStringBuilder text, String title, int type) {
        // The start is read before the title is appended, so the span covers exactly the title's
        // characters; SPAN_EXCLUSIVE_EXCLUSIVE keeps later appends out of it.
        int start = text.length();
        text.append(title);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                listener.onPolicyClick(type);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint paint) {
                // super is not called, so the span has no underline and ignores the view's link
                // colour; only this fixed colour marks the link.
                paint.setColor(Color.parseColor("#3F7FFF"));
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
