/*
 * Launch-screen presenter contract; the view calls onPermissionsGranted once consent exists.
 */
package com.book.catbooking.ui.activity.launcher;

import com.viterbi.common.base.BasePresenter;

/**
 * 启动页 P接口.
 *
 */

public interface LauncherPresenter extends BasePresenter {

    void onPermissionsGranted();

}
