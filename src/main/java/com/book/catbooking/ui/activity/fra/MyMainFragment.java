/*
 * Settings and information tab. initView syncs the stGxh switch with the personalized setting kept
 * by CoreManager and hides llYinsiSetting. onClickCallback opens the permission settings, privacy
 * policy, user agreement, feedback or about screen, depending on which view was clicked. Privacy
 * and agreement both open UserPrivacyOrAgreementActivity and are told apart by the "type" extra.
 * onResume reports TAB_MINE to CoreManager.
 */
package com.book.catbooking.ui.activity.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.book.catbooking.common.App;
import com.book.catbooking.databinding.FraMainMyBinding;
import com.lhzjxf.bbjz.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageType;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.JumpPermissionManagement;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {


    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }


    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        boolean personalizedEnabled = CoreManager.getInstance().isPersonalizedEnabled(getActivity());
        // Set before the listener is attached, so loading the stored state does not write it back.
        binding.stGxh.setChecked(personalizedEnabled);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle writes straight through to CoreManager; no local copy of the value
                // is kept.
                CoreManager.getInstance().setPersonalizedEnabled(getActivity(),isChecked) ;
            }
        });
        // Hidden, so the ll_yinsi_setting branch below runs only if this view is made visible
        // again.
        binding.llYinsiSetting.setVisibility(View.GONE);
    }


    @Override
    public void onClickCallback(View v) {
        Intent intent;
        // Ids not listed fall through with no action, since there is no default case.
        switch (v.getId()) {
            case R.id.ll_yinsi_setting:
                new JumpPermissionManagement(getActivity()).jumpToPermissionSetting();
                break;
            case R.id.ll_mine_yinsi:
                intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                // Passes the enum constant's name as a string; the agreement branch passes
                // agreement the same way.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.privacy.name());
                intent.putExtra("replayCompanyName", "Example Co.");
                intent.putExtra("replayAppName", "波币记账");
                // Only the privacy page gets channelType and app_privacy; the agreement page gets
                // app_terms instead.
                intent.putExtra("channelType", App.channel);
                intent.putExtra("app_privacy", App.privacyUrl);
                startActivity(intent);
                break;
            case R.id.ll_mine_tiaokuan:
                intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.agreement.name());
                intent.putExtra("replayCompanyName", "Example Co.");
                intent.putExtra("replayAppName", "波币记账");
                intent.putExtra("app_terms", App.termsUrl);
                startActivity(intent);
                break;
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
        }
    }


    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }
    @Override
    public void onResume() {
        super.onResume();
        CoreManager.getInstance().onPageResume(getActivity(), PageType.TAB_MINE);
    }

}
