// Stand-in for the vendor base library's toast helper ToastUtils (com.viterbi.common, no registry serves it).
package com.viterbi.common.utils;

import android.widget.Toast;

import com.viterbi.common.base.VTBApplication;

public class ToastUtils {

    public static void showToast(String text) {
        showShort(text);
    }

    public static void showShort(String text) {
        Toast.makeText(VTBApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
