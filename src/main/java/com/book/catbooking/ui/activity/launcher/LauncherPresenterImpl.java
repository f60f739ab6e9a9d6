package com.book.catbooking.ui.activity.launcher;

/**
 * 启动页 P实现: once the privacy terms are agreed, the view goes on to the main page.
 */
public class LauncherPresenterImpl implements LauncherPresenter {
    private final LauncherView view;

    public LauncherPresenterImpl(LauncherView view) {
        this.view = view;
    }

    @Override
    public void onPermissionsGranted() {
        view.toMain();
    }
}
