/*
 * Shows one stored bill passed in through the intent extra "data" and offers back, edit and delete
 * actions. initView reads the extra into the details field and fills the labels. onClickCallback
 * then reuses that same object: it forwards it to NewContentActivity for editing, or deletes its
 * row by id after the user confirms. initView must run before any click, since both edit and
 * delete read details.
 */
package com.book.catbooking.ui.activity.bill;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.book.catbooking.dao.DatabaseManager;
import com.book.catbooking.databinding.ActivityDetailsBinding;
import com.book.catbooking.entitys.FlowingWaterWithDetails;
import com.book.catbooking.ui.activity.add.NewContentActivity;
import com.book.catbooking.utils.VTBTimeUtils;
import com.lhzjxf.bbjz.R;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.XPopup;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;

public class DetailsActivity extends BaseActivity<ActivityDetailsBinding, BasePresenter> {

    /**
     * Set once in initView from the extras and null until then; every action below depends on it.
     */
    FlowingWaterWithDetails details;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        binding.rlTitle.toolbarTitle.setText("账单详情");
        // The cast assumes the sender stored a FlowingWaterWithDetails under the key "data".
        details = (FlowingWaterWithDetails) getIntent().getExtras().getSerializable("data");
        binding.tvName.setText(details.getCategoryName());
        binding.tvMoney.setText(details.getAmount());
        binding.tvRecordTime.setText(VTBTimeUtils.formatDateTime(details.getTime(),"yyyy/MM/dd HH:mm"));
        binding.tvBookName.setText(details.getBookName());
        binding.tvAssetName.setText(details.getAssetAccountName());
        // Null and empty remarks both fall back to the placeholder text.
        binding.tvRemark.setText(TextUtils.isEmpty(details.getRemarks())?"暂无备注":details.getRemarks());

    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_edit:
                Bundle bundle = new Bundle();
                // Uses the same key that initView reads, so the edit screen receives this bill
                // under the name it expects.
                bundle.putSerializable("data",details);
                skipAct(NewContentActivity.class,bundle);

                break;
            case R.id.tv_del:
                // Deletion happens only in onConfirm. The cancel callback is empty, so dismissing
                // the dialog leaves the bill untouched.
                new XPopup.Builder(this)
                        .asConfirm("提示", "是否删除该账单？", "取消", "确定", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                DatabaseManager databaseManager = DatabaseManager.getInstance(DetailsActivity.this);
                                // Deletes by id only, and the screen closes right after, so
                                // nothing here is refreshed.
                                databaseManager.getFlowingWaterDao().deleteById(details.getId());
                                ToastUtils.showShort("删除成功");
                                finish();
                            }
                        }, () -> {
                        }, false, R.layout.dialog_tipdel)
                        .show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_details);
    }
}
