// Stand-in for material-dialogs' MaterialDialog (com.afollestad.materialdialogs, 0.9.x): the
// served 0.9 build needs the old support library, so this is a plain android.app.Dialog built in
// code by its Builder: a title, a message, and negative and positive buttons on the right. The
// positive button calls the onPositive callback; either button then closes the dialog.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialDialog extends Dialog {

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    private MaterialDialog(final Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = builder.context;
        int padding = dp(24);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.setPadding(padding, padding, padding, dp(8));
        box.setMinimumWidth(dp(280));

        // The title and content views are added even when their text is null, which leaves empty
        // rows; the library hides them instead.
        TextView title = new TextView(context);
        title.setText(builder.title);
        title.setTextSize(18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(Color.BLACK);
        box.addView(title);

        TextView content = new TextView(context);
        content.setText(builder.content);
        content.setTextSize(15);
        content.setPadding(0, dp(12), 0, dp(12));
        box.addView(content);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        if (builder.negativeText != null) {
            // Either button closes the dialog in this stub, and there is no onNegative callback or
            // autoDismiss switch, while the library lets a caller keep the dialog open.
            buttons.addView(button(context, builder.negativeText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            }));
        }
        if (builder.positiveText != null) {
            buttons.addView(button(context, builder.positiveText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (builder.onPositive != null) {
                        builder.onPositive.onClick(MaterialDialog.this, DialogAction.POSITIVE);
                    }
                    dismiss();
                }
            }));
        }
        box.addView(buttons);
        setContentView(box);
    }

    private TextView button(Context context, CharSequence text, View.OnClickListener listener) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(15);
        // A fixed colour, whereas the library takes the buttons' colour from the theme's accent.
        button.setTextColor(Color.parseColor("#1485FF"));
        button.setPadding(dp(16), dp(12), dp(16), dp(12));
        button.setOnClickListener(listener);
        return button;
    }

    private int dp(float value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private SingleButtonCallback onPositive;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(CharSequence positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder negativeText(CharSequence negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
