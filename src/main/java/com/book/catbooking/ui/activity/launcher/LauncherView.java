/*
 * Launch-screen view contract whose toMain carries the launch on toward the main screen.
 */
package com.book.catbooking.ui.activity.launcher;

import com.viterbi.common.base.BaseView;

/**
 * 描述:启动页 V接口
 */

public interface LauncherView extends BaseView {
    void toMain();
}
