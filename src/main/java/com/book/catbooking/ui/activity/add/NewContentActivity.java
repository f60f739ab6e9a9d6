/*
 * Records one bookkeeping entry, either a new one or an edit of the FlowingWaterWithDetails passed
 * as the "data" extra. Two NewContentFragment pages in a non-swipeable pager hold the expense and
 * income categories. Two radio buttons drive the pager, and onPageSelected checks the matching
 * button back. Dialogs for date, note, asset account and the extra switch write into views and
 * fields, and setData then prefills everything when editing. The custom keypad's submit callbacks
 * call submit(), which builds the entity from the views, the selected category and these fields,
 * then inserts it directly or updates it asynchronously through updata().
 */
package com.book.catbooking.ui.activity.add;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.book.catbooking.common.BookPrefs;
import com.book.catbooking.common.DefaultDataInitializer;
import com.book.catbooking.dao.DatabaseManager;
import com.book.catbooking.dao.FlowingWaterDao;
import com.book.catbooking.databinding.ActivityNewContentBinding;
import com.book.catbooking.entitys.AssetCategoryWithAssets;
import com.book.catbooking.entitys.FlowingWaterEntity;
import com.book.catbooking.entitys.FlowingWaterWithDetails;
import com.book.catbooking.ui.activity.main.MainActivity;
import com.book.catbooking.utils.VTBTimeUtils;
import com.book.catbooking.widget.dialog.AssetAccountDialog;
import com.book.catbooking.widget.dialog.CalendarDialog;
import com.book.catbooking.widget.dialog.InputDialog;
import com.book.catbooking.widget.dialog.MoreDialog;
import com.book.catbooking.widget.view.KeyboardHelper;
import com.google.gson.Gson;
import com.lhzjxf.bbjz.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 记录账本详情页面
 */
public class NewContentActivity extends BaseActivity<ActivityNewContentBinding, BasePresenter> {
    // 键盘管理类
    private KeyboardHelper helper;
    /**
     * Index-aligned with the pager pages: radiobuttons.get(position) is the button for page
     * position.
     */
    private List<RadioButton> radiobuttons = new ArrayList<>();

    private NewContentFragment oneFra, twoFra;

    private CalendarDialog calendarDialog;

    private List<Fragment> mFragmentList = new ArrayList<>();


    private InputDialog inputDialog;
    private MoreDialog moreDialog;

    /**
     * Set by MoreDialog's switch; submit() maps true to "0" and false to "1".
     */
    private boolean mAddAccount = true;
    AssetAccountDialog assetAccountDialog;

    /**
     * Defaults for an entry with no asset chosen. initView replaces assetId with the first listed
     * asset, and setData or the asset dialog replace both.
     */
    int assetId = 0;
    String assetName = "无账户";

    FlowingWaterDao dao;

    /**
     * Non-null means edit mode: submit() then updates the row with this id instead of inserting.
     */
    FlowingWaterWithDetails details;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);


    }

    @Override
    public void initView() {
        // Index 0 ("0" categories) is the expense page tied to rbOne and index 1 ("1") is income
        // with rbTwo. The list order must match the setCurrentItem indices and the rbOne/rbTwo
        // branches in submit().
        // After a recreation the pager shows the pages that the system restored as "f0" and "f1",
        // so those are the ones read.
        Fragment restoredOne = getSupportFragmentManager().findFragmentByTag("f0");
        Fragment restoredTwo = getSupportFragmentManager().findFragmentByTag("f1");
        oneFra = restoredOne != null ? (NewContentFragment) restoredOne : NewContentFragment.newInstance(DefaultDataInitializer.getInstance().loadBookCategories(this,"0"));
        twoFra = restoredTwo != null ? (NewContentFragment) restoredTwo : NewContentFragment.newInstance(DefaultDataInitializer.getInstance().loadBookCategories(this,"1"));
        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);

        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);


        MainPager2Adapter myAdapter = new MainPager2Adapter(this, mFragmentList);
        // A limit of 2 keeps both pages created, so both fragments' adapters exist when submit()
        // or setData() reach them.
        binding.pageNew.setOffscreenPageLimit(2); //设置多少个界面的缓存
        binding.pageNew.setAdapter(myAdapter);
        // Swiping is off; pages change only through the radio buttons or setCurrentItem.
        binding.pageNew.setUserInputEnabled(false);
        binding.pageNew.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                //先设置默认选中的RadioButton选中事件
                RadioButton button = radiobuttons.get(position);
                // The listener is removed while checking so that setChecked does not fire
                // onCheckedChangeListener and call setCurrentItem again for the page already
                // selected.
                button.setOnCheckedChangeListener(null);
                button.setChecked(true);
                button.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });
        calendarDialog = new CalendarDialog(this);
        calendarDialog.init();
        // The chosen date text goes only into tvChooseTime; submit() later reads it back from that
        // view.
        calendarDialog.setOnDateSelectListener(content -> {
            binding.tvChooseTime.setText(content);
        });

        inputDialog = new InputDialog(this, "备注", "请输入备注", "text");
        inputDialog.init();
        inputDialog.setOnInputListener(content -> {
            binding.tvAddRemark.setText(content);

        });

        moreDialog = new MoreDialog(this);
        moreDialog.init();
        moreDialog.setOnSwitchListener(isChecked -> {
            mAddAccount = isChecked;
        });

        assetAccountDialog = new AssetAccountDialog(this);
        assetAccountDialog.init();
        List<AssetCategoryWithAssets> assetList = DefaultDataInitializer.getInstance().loadAssetCategories(this);
        LogUtil.d("TAG", "initView: "+new Gson().toJson(assetList));
        assetAccountDialog.setData(assetList);
        assetAccountDialog.setOnAssetSelectListener(asset -> {
            assetId = asset.getAssetId();
            assetName = asset.getAssetName();

            binding.tvChooseAsset.setText(assetName);
        });

        // get(0) needs a non-empty asset list; an empty one throws here.
        assetId = assetList.get(0).getAssetId();

        //        设置账单时间等于当前时间
        binding.tvChooseTime.setText(VTBTimeUtils.getToday());

        dao = DatabaseManager.getInstance(this).getFlowingWaterDao();

        // setData must follow the dialog setup and the dao assignment because it writes into
        // calendarDialog and moreDialog. When editing, it also overrides the default assetId set
        // above.
        setData();
        initKey();

        CoreManager.getInstance().attach(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tv_new_cancle:
                finish();
                break;
            case R.id.view_keborad:
                showKeyBorad();
                break;
            case R.id.tv_choose_time:

                calendarDialog.show();
                break;
            case R.id.tv_add_remark:
                inputDialog.show();
                break;
            case R.id.tv_more:
                moreDialog.show();
                break;
            case R.id.tv_choose_asset:
                assetAccountDialog.show();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_new_content);
    }

    public void showKeyBorad() {
        // Toggles the keypad panel between GONE and VISIBLE; INVISIBLE counts as not GONE and so
        // becomes GONE.
        binding.llKeborad.setVisibility(binding.llKeborad.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    }

    public void showKeyBorad(boolean isShow) {
        binding.llKeborad.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
    /**
     * Acts only on the newly checked button, so the unchecking of the other one does nothing;
     * false skips the page animation.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (buttonView, isChecked) -> {
        if(isChecked) {
            switch (buttonView.getId()){
                case R.id.rb_one:
                    binding.pageNew.setCurrentItem(0,false);
                    break;
                case R.id.rb_two:
                    binding.pageNew.setCurrentItem(1,false);
                    break;
            }
        }
    };

    private void initKey() {
        // With focus disabled the field cannot take focus, so the system keyboard stays away and
        // text arrives only through KeyboardHelper.
        binding.etInput.setFocusable(false);
        binding.etInput.setFocusableInTouchMode(false);


        helper = new KeyboardHelper(NewContentActivity.this, binding.keyboardTemp);
        helper.bindInput(binding.etInput);
        helper.setKeyboardListener(new KeyboardHelper.KeyboardListener() {
            @Override
            public void onSubmitAndContinue() {
                String notes = binding.tvAddRemark.getText().toString().trim(); // 获取备注信息
                String amount = binding.etInput.getText().toString().trim(); // 获取金额小计
                // Set before submit() so that a successful save clears the note and amount and
                // keeps the page open instead of finishing.
                againReport = true;
                submit(notes, amount);
            }

            @Override
            public void onSubmit() {
                String notes = binding.tvAddRemark.getText().toString().trim(); // 获取备注信息
                String amount = binding.etInput.getText().toString().trim(); // 获取金额小计
                // Cleared here too, since a 再记 that submit() refused leaves it set.
                againReport = false;
                submit(notes, amount);

            }

            @Override
            public void onKeyPressed(int primaryCode, String value) {
                // A press with an empty value changes nothing. Codes 43 and 45 relabel the done key
                // to "=", and pressing it or 再记, which work out a pending sum, sets it back to "完成".
                if (value.isEmpty()) {
                    return;
                }
                if (primaryCode == 43 || primaryCode == 45) {
                    Keyboard.Key signKey = helper.getKey(Keyboard.KEYCODE_DONE);
                    signKey.label = "=";
                    Log.i("=coed ", primaryCode + "  " + signKey.label);

                }

                if (primaryCode == Keyboard.KEYCODE_DONE || primaryCode == KeyboardHelper.KEY_CONTINUE) {
                    Keyboard.Key signKey = helper.getKey(Keyboard.KEYCODE_DONE);
                    signKey.label = "完成";
                    Log.i("=--coed ", primaryCode + "   " + signKey.label);

                }
            }

        });
    }

    /**
     * Read by submit() and updata() to choose between clearing the form and leaving the page; both
     * reset it after a successful continue.
     */
    boolean againReport;

    /**
     * Returns early with a toast when the active page has no selected category or the amount is
     * negative. Every other outcome ends in an insert, an update or the failure toast.
     */
    private void submit(String notes, String amount) {
        try {

            FlowingWaterEntity entity;

            // The book id text must parse as an int. A parse failure here, or in the amount or
            // date steps below, is caught at the end, logged and shown as a failure toast.
            entity = new FlowingWaterEntity(1, notes, Integer.parseInt(BookPrefs.getBookId()), assetId, mAddAccount ? "0" : "1");
            // A blank amount counts as zero, so an empty entry is saved as "0". Text that
            // BigDecimal cannot parse throws NumberFormatException and lands in the catch.
            BigDecimal moneyBigDecimal = new BigDecimal(TextUtils.isEmpty(amount) ? "0" : amount);
            if (binding.rbOne.isChecked()) {
                if (oneFra.getSelectedPosition() == -1) {
                    ToastUtils.showShort("请先选择支出类型.");
                    return;
                }
                if (moneyBigDecimal.signum() == -1) {
                    ToastUtils.showShort("请输入有效数字");
                    return;
                }

                // Expenses are stored negative, so "12.50" becomes "-12.50". Zero fails the result
                // > 0 test and stays "0", which avoids "-0".
                int result = moneyBigDecimal.compareTo(new BigDecimal(0));
                String money = moneyBigDecimal.toString();
                if (result > 0) {
                    //  负数，减去
                    money = "-" + moneyBigDecimal.toString();

                }
                entity.setCategoryId(oneFra.getSelectData().getId());
                entity.setAmount(money);
                entity.setType("ex");


            } else if (binding.rbTwo.isChecked()) {
                if (twoFra.getSelectedPosition() == -1) {
                    ToastUtils.showShort("请先选择收入类型.");
                    return;
                }
                if (moneyBigDecimal.signum() == -1) {
                    ToastUtils.showShort("请输入有效数字");
                    return;
                }
                entity.setCategoryId(twoFra.getSelectData().getId());
                // Income keeps the typed value, so "12.50" stays "12.50".
                entity.setAmount(moneyBigDecimal.toString());
                entity.setType("in");

            }
            String dateTime = binding.tvChooseTime.getText().toString();
            // If the constructor leaves time at 0, a new record gets the moment of saving and an
            // edited one keeps its own. The date chosen in the calendar reaches only the
            // belonging* fields.
            if (entity.getTime() == 0) {
                entity.setTime(details != null ? details.getTime() : VTBTimeUtils.currentTimeMillis());

            }
            // Slashes become dashes, so the text must open with a four-character year, one
            // separator and a two-character month. substring(0, 4) gives the year and substring(0,
            // 7) the year-month; shorter text throws and is caught below.
            dateTime = dateTime.replace("/", "-");
            entity.setBelongingYear(dateTime.substring(0, 4));
            entity.setBelongingMonth(dateTime.substring(0, 7));
            entity.setBelongingDate(dateTime);

            if (details != null) {
                // Copying the id makes the update match the row being edited; the result and its
                // toasts arrive later through updata().
                entity.setId(details.getId());
                updata(entity);

            } else {

                // The insert runs inside this call, unlike the asynchronous update, so the toast
                // and finish follow it directly.
                dao.insertEntity(entity);
                if (againReport) {
                    ToastUtils.showShort("记账成功，还能继续添加哦~");
                    binding.tvAddRemark.setText("");
                    binding.etInput.setText("");
                    againReport = false;

                } else {

                    ToastUtils.showShort("添加成功");
                    finish();
                }
            }

        } catch (Exception e) {
            LogUtil.d("TAG", "submit: " + e.getMessage());
            ToastUtils.showShort("保存失败");

        }

    }


    private void setData() {
        // getExtras() must be non-null, so the launching intent has to carry extras even for a new
        // entry. A missing "data" entry yields null and leaves the page in new-entry mode.
        details = (FlowingWaterWithDetails) getIntent().getExtras().getSerializable("data");
        LogUtil.d("TAG", "setData: " + new Gson().toJson(details));

        if (details == null) {
            return;
        }
        // Year, month and day come from the stored timestamp, not from belongingDate, and each is
        // parsed back to an int for the calendar.
        String year = VTBTimeUtils.formatDateTime(details.getTime(), "yyyy");
        String month = VTBTimeUtils.formatDateTime(details.getTime(), "MM");
        String day = VTBTimeUtils.formatDateTime(details.getTime(), "dd");

        calendarDialog.setDate(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day));
        binding.tvChooseTime.setText(details.getBelongingDate());
        assetId = details.getAssetAccountsId();
        assetName = details.getAssetAccountName();
        binding.tvChooseAsset.setText(assetName);
        moreDialog.setIncome(details.getIncome());

        // Expenses are stored negative, so the minus is dropped for display: "-12.50" shows as
        // "12.50".
        binding.etInput.setText(details.getAmount().startsWith("-") ? details.getAmount().substring(1) : details.getAmount());
        binding.etInput.setSelection(binding.etInput.getText().length());
        binding.tvAddRemark.setText(details.getRemarks());
        // An "ex" type opens the expense page at index 0; any other type opens the income page.
        NewContentFragment fra = "ex".equals(details.getType())?oneFra:twoFra;
        binding.pageNew.setCurrentItem(fra == oneFra ? 0 : 1, false);
        // The fragment matches by category name after its own delay, so the selection appears
        // about a second after the page opens.
        fra.setTypeChoose(details.getCategoryName());
    }

    private void updata(FlowingWaterEntity updateEntity) {

        // The update runs on the io scheduler and its result is delivered on the main thread,
        // where the views and toasts are touched.
        dao.updateEntity(updateEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // SingleObserver 不需要处理 onSubscribe
                    }

                    @Override
                    public void onSuccess(Integer updatedRows) {
                        // Zero rows means no row had this id; that case is only logged and the
                        // page stays open.
                        if (updatedRows > 0) {
                            LogUtil.i("Room", "更新数据成功");
                            if (againReport) {
                                ToastUtils.showShort("修改账单成功，还能继续添加哦~");
                                binding.tvAddRemark.setText("");
                                binding.etInput.setText("");
                                againReport = false;
                                // The edit is done, so the next entry is a new record.
                                details = null;

                            } else {

                                ToastUtils.showShort("修改账单成功");
                                Intent intent = new Intent(NewContentActivity.this, MainActivity.class);
                                // CLEAR_TOP brings back an existing MainActivity in the task and
                                // finishes the activities above it.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            finish();
                            }

                        } else {
                            LogUtil.i("Room", "没有更新数据");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; no toast is shown and the page stays open.
                        LogUtil.d("Room", "更新失败: " + e.getMessage());
                    }
                });

    }


}
