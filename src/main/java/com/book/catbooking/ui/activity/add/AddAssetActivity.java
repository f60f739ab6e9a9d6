/*
 * Builds an asset account from values the user picks through dialogs and stores it as one
 * AssetDataEntity row. initView wires a category bottom sheet and two input dialogs. Their
 * callbacks fill the fields and mirror them into the views. onClickCallback opens those dialogs,
 * and the save button reaches save() through the callback handed to CoreManager.runAction. save()
 * checks the name and balance, inserts the row and closes the page.
 */
package com.book.catbooking.ui.activity.add;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.book.catbooking.dao.DatabaseManager;
import com.book.catbooking.databinding.ActivityAddAssetBinding;
import com.book.catbooking.entitys.AssetCategoryEntity;
import com.book.catbooking.entitys.AssetDataEntity;
import com.book.catbooking.widget.dialog.AssetBottomDialog;
import com.book.catbooking.widget.dialog.InputDialog;
import com.lhzjxf.bbjz.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;

/**
 * 新建资产账户页面
 */
public class AddAssetActivity extends BaseActivity<ActivityAddAssetBinding, BasePresenter> {

    /**
     * Set only by the category sheet; until a pick is made, categoryId holds 0 and categoryName
     * holds null.
     */
    int categoryId;
    String categoryName;

    /**
     * Both hold the raw dialog text, and allMoney reaches the entity as a string without being
     * parsed.
     */
    String assetName;
    String allMoney;

    InputDialog nameDialog, moneyDialog;
    AssetBottomDialog assetBottomDialog;


    /**
     * Nothing in this class changes isAddAll, so save() always passes "in" as the type.
     */
    boolean isAddAll =true;
    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);
    }

    @Override
    public void initView() {
            binding.rlTitle.toolbarTitle.setText("新建资产账户");

        assetBottomDialog = new AssetBottomDialog(this);
        assetBottomDialog.init();
        assetBottomDialog.setOnSelectListener(data -> {

            categoryId = data.getCategoryId();
            categoryName = data.getCategoryName();

            binding.tvChoose.setText(categoryName);

        });

        //        添加标题
        nameDialog = new InputDialog(this, "账户名称", "请输入", "text");
        nameDialog.init();
        //        添加金额
        moneyDialog = new InputDialog(this, "账户余额", "请输入", "number");
        moneyDialog.init();

        // The dialogs own the input and the views only echo it, so save() reads these fields
        // rather than the view text.
        nameDialog.setOnInputListener(content -> {
            assetName = content;
            binding.etTitle.setText(assetName);
        });
        moneyDialog.setOnInputListener(content -> {
            allMoney = content;
            binding.etMoney.setText(allMoney);
        });

        CoreManager.getInstance().attach(this);

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_save:

                CoreManager.getInstance().runAction(this, new CoreManager.ActionCallback() {
                    @Override
                    public void onAction() {
                        save();
                    }
                });

                break;
            case R.id.tv_choose:
                assetBottomDialog.show();
                break;
            case R.id.et_title:
                nameDialog.show();
                break;
            case R.id.et_money:
                moneyDialog.show();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_add_asset);
    }

    private void save() {
        // TextUtils.isEmpty treats null, the value before any input, as empty.
        if (TextUtils.isEmpty(assetName)) {
            ToastUtils.showToast("名字不能为空");
            return;
        }
        if (TextUtils.isEmpty(allMoney)) {
            ToastUtils.showToast("金额不能为空");
            return;
        }

        AssetDataEntity entity = new AssetDataEntity(categoryId,assetName,allMoney,isAddAll?"in":"ex");

        // The insert runs inside this call, and the page closes only after it returns.
        DatabaseManager.getInstance(this).getAssetDataEntityDao().insert(entity);

        ToastUtils.showShort("添加成功");
        finish();

    }


}
