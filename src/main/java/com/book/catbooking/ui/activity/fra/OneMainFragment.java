/*
 * Shows one account book's entries for a chosen month as a list, and in calendar mode the entries
 * of one picked day, with the month's spending, income, balance and budget left. The shown month
 * lives in calendar and the picked day in selectedDate. Month arrows, the month dialog and
 * calendar taps change these and reload through showList or showDayList. showList queries the DAO
 * and hands the rows to setData, which sums them on an RxJava io thread and sets the texts back on
 * the main thread, where getBudget and the mask state are applied. A LiveData from showRoomList,
 * observed in bindEvent, triggers the same month reload when stored entries change.
 */
package com.book.catbooking.ui.activity.fra;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.book.catbooking.common.BookPrefs;
import com.book.catbooking.dao.BudgetDao;
import com.book.catbooking.dao.DatabaseManager;
import com.book.catbooking.dao.FlowingWaterDao;
import com.book.catbooking.databinding.FraMain01Binding;
import com.book.catbooking.entitys.BudgetEntity;
import com.book.catbooking.entitys.FlowingWaterWithDetails;
import com.book.catbooking.ui.activity.add.NewContentActivity;
import com.book.catbooking.ui.activity.bill.DetailsActivity;
import com.book.catbooking.ui.activity.budget.BudgetActivity;
import com.book.catbooking.ui.adapter.FlowingWaterAdapter;
import com.book.catbooking.ui.adapter.OneDayFlowingWaterAdapter;
import com.book.catbooking.utils.VTBTimeUtils;
import com.book.catbooking.widget.dialog.ChooseTimeDialog;
import com.google.gson.Gson;
import com.haibin.calendarview.CalendarView;
import com.lhzjxf.bbjz.R;
import com.viterbi.basecore.AdKeys;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.LogUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OneMainFragment extends BaseFragment<FraMain01Binding, BasePresenter> {

    /**
     * Set by showRoomList; bindEvent observes it to reload the month list whenever the stored
     * entries change.
     */
    LiveData<List<FlowingWaterWithDetails>> roomChangeListData;
    LiveData<List<FlowingWaterWithDetails>> roomChangeOneDayData;
    FlowingWaterDao flowingWaterDao;
    BudgetDao budgetEntityDao;
    FlowingWaterAdapter adapter;
    /**
     * The month shown in list mode and in the totals. Month arrows and the time dialog move it,
     * and the month queries format only its year and month.
     */
    private Calendar calendar;
    OneDayFlowingWaterAdapter oneDayAdapter;
    /**
     * True while the totals show real figures; toggleMask flips it each time it runs.
     */
    boolean figuresVisible = true;
    /**
     * The unmasked totals texts, rewritten on every reload so that unmasking shows the latest
     * figures.
     */
    String originalZc = "";
    String originalSr = "";
    String originalJy = "";
    String encryptedText = "****";
    /**
     * Day of month kept when the shown month changes. It starts as the calendar view's current day
     * in bindEvent and then follows each picked day.
     */
    int day;
    ChooseTimeDialog chooseTimeDialog;
    /**
     * Returns the first unsigned number in the text, such as "15.5" from "￥15.5", or an empty
     * string if there is none. A leading minus sign is not included, so "￥-3" gives "3".
     */
    public static String extractNumber(String text) {
        Pattern pattern = Pattern.compile("\\d+(\\.\\d+)?");
        Matcher matcher = pattern.matcher(text);
        if (matcher.find()) {
            return matcher.group();
        }
        return "";
    }
    /**
     * Shows the month's budget left as the stored budget minus spending, both as exact decimals.
     * Example: budget "500" and spending "15.5" give "￥484.5", and spending above the budget gives
     * a negative figure. A missing budget, or one stored as the exact text "0", shows the set-up
     * prompt instead. outMoney must be numeric text, since new BigDecimal throws on anything else.
     */
    private void getBudget(String monthLabel, String outMoney) {
        BudgetEntity budget = budgetEntityDao.getData(monthLabel);
        BigDecimal spending = new BigDecimal(outMoney);
        String budgetText;
        if (budget == null || "0".equals(budget.getMoney())){
             budgetText = "点击设置";
        }else {
             budgetText = "￥"+new BigDecimal(budget.getMoney()).subtract(spending).toString();
        }

        binding.toSetPreview.setText(budgetText);
    }

    /**
     * Builds a marked calendar day. The scheme colour and text come from the arguments, followed
     * by an empty scheme and two schemes carrying text and other with the same fixed value.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color,
                                        String text, String other) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        calendar.addScheme(new com.haibin.calendarview.Calendar.Scheme());
        calendar.addScheme(0xFF008800, text);
        calendar.addScheme(0xFF008800, other);
        return calendar;
    }

    /**
     * Shows the month held in calendar in the header; updateMonthDisplay sets the same text on
     * later changes.
     */
    private void initTime() {
        String formattedTime = VTBTimeUtils.formatDateTime(calendar.getTime(),"yyyy年MM月");
        binding.tvTime.setText(formattedTime);
    }

    /**
     * figuresVisible starts true, so the first tap masks the figures, and it is flipped after the
     * texts are set. The original* fields must always hold the unmasked texts, or unmasking would
     * show stale values.
     */
    private void toggleMask(){
        if (figuresVisible){
            binding.tvZc.setText("￥ "+encryptedText);
            binding.tvSr.setText("￥ "+encryptedText);
            binding.tvJy.setText("结余 ￥"+encryptedText);
        }else {
            binding.tvZc.setText(originalZc);
            binding.tvSr.setText(originalSr);
            binding.tvJy.setText(originalJy);

        }
        figuresVisible = !figuresVisible;
    }
    /**
     * Fills the month list and toggles its empty view at once on the calling thread, then sums the
     * rows in the background. Only rows whose getIncome() is "0" are counted: among them, type
     * "ex" adds to spending and any other type adds to income.
     */
    private void setData(List<FlowingWaterWithDetails> list) {
        adapter.addAllAndClear(list);
        if (list.size() > 0) {
            setDataVisible(true);
        } else {
            setDataVisible(false);
        }
        Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                Map<String, String> map = new HashMap<>();
                String balanceText;
                String spendingText;
                String incomeText;
                if (list.size() > 0) {
                    BigDecimal spending = new BigDecimal(0);
                    BigDecimal income = new BigDecimal(0);

                    for (FlowingWaterWithDetails flowingWaterWithDetails : list) {
                        if ("0".equals(flowingWaterWithDetails.getIncome())) {
                            if ("ex".equals(flowingWaterWithDetails.getType())) {
                                // Spending is summed as a positive magnitude whether or not the
                                // amount is stored with a minus sign, so "-12.5" and "12.5" each
                                // add 12.5.
                                if (flowingWaterWithDetails.getAmount().startsWith("-")) {
                                    // 移除负号
                                    String amount = flowingWaterWithDetails.getAmount();
                                    amount = amount.substring(1); // 移除负号
                                    spending = spending.add(new BigDecimal(amount));
                                } else {
                                    spending = spending.add(new BigDecimal(flowingWaterWithDetails.getAmount()));
                                }

                            } else {
                                // Income amounts are added as stored, sign included.
                                income = income.add(new BigDecimal(flowingWaterWithDetails.getAmount()));
                            }
                        }
                    }
                    // All three are exact BigDecimal text. Example: income "100" and ex rows
                    // "-12.5" and "3" give spending "15.5" and balance "84.5". An empty list gives
                    // "0" for all three.
                    balanceText = income.subtract(spending).toString();
                      incomeText = income.toString();
                     spendingText = spending.toString();
                } else {

                      balanceText = "0";
                      incomeText = "0";
                    spendingText = "0";
                }
                // Each key ties a figure to the text view it fills in the subscriber below.
                map.put("tvGy", balanceText);
                map.put("tvIncome", incomeText);
                map.put("tvExpenditure", spendingText);
                emitter.onNext(map);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<String, String>>() {
                    @Override
                    public void accept(Map<String, String> totals) throws Exception {
                        // Stays "0" if the spending entry is missing, so getBudget still receives
                        // a number.
                        String spending = "0";
                        if (totals != null) {
                            if (totals.get("tvIncome") != null) {
                                binding.tvSr.setText("￥" + totals.get("tvIncome"));
                                originalSr = "￥" + totals.get("tvIncome");
                            }
                            if (totals.get("tvExpenditure") != null) {
                                spending = totals.get("tvExpenditure");
                                binding.tvZc.setText("￥" + spending);
                                originalZc = "￥" + spending;
                            }
                            if (totals.get("tvGy") != null) {
                                binding.tvJy.setText("结余 ￥" + totals.get("tvGy"));
                                originalJy = "结余 ￥" + totals.get("tvGy");
                            }
                            // The budget is looked up by the shown month, in the same "yyyy年MM月"
                            // form as the header.
                            String monthLabel = VTBTimeUtils.formatDateTime(calendar.getTime(), "yyyy年MM月");
                            getBudget(monthLabel,spending);
                            // A reload while masked keeps the figures masked.
                            if (!figuresVisible) {
                                figuresVisible = true;
                                toggleMask();
                            }
                        }
                    }
                });

    }

    /**
     * Fills the picked day's list. If it has rows, the method totals them synchronously by the
     * same rules as setData and marks the picked day on the calendar with those figures. With no
     * rows, the list shows its empty view and the calendar's existing marks are left as they are.
     */
    private void setOneDayList(List<FlowingWaterWithDetails> list) {

        oneDayAdapter.addAllAndClear(list);
        if (list.size() > 0) {
            setOneDayVisible(true);
        } else {
            setOneDayVisible(false);
        }
        if (list.size() > 0) {
            BigDecimal spending = new BigDecimal(0);
            BigDecimal income = new BigDecimal(0);

            for (FlowingWaterWithDetails flowingWaterWithDetails : list) {
                if ("0".equals(flowingWaterWithDetails.getIncome())) {

                    if ("ex".equals(flowingWaterWithDetails.getType())) {
                        if (flowingWaterWithDetails.getAmount().startsWith("-")) {
                            // 移除负号
                            String amount = flowingWaterWithDetails.getAmount();
                            amount = amount.substring(1); // 移除负号
                            spending = spending.add(new BigDecimal(amount));
                        } else {
                            // 直接添加
                            spending = spending.add(new BigDecimal(flowingWaterWithDetails.getAmount()));
                        }
                    } else {
                        income = income.add(new BigDecimal(flowingWaterWithDetails.getAmount()));
                    }
                }
            }
            // selectedDate uses zero-based months while the calendar view uses one-based ones,
            // hence the + 1: May is 4 here and 5 there.
            int year = selectedDate.get(Calendar.YEAR);
            int month = selectedDate.get(Calendar.MONTH) + 1;
            int day = selectedDate.get(Calendar.DATE);
            Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
            String start = "-" + income.toString();
            String end = "+" + income.toString();
            // setSchemeDate receives a map holding only this one entry, keyed by a marked
            // calendar's string form. The value carries the day's spending with a minus prefix and
            // its income with a plus prefix.
            map.put(getSchemeCalendar(year, month, day, 0xFF40db25, start, end).toString(),
                    getSchemeCalendar(year, month, day, 0xFF40db25, "-" + spending.toString(), end));
            binding.calendarView.setSchemeDate(map);

        }

    }

    /**
     * List mode shows the month list and hides the calendar block; calendar mode does the reverse.
     */
    private void setListMode(boolean isListMode) {
        if (isListMode) {
            binding.listView.setVisibility(View.VISIBLE);
            binding.llCalendarView.setVisibility(View.GONE);
        } else {
            binding.listView.setVisibility(View.GONE);
            binding.llCalendarView.setVisibility(View.VISIBLE);
        }
    }

    private void setDataVisible(boolean hasData) {
        if (hasData) {
            binding.dataRecycle.setVisibility(View.VISIBLE);
            binding.includeEmpty.getRoot().setVisibility(View.GONE);
        } else {
            binding.dataRecycle.setVisibility(View.GONE);
            binding.includeEmpty.getRoot().setVisibility(View.VISIBLE);
        }
    }

    private void setOneDayVisible(boolean hasData) {
        if (hasData) {
            binding.oneDayRecycle.setVisibility(View.VISIBLE);
            binding.oneDayEmpty.setVisibility(View.GONE);
        } else {
            binding.oneDayRecycle.setVisibility(View.GONE);
            binding.oneDayEmpty.setVisibility(View.VISIBLE);
        }
    }


    private Calendar selectedDate;

    private void showDayList(Calendar time) {
        String formattedTime = VTBTimeUtils.formatDateTime(time.getTime(), "yyyy-MM-dd");
        // The book id from BookPrefs must be integer text, or Integer.parseInt throws
        // NumberFormatException. The same holds in showList and showRoomList.
        List<FlowingWaterWithDetails> flowingWaterList = flowingWaterDao.getDetailsByBookAndDate(Integer.parseInt(BookPrefs.getBookId()), formattedTime);
        setOneDayList(flowingWaterList);
    }

    private void showList() {
        // Only year and month are formatted, so the day of month held in calendar does not affect
        // the query.
        String formattedTime = VTBTimeUtils.formatDateTime(calendar.getTime(), "yyyy-MM");
        List<FlowingWaterWithDetails> flowingWaterList = flowingWaterDao.getDetailsByBookAndMonth(Integer.parseInt(BookPrefs.getBookId()), formattedTime);
        LogUtil.i("TAG", "showList: roomChangeListData" + new Gson().toJson(flowingWaterList));
        setData(flowingWaterList);
    }

    /**
     * The LiveData query is fixed to the month current at this call; it only signals that entries
     * changed, and its observer reloads the shown month through showList.
     */
    private void showRoomList() {
        String formattedTime = VTBTimeUtils.formatDateTime(calendar.getTime(), "yyyy-MM");
        roomChangeListData = flowingWaterDao.observeByBookAndMonth(Integer.parseInt(BookPrefs.getBookId()), formattedTime);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_01;
    }

    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            result.getData();
        }
    });

    @Override
    public void initView() {
        binding.tvNowBook.setText(BookPrefs.getBookName());
        // Both DAOs are set here before any query in this fragment runs.
        flowingWaterDao = DatabaseManager.getInstance(requireActivity()).getFlowingWaterDao();
        budgetEntityDao = DatabaseManager.getInstance(requireActivity()).getBudgetEntityDao();
        // calendar and selectedDate start as separate instances at the current time, so moving the
        // shown month does not move the picked day.
        calendar = Calendar.getInstance();
        selectedDate = Calendar.getInstance();

        binding.dataRecycle.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new FlowingWaterAdapter(requireContext(), new ArrayList<>(), R.layout.item_main_flowingwater);
        binding.dataRecycle.setAdapter(adapter);
        // A tap opens the details page, with the tapped row passed as a Serializable under "data".
        adapter.setOnItemClickLitener((view, position, data) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", adapter.getItem(position));
            LogUtil.d("data", new Gson().toJson(adapter.getItem(position)));
            skipAct(DetailsActivity.class, bundle);
        });

        binding.oneDayRecycle.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
        oneDayAdapter = new OneDayFlowingWaterAdapter(requireContext(), new ArrayList<>(), R.layout.item_main_flowingwater);
        binding.oneDayRecycle.setAdapter(oneDayAdapter);
        oneDayAdapter.setOnItemClickLitener((view, position, data) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", oneDayAdapter.getItem(position));
            skipAct(DetailsActivity.class, bundle);
        });
        binding.appTabbar.setOnCheckedChangeListener((rbGroup, checkedId) -> {
            boolean isListMode;
            // Only the two tab buttons switch modes; any other checked id leaves the view as it
            // is.
            switch (checkedId) {
                case R.id.rb_one:
                    isListMode = true;
                    break;
                case R.id.rb_two:
                    isListMode = false;
                    break;
                default:
                    return;
            }
            setListMode(isListMode);
        });
        initTime();

        showRoomList();
        showRoomList();

        chooseTimeDialog = new ChooseTimeDialog(requireContext());
        chooseTimeDialog.initDialog();
        // A date picked in the dialog replaces the shown month and reloads it.
        chooseTimeDialog.setOnTimeSelectListener(date -> {
            calendar.setTime(date);
            updateMonthDisplay();
        });
        AdManager.getInstance().showContainerAd(getActivity(), binding.container5);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_data_reduce:
                // Calendar.add carries over into the year, so one month back from January gives
                // December of the year before.
                calendar.add(Calendar.MONTH, -1);
                updateMonthDisplay();
                break;
            case R.id.iv_data_add:
                calendar.add(Calendar.MONTH, 1);
                updateMonthDisplay();
                break;
            case R.id.iv_add:
                skipAct(NewContentActivity.class);
                break;
            case R.id.ll_show_time:
                // The dialog opens on the month currently shown.
                chooseTimeDialog.setSelectedTime(calendar.getTime());
                chooseTimeDialog.show();
                break;
            case R.id.month_pay:
                // The eye icon's selected state and figuresVisible are separate flags, so they must
                // always be flipped together.
                binding.ivEye.setSelected(!binding.ivEye.isSelected());
                toggleMask();
                break;
            case R.id.to_set_preview:
                Bundle bundle = new Bundle();
                // While the figures are masked the spending comes from originalZc.
                bundle.putString("outMoney",extractNumber(figuresVisible ? binding.tvZc.getText().toString() : originalZc));
                skipAct(BudgetActivity.class,bundle);
                break;

        }
    }

    /**
     * Updates the header and reloads the month's rows and totals. It then scrolls the calendar
     * view to the same month at the kept day.
     */
    private void updateMonthDisplay() {
        String formattedTime = VTBTimeUtils.formatDateTime(calendar.getTime(), "yyyy年MM月");
        binding.tvTime.setText(formattedTime);
        showList();

            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            binding.calendarView.scrollToCalendar(year, month,day);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar picked, boolean isClick) {
                // Copies the picked date into selectedDate field by field; that date later
                // places the day's mark in setOneDayList.
                selectedDate.set(Calendar.YEAR, picked.getYear());
                // java.util.Calendar months are zero-based and the picked ones one-based. The
                // three set calls are resolved together at the next read, so moving from the 31st
                // of one month to a shorter month does not spill over between them.
                selectedDate.set(Calendar.MONTH, picked.getMonth() - 1);
                selectedDate.set(Calendar.DAY_OF_MONTH, picked.getDay());
                day = picked.getDay();
                LogUtil.i("-------------222",picked.getYear()+""+(picked.getMonth())+""+(picked.getDay())+"==");
                showDayList(selectedDate);

            }
        });
        // The kept day starts as the calendar view's current day, and updateMonthDisplay uses it
        // until a day is picked.
        day = binding.calendarView.getCurDay();
        // roomChangeListData must already be set by showRoomList in initView, or this call fails.
        // Its updates are tied to the fragment's view, so a new view does not add a second observer.
        roomChangeListData.observe(getViewLifecycleOwner(), lists -> {
            // Any change reloads the month shown now, through the same path as the month arrows.
            showList();
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the budget page, the shown month's budget left is read again.
        showList();
        AdManager.getInstance().showPageAd(getActivity(), AdKeys.DEFAULT);
    }

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }
}
