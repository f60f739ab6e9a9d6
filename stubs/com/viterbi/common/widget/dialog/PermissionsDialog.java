// Stand-in for the vendor base library's privacy consent dialog (com.viterbi.common, no registry serves it).
package com.viterbi.common.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks the user to agree to the user agreement and the privacy policy, with a link to each. It
 * cannot be cancelled; disagreeing closes it and the screen that showed it.
 */
public class PermissionsDialog extends Dialog {

    public interface Listener {
        void onAgreementClick();

        void onPrivacyClick();

        void onAgree();

        void onDisagree();
    }

    public PermissionsDialog(Context context, Listener listener) {
        super(context);
        setCancelable(false);
        setTitle("用户协议与隐私政策");
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        TextView message = new TextView(context);
        message.setText("请您阅读并同意以下协议后使用本应用：");
        layout.addView(message);
        layout.addView(link(context, "《用户协议》", listener::onAgreementClick));
        layout.addView(link(context, "《隐私政策》", listener::onPrivacyClick));
        layout.addView(button(context, "同意", () -> {
            dismiss();
            listener.onAgree();
        }));
        layout.addView(button(context, "不同意", () -> {
            dismiss();
            listener.onDisagree();
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }));
        setContentView(layout);
    }

    private static TextView link(Context context, String text, Runnable onClick) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.BLUE);
        view.setOnClickListener(v -> onClick.run());
        return view;
    }

    private static Button button(Context context, String text, Runnable onClick) {
        Button view = new Button(context);
        view.setText(text);
        view.setOnClickListener(v -> onClick.run());
        return view;
    }
}
