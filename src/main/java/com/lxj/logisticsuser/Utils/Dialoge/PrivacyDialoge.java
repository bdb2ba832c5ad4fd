/*
 * Centered popup showing a privacy notice whose two bracketed document titles are blue and
 * tappable. onCreate builds one SpannableString and gives each title range a color span and a
 * ClickableSpan. It then installs LinkMovementMethod so the TextView forwards taps to those spans.
 * Each tap starts AgreementActivity with a different "id" extra.
 */
package com.lxj.logisticsuser.Utils.Dialoge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.logisticsuser.AgreementActivity;
import com.lxj.logisticsuser.R;
import com.lxj.xpopup.core.CenterPopupView;

public class PrivacyDialoge extends CenterPopupView {
    public PrivacyDialoge(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView rule = findViewById(R.id.rule);
        SpannableString spannableString  = new SpannableString("希望您仔细阅读《隐私政策》及《用户使用协议》"+
                " (以下简称“本政策/协议”),详细了解我们对信息的收集、使用方式,以便您更好地了解我们的服务,以保护用户隐私为核心");

        // Indices 7 to 13, with the end excluded, cover 《隐私政策》 including both brackets, and
        // 14 to 22 cover 《用户使用协议》.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1485FF")),7,13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1485FF")),14,22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Uses the same 7 to 13 range as the color span, so the tappable area matches the blue
        // text; editing the text before the titles shifts both ranges.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                getContext().startActivity(new Intent(getContext(), AgreementActivity.class).putExtra("id","6"));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Drops the underline that ClickableSpan draws by default and keeps only the
                // color.
                ds.setUnderlineText(false);
            }
        }, 7,13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Second title span, 14 to 22, opening the same activity with id "1".
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                getContext().startActivity(new Intent(getContext(), AgreementActivity.class).putExtra("id","1"));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, 14,22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without a link movement method the ClickableSpans receive no taps.
        rule.setMovementMethod(LinkMovementMethod.getInstance());

        // Color 0 is fully transparent, so a tapped title shows no highlight box.
        rule.setHighlightColor(0);

        rule.setText(spannableString);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.privacy_dialoge;
    }
}
