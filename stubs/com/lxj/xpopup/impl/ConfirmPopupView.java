// Stand-in for XPopup's ConfirmPopupView (com.lxj:xpopup, no registry serves it): a plain Dialog.
package com.lxj.xpopup.impl;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Shows the given layout as a dialog; its TextViews tv_title, tv_content, tv_cancel and
 * tv_confirm (found by name, in the app's package) get the texts, and cancel / confirm close it
 * and call their listener.
 */
public class ConfirmPopupView {
    private final Dialog dialog;

    public ConfirmPopupView(Context context, int layoutId, CharSequence title, CharSequence content,
                            CharSequence cancelText, CharSequence confirmText, OnConfirmListener confirmListener,
                            OnCancelListener cancelListener, boolean isHideCancel) {
        dialog = new Dialog(context);
        View root = LayoutInflater.from(context).inflate(layoutId, null);
        TextView tvTitle = find(root, "tv_title");
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        find(root, "tv_content").setText(content);
        TextView tvCancel = find(root, "tv_cancel");
        tvCancel.setText(cancelText);
        tvCancel.setVisibility(isHideCancel ? View.GONE : View.VISIBLE);
        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
        });
        TextView tvConfirm = find(root, "tv_confirm");
        tvConfirm.setText(confirmText);
        tvConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        });
        dialog.setContentView(root);
    }

    private static TextView find(View root, String idName) {
        Context context = root.getContext();
        return root.findViewById(context.getResources().getIdentifier(idName, "id", context.getPackageName()));
    }

    public ConfirmPopupView show() {
        dialog.show();
        return this;
    }
}
