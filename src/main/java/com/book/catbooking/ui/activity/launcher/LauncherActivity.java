/*
 * Launch screen that asks for privacy consent before anything else starts. On creation it checks a
 * stored consent flag: if the flag is missing it shows a consent dialog, and if it is set it goes
 * straight to the presenter's onPermissionsGranted. The dialog's links open the user agreement or
 * privacy page, and its agree button records consent and moves the launch on. toMain then
 * initialises CoreManager, shows its splash inside the layout's container, and when the splash
 * finishes it opens MainActivity and closes this screen.
 */
package com.book.catbooking.ui.activity.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.book.catbooking.common.App;
import com.book.catbooking.databinding.ActivityLauncherBinding;
import com.book.catbooking.ui.activity.main.MainActivity;
import com.lhzjxf.bbjz.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;

/**
 * 描述:启动页
 */

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherPresenter>
        implements LauncherView {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is bound before the presenter is created and the consent check runs, so the
        // steps that follow can use the binding, including binding.container in start.
        setDataBindingLayout(R.layout.activity_launcher);
        createPresenter(new LauncherPresenterImpl(this));
        permissionsCheck();
    }

    private void permissionsCheck() {
        // The flag is stored, so once the user has agreed, later launches skip the dialog.
        if (!SharedPreferencesUtil.isPermissionsAgreed(this)) {
            showPermissionsDialog();
        } else {
            presenter.onPermissionsGranted();
        }
    }

    private void showPermissionsDialog() {
        PermissionsDialog dialog = new PermissionsDialog(this, new PermissionsDialog.Listener() {

            @Override
            public void onAgreementClick() {
                //用户协议
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                // The page type is passed as the enum constant's name, so the receiving page has
                // to read it back as a string.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.agreement.name());
                intent.putExtra("replayCompanyName", "示例科创集团");
                intent.putExtra("replayAppName", "波币记账");
                intent.putExtra("app_terms", App.termsUrl);
                startActivity(intent);
            }

            @Override
            public void onPrivacyClick() {
                //隐私协议
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.privacy.name());
                intent.putExtra("replayCompanyName", "示例科创集团");
                intent.putExtra("replayAppName", "波币记账");

                // Only the privacy page gets the channel; the agreement page gets the terms URL
                // instead.
                intent.putExtra("channelType", App.channel);
                intent.putExtra("app_privacy", App.privacyUrl);
                startActivity(intent);
            }

            @Override
            public void onAgree() {
                /**
                 * 点击同意
                 */
                VTBApplication.getInstance().onPrivacyAgreed();
                // The application is told first, then the launch continues, then the flag is
                // saved; if the process dies before the save, the dialog appears again on the next
                // start.
                presenter.onPermissionsGranted();
                SharedPreferencesUtil.setPermissionsAgreed(LauncherActivity.this, true);
            }

            @Override
            public void onDisagree() {
                /**
                 * 点击我不同意 拒绝
                 */
                VTBApplication.getInstance().onPrivacyRefused();

            }
        });
        // Showing a dialog for an activity that is already finishing can throw a window-token
        // error, so it is skipped in that case.
        if (!mContext.isFinishing()) {
            dialog.show();
        }
    }


    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the splash is showing the masker consumes every touch, so views under it
                // get none; at other times returning false lets touches through.
                if (CoreManager.getInstance().isSplashShowing()) return true;
                return false;
            }
        });
    }

    @Override
    public void toMain() {
        // Init finishes asynchronously, and the splash is started only from its callback.
        CoreManager.getInstance().init(this, App.channel, new CoreManager.InitCallback() {
            @Override
            public void onInitFinished() {
                start();
            }
        });
    }

    private void start() {
        CoreManager.getInstance().showSplash(this, binding.container, new CoreManager.SplashCallback() {
            @Override
            public void onSplashFinished() {
                //跳转到主页面
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                // Finishing here takes the launch screen off the back stack, so Back from the main
                // screen does not return to it.
                finish();
            }
        });
    }

    @Override
    public void onClickCallback(View v) {

    }

    public void hideLoading() {
        hideLoadingDialog();
    }
}
