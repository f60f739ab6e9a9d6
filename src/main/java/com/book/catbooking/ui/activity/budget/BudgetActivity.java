/*
 * Shows and edits the budget for the current month and compares it with the spending amount passed
 * in as "outMoney". initView fixes the calendar to now, builds the input dialog, gets the budget
 * DAO and loads the month's record. Every display then goes through setData and setBudget. The
 * entity field holds the loaded record and decides whether saveBudget inserts or updates, while
 * nowTime, formatted as "yyyy年MM月", is the key that records are stored and looked up under.
 * Inserts and updates run on the io scheduler and refresh the screen back on the main thread.
 */
package com.book.catbooking.ui.activity.budget;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.book.catbooking.dao.BudgetDao;
import com.book.catbooking.dao.DatabaseManager;
import com.book.catbooking.databinding.ActivityBudgetBinding;
import com.book.catbooking.entitys.BudgetEntity;
import com.book.catbooking.utils.VTBTimeUtils;
import com.book.catbooking.widget.dialog.ChooseTimeDialog;
import com.book.catbooking.widget.dialog.InputDialog;
import com.lhzjxf.bbjz.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.LogUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;

public class BudgetActivity extends BaseActivity<ActivityBudgetBinding, BasePresenter> {

    /**
     * Defaults to "0" and is replaced in initView by the extra. setBudget parses it with
     * BigDecimal, so it must be a plain decimal string.
     */
    String outMoney = "0";
    Calendar calendar;
    ChooseTimeDialog chooseTimeDialog;
    InputDialog inputMoney;

    BudgetDao dao;
    /**
     * Record for the month in nowTime, or null when none exists; saveBudget inserts when it is
     * null and updates otherwise.
     */
    BudgetEntity entity;

    String nowTime;
    /**
     * Days left after today in the current month, computed once in initView.
     */
    int remainingDays;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);
    }

    @Override
    public void initView() {
        binding.rlTitle.toolbarTitle.setText("预算管理");
        outMoney = getIntent().getExtras().getString("outMoney");
        calendar = Calendar.getInstance();
        remainingDays = getRemainingDaysInCurrentMonth(calendar);

        inputMoney = new InputDialog(this, "设置预算", "0", "number");
        inputMoney.init();
        inputMoney.setOnInputListener((budget) -> {
            // The label changes at once, before the save finishes; setBudget writes the same text
            // again after a successful save.
            binding.tvBudget.setText("￥" + budget);
            saveBudget(budget);
        });

        dao = DatabaseManager.getInstance(this).getBudgetEntityDao();
        // Must come after the dao assignment, because it reads the month's record through dao.
        updateMonthDisplay();

        CoreManager.getInstance().showInContainer(this, binding.container);
        CoreManager.getInstance().showOnActivity(this);
    }

    @SuppressLint("SetTextI18n")
    private void setBudget(String data) {
        String remain = "";

        // Example: budget "3000", outMoney "1200" and 9 days left give remaining 1800, daily 1800
        // / 9 = 200.00 and progress 1200 / 3000 = 0.40 times 100 = 40.
        BigDecimal outB = new BigDecimal(outMoney);

        BigDecimal budget = new BigDecimal(data);

        String dayMoney = "";
        // On the last day of the month today still counts as one day
        BigDecimal remainingDaysBD = new BigDecimal(Math.max(remainingDays, 1));
        BigDecimal remainingB = budget.subtract(outB);
        int compareResult = budget.compareTo(outB);
        // A zero budget skips both divisions, which avoids dividing by zero. A budget below
        // spending, such as 1000 against 1200, shows progress 0 and daily "0", while remaining
        // still reads -200.
        if (budget.compareTo(BigDecimal.ZERO) != 0 && compareResult >= 0) {
            BigDecimal result = remainingB.divide(remainingDaysBD, 2, RoundingMode.HALF_UP);
            dayMoney = result.toString();
            // Rounding to two places before scaling gives whole percents: 1 of 3 gives 0.33, which
            // becomes 33.
            BigDecimal progress = outB.divide(budget, 2, RoundingMode.HALF_UP).multiply(new BigDecimal(100));

            binding.progress.setProgress(progress.intValue());
        } else {
            binding.progress.setProgress(0);
            dayMoney = "0";
        }
        // Not clamped, so this value can be negative.
        remain = remainingB.toString();
        binding.tvBudget.setText("￥" + data);
        binding.tvPayMoney.setText("￥" + outMoney);
        binding.tvRemainBudget.setText("￥" + remain);
        binding.tvDayMoney.setText("￥" + dayMoney);
        // Only the exact string "0" counts as no budget. In that state a tap on llTool reuses last
        // month's budget; otherwise it deletes.
        binding.llTool.setSelected(!"0".equals(data));
        binding.llTool.setText("0".equals(data) ? "复用上月预算" : "删除预算");
    }

    @SuppressLint("SetTextI18n")
    private void setData(BudgetEntity entity) {
        // A missing record shows as budget "0", which also switches llTool to its reuse mode.
        setBudget(entity != null ? entity.getMoney() : "0");
    }


    private void addData(String money) {
        BudgetEntity budgetEntity = new BudgetEntity();
        budgetEntity.setTime(nowTime);
        budgetEntity.setMoney(money);
        dao.insert(budgetEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull Long rowId) {

                        // Only a positive row id counts as inserted. The new object then becomes
                        // entity, so the next save updates instead of inserting again. Errors are
                        // ignored.
                        if (rowId > 0) {
                            entity = budgetEntity;
                            setData(entity);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }
                });
    }

    private void getDataForTime(String time) {
        // Runs on the calling thread, unlike insert and update.
        entity = dao.getData(time);
        setData(entity);
    }

    private void updateMonthDisplay() {
        nowTime = VTBTimeUtils.formatDateTime(calendar.getTime(), "yyyy年MM月");
        binding.tvTime.setText(nowTime);
        getDataForTime(nowTime);
    }

    private void saveBudget(String data) {
        if (entity == null) {
            addData(data);
        } else {
            // entity changes before the update runs, so it holds the new amount even if no row
            // changes.
            entity.setMoney(data);
            dao.update(entity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<Integer>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                        }

                        @Override
                        public void onSuccess(Integer rowsAffected) {
                            if (rowsAffected > 0) {
                                LogUtil.d("Room", "更新数据成功");
                                setData(entity);
                            } else {
                                LogUtil.d("Room", "没有更新数据");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtil.e("Room", "更新失败: " + e.getMessage());
                        }
                    });
        }
    }

    private void delBudget() {
        if (entity != null) {
            dao.delete(entity);
            // Reloads the current month, which resets entity and the screen; the key is built the
            // same way as nowTime.
            getDataForTime(VTBTimeUtils.formatDateTime(calendar.getTime(), "yyyy年MM月"));
        }
    }


    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_budget:
                inputMoney.show();
                break;
            case R.id.ll_tool:

                // Selected means a budget is shown (see setBudget), so the tap deletes; otherwise
                // it copies last month's amount.
                if (binding.llTool.isSelected()) {
                    delBudget();
                } else {
                    Calendar lastMonthCalendar = Calendar.getInstance();
                    // Last month is counted from today, not from the displayed month; the two
                    // match because calendar is only set to now in initView.
                    lastMonthCalendar.add(Calendar.MONTH,-1);
                    String lastMonth = VTBTimeUtils.formatDateTime(lastMonthCalendar.getTime(), "yyyy年MM月");
                    BudgetEntity last = dao.getData(lastMonth);
                    if (last != null) {
                        // Goes through saveBudget, so it inserts or updates this month's record
                        // just like manual input. If last month has no record, nothing happens.
                        saveBudget(last.getMoney());
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_budget);
    }

    /**
     * Excludes today: the 20th of a 30-day month gives 10, and the last day gives 0, which
     * setBudget raises to 1.
     */
    public static int getRemainingDaysInCurrentMonth(Calendar calendar) {
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        return daysInMonth - currentDay;
    }

    /**
     * Rounds actual divided by target as a percent, so 1 of 3 gives 33; a zero target returns 0.
     */
    private int calculatePercentage(float actualValue, float targetValue) {
        if (targetValue == 0) {
            return 0;
        }
        float percentage = (actualValue / targetValue) * 100;
        return Math.round(percentage);
    }
}
