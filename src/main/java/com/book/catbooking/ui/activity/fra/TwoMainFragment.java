/*
 * Shows one month's income and expense statistics for the current book. calendar holds the chosen
 * month; the arrow buttons and the time dialog change it, and updateMonthDisplay then relabels the
 * month, passes the date to the expense and income pages and sums the totals again. The two
 * TypeTwoFragment pages sit in a ViewPager2 with swiping turned off and stay in step with two
 * radio buttons, and a LiveData on the book's entries for the starting month calls loadTotals each
 * time it emits. showTotals sums on the io thread and fills the expense, income and balance
 * labels, caching their texts so toggleMask can swap in a masked form and back.
 */
package com.book.catbooking.ui.activity.fra;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.book.catbooking.common.BookPrefs;
import com.book.catbooking.dao.DatabaseManager;
import com.book.catbooking.dao.FlowingWaterDao;
import com.book.catbooking.databinding.FraMain02Binding;
import com.book.catbooking.entitys.FlowingWaterWithDetails;
import com.book.catbooking.ui.activity.two.TypeTwoFragment;
import com.book.catbooking.utils.VTBTimeUtils;
import com.book.catbooking.widget.dialog.ChooseTimeDialog;
import com.lhzjxf.bbjz.R;
import com.viterbi.basecore.AdManager;
import com.viterbi.basecore.AdScene;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TwoMainFragment extends BaseFragment<FraMain02Binding, BasePresenter> {

    /**
     * The list index matches the pager page: 0 is rbOne with the expense page, 1 is rbTwo with the
     * income page.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    ChooseTimeDialog chooseTimeDialog;
    /**
     * The selected month, shared by the label, the page dates and every totals query; only its
     * year and month are read.
     */
    private Calendar calendar;
    FlowingWaterDao dao;
    /**
     * Page 0 gets setType(true) and page 1 gets setType(false); updateMonthDisplay pushes each new
     * month into both.
     */
    TypeTwoFragment exFragment;
    TypeTwoFragment inFragment;
    LiveData<List<FlowingWaterWithDetails>> listLiveData;
    /**
     * Acts only on the button that becomes checked. The unchecked one also fires, with isChecked
     * false.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (button, isChecked) -> {
        if (isChecked) {
            switch (button.getId()) {
                case R.id.rb_one:
                    // setCurrentItem fires onPageSelected, which re-checks this same button with
                    // the listener detached, so the two do not call each other in a loop.
                    binding.viewPage.setCurrentItem(0);
                    binding.titleOne.setText("支出统计");

                    break;
                case R.id.rb_two:
                    binding.viewPage.setCurrentItem(1);
                    binding.titleOne.setText("收入统计");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * True while the real totals are shown; showTotals reads it and toggleMask flips it.
     */
    boolean figuresVisible = true;
    /**
     * Last unmasked label texts, filled by showTotals; they stay empty until its first result
     * arrives.
     */
    String originalZc = "";
    String originalSr = "";
    String originalJy = "";
    String encryptedText = "****";

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }


    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_02;
    }

    /**
     * listLiveData is assigned in observeMonth during initView; it must be non-null before observe
     * runs.
     */
    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        listLiveData.observe(this, new Observer<List<FlowingWaterWithDetails>>() {
            @Override
            public void onChanged(List<FlowingWaterWithDetails> flowingWaterWithDetails) {
                loadTotals();
            }
        });
    }

    @Override
    public void initView() {
        calendar = Calendar.getInstance();

        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);

        // After a recreation the pager shows the pages that the system restored as "f0" and "f1",
        // so those are the ones given the type and the month.
        Fragment restoredEx = getChildFragmentManager().findFragmentByTag("f0");
        Fragment restoredIn = getChildFragmentManager().findFragmentByTag("f1");
        // The cast requires the restored pages to be TypeTwoFragment; setType runs on restored and
        // new pages alike.
        exFragment = restoredEx != null ? (TypeTwoFragment) restoredEx : new TypeTwoFragment();
        exFragment.setType(true);

        inFragment = restoredIn != null ? (TypeTwoFragment) restoredIn : new TypeTwoFragment();
        inFragment.setType(false);

        List<Fragment> list = new ArrayList<>();
        list.add(exFragment);
        list.add(inFragment);

        MainPager2Adapter mainPager2Adapter = new MainPager2Adapter(this, list);
        // A limit of 2 keeps the page that is not shown created as well.
        binding.viewPage.setOffscreenPageLimit(2);
        binding.viewPage.setAdapter(mainPager2Adapter);
        // 禁用左右滑动
        binding.viewPage.setUserInputEnabled(false);

        binding.viewPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                RadioButton radioButton = radiobuttons.get(position);
                // The listener is removed while checking, so onCheckedChangeListener does not call
                // setCurrentItem again for the page just selected.
                radioButton.setOnCheckedChangeListener(null);
                radioButton.setChecked(true);
                radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });

        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);

        chooseTimeDialog = new ChooseTimeDialog(requireContext());
        chooseTimeDialog.initDialog();
        chooseTimeDialog.setOnTimeSelectListener(new ChooseTimeDialog.OnTimeSelectListener() {
            @Override
            public void onSelectedTime(Date date) {
                // The chosen date replaces calendar's time, then the same refresh as the arrow
                // buttons runs.
                calendar.setTime(date);
                updateMonthDisplay();
            }
        });

        // mContext comes from BaseFragment; dao is shared by observeMonth and loadTotals.
        dao = DatabaseManager.getInstance(mContext).getFlowingWaterDao();

        showMonthLabel();
        observeMonth();

        AdManager.getInstance().showNativeAd(getActivity(),binding.container);
    }

    //将数据统计
    private void showTotals(List<FlowingWaterWithDetails> list) {

        // The sum runs on the io thread and the text is set on the main thread. An empty list
        // yields "0" for all three values. For example, in 300 and ex "-120" give income "300",
        // expense "120" and balance "180", all three BigDecimal strings.
        Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                Map<String, String> map = new HashMap<>();
                if (list.size()>0) {
                    BigDecimal ex = new BigDecimal(0);
                    BigDecimal inco = new BigDecimal(0);
                    for (FlowingWaterWithDetails flowingWaterWithDetails : list) {
                        // Every entry counts here: only type 'ex' is expense, with a leading '-'
                        // dropped, and any other type adds to income with its sign kept.
                        if ("ex".equals(flowingWaterWithDetails.getType())) {
                            String amount = flowingWaterWithDetails.getAmount();
                            if (amount.startsWith("-")) amount = amount.substring(1);
                            ex = ex.add(new BigDecimal(amount));
                        } else {
                            inco = inco.add(new BigDecimal(flowingWaterWithDetails.getAmount()));
                        }
                    }
                    String balance = inco.subtract(ex).toString();

                    map.put("tvIncome", String.valueOf(inco));
                    map.put("tvExpenditure", String.valueOf(ex));
                    map.put("tvGy", balance);
                }else {
                    map.put("tvIncome", "0");
                    map.put("tvExpenditure", "0");
                    map.put("tvGy", "0");
                }

                // A single map is emitted and onComplete is never called.
                emitter.onNext(map);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<String, String>>() {
                    @Override
                    public void accept(Map<String, String> totals) throws Exception {
                        // Each label is written only when its key is present; both branches above
                        // put all three keys, so all three labels update together.
                        if (totals != null) {
                            if (totals.get("tvIncome") != null){
                                binding.tvSr.setText("\uffe5"+totals.get("tvIncome"));
                                // The cached text is kept for toggleMask to restore after masking.
                                originalSr = "\uffe5"+totals.get("tvIncome");
                            }
                            if (totals.get("tvExpenditure") != null) {
                                String expenditure = totals.get("tvExpenditure");
                                binding.tvZc.setText("\uffe5" + expenditure);
                                originalZc = "\uffe5" + expenditure;
                            }
                            if (totals.get("tvGy") != null){
                                binding.tvJy.setText("结余 \uffe5"+totals.get("tvGy"));
                                originalJy = "结余 \uffe5"+totals.get("tvGy");
                            }
                            // A reload while masked keeps the figures masked.
                            if (!figuresVisible) {
                                // Setting the flag back to true first makes toggleMask take its
                                // masking branch, which hides the new texts and leaves the flag
                                // false.
                                figuresVisible = true;
                                toggleMask();
                            }

                        }
                    }
                });

    }


    //获取数据
    private void observeMonth() {

        // The LiveData stays tied to the month current at this call; it only signals a change, and
        // its observer sums the shown month again through loadTotals.
        String belongingMonth = VTBTimeUtils.formatDateTime(calendar.getTime(),"yyyy-MM");

        //计算总账目
        int bookId = Integer.parseInt(BookPrefs.getBookId());

        // Keyed to the book id and the 'yyyy-MM' text of the month at this moment; later month
        // changes do not move it to another month.
        listLiveData = dao.observeByBookAndMonth(bookId, belongingMonth);

    }

    //统计所选月份的账目
    private void loadTotals() {
        // Reads calendar at call time, so after an arrow tap it sums the new month, not the month
        // that listLiveData was built for.
        String belongingMonth = VTBTimeUtils.formatDateTime(calendar.getTime(),"yyyy-MM");
        // The query runs on the calling thread; only the summing in showTotals is moved to io.
        showTotals(dao.getDetailsByBookAndMonth(Integer.parseInt(BookPrefs.getBookId()), belongingMonth));
    }

    //显示当前月份
    private void showMonthLabel() {
        // The label shows the four-digit year, then 年, then the two-digit month, then 月.
        String formattedDate = VTBTimeUtils.formatDateTime(calendar.getTime(),"yyyy年MM月");
        binding.tvTime.setText(formattedDate);
    }

    //时间加减
    private void updateMonthDisplay() {

        // Same pattern as showMonthLabel, built here with the default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月");
        Date time = calendar.getTime();
        String formattedDate = dateFormat.format(time);
        binding.tvTime.setText(formattedDate);


        // calendar.getTime() returns a new Date on each call; both pages receive the same one.
        exFragment.setTime(time);
        inFragment.setTime(time);

        //刷新账单
        loadTotals();

    }

    @Override
    public void onClickCallback(View view) {

        switch (view.getId()) {
            case R.id.ll_show_time:
                // The dialog opens on the month already shown; its listener feeds the choice back
                // through calendar.
                chooseTimeDialog.setSelectedTime(calendar.getTime());
                chooseTimeDialog.show();
                break;
            case R.id.month_pay:
                binding.ivEye.setSelected(!binding.ivEye.isSelected());
                toggleMask();
                break;
            case R.id.iv_data_add:
                // Calendar.add carries across years: month 12 plus one becomes month 1 of the next
                // year, and month 1 minus one becomes month 12 of the year before.
                calendar.add(Calendar.MONTH,1);
                updateMonthDisplay();
                break;
            case R.id.iv_data_reduce:
                calendar.add(Calendar.MONTH,-1);
                updateMonthDisplay();
                break;
        }
    }
    /**
     * The first call masks the three labels and sets figuresVisible false; the next call restores
     * the texts cached by showTotals and sets it true.
     */
    private void toggleMask() {
        if (figuresVisible) {
            binding.tvZc.setText("\uffe5 " + encryptedText);
            binding.tvSr.setText("\uffe5 " + encryptedText);
            binding.tvJy.setText("结余 \uffe5" + encryptedText);
        } else {
            binding.tvZc.setText(originalZc);
            binding.tvSr.setText(originalSr);
            binding.tvJy.setText(originalJy);
        }
        figuresVisible = !figuresVisible;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Totals are not reloaded here; they refresh through listLiveData and through month
        // changes.
        AdManager.getInstance().showInterstitial(getActivity(), AdScene.STATISTICS);
    }

}
