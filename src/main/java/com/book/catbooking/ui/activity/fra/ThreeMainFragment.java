/*
 * Builds the assets screen from the database. getData groups this year's entries of the current
 * book by month, nets income against expense for each month and draws the twelve balances as a
 * line chart. getList pairs every asset category with its entries, adds one opening entry for the
 * category's starting amount, and passes them to getAssets. getAssets writes each category's net
 * into allMoney, fills the list without the first category, and hands that list to handleAll,
 * which sums debt, total and net assets into three labels. Those label texts are cached so
 * toggleMask can swap them with a masked form and back.
 */
package com.book.catbooking.ui.activity.fra;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.book.catbooking.category.MonthlyBalance;
import com.book.catbooking.common.BookPrefs;
import com.book.catbooking.common.DefaultDataInitializer;
import com.book.catbooking.dao.DatabaseManager;
import com.book.catbooking.dao.FlowingWaterDao;
import com.book.catbooking.databinding.FraMain03Binding;
import com.book.catbooking.entitys.AssetCategoryWithAssets;
import com.book.catbooking.entitys.FlowingWaterEntity;
import com.book.catbooking.entitys.FlowingWaterWithDetails;
import com.book.catbooking.ui.activity.add.AddAssetActivity;
import com.book.catbooking.ui.adapter.AssetDataAdapter;
import com.book.catbooking.utils.ChartUtils;
import com.book.catbooking.utils.VTBTimeUtils;
import com.google.gson.Gson;
import com.lhzjxf.bbjz.R;
import com.viterbi.basecore.AdManager;
import com.viterbi.basecore.AdScene;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.LogUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThreeMainFragment extends BaseFragment<FraMain03Binding, BasePresenter> {
    /**
     * Created in initView; getAssets writes into it, so no load may run before initView has set
     * it.
     */
    AssetDataAdapter assetDataAdapter;

    /**
     * True while the real figures are shown; handleAll reads it and toggleMask flips it.
     */
    boolean figuresVisible = true;
    /**
     * Last unmasked texts of the debt, total and net labels, written by handleAll on each load.
     */
    String originalFz = "";
    String originalZzc = "";
    String originalJzc = "";
    String encryptedText = "****";


    /**
     * Sets each category's allMoney to its summed entries, then shows the categories and totals.
     * Only entries whose income is "0" count: in amounts add and ex amounts subtract. For example,
     * an ex entry of "-200" and an in entry of "50" give 50 - 200 = "-150".
     */
    private void getAssets(List<AssetCategoryWithAssets> assetCategoryWithAssets,
                           HashMap<Integer, List<FlowingWaterEntity>> multimap) {


        // This is a new list, but it holds the same category objects, so setAllMoney below also
        // changes the objects the caller passed in.
        List<AssetCategoryWithAssets> categories = new ArrayList<>();

        categories.addAll(assetCategoryWithAssets);

        List<AssetCategoryWithAssets> balances = new ArrayList<>();

        // 遍历Multimap的entrySet
        for (Map.Entry<Integer, List<FlowingWaterEntity>> entry : multimap.entrySet()) {
            // Fresh totals for each asset id, so one category's entries never leak into another's
            // sum.
            BigDecimal ex = new BigDecimal(0);
            BigDecimal inco = new BigDecimal(0);


            for (FlowingWaterEntity flowingWaterEntity : entry.getValue()) {
                if ("0".equals(flowingWaterEntity.getIncome())) {
                    if ("ex".equals(flowingWaterEntity.getType())) {
                        String amount = flowingWaterEntity.getAmount();
                        // Dropping a leading '-' makes '-80' and '80' both add 80 to ex.
                        if (amount.startsWith("-")) amount = amount.substring(1);
                        ex = ex.add(new BigDecimal(amount));
                    } else {
                        String amount = flowingWaterEntity.getAmount();
                        // Any type other than 'ex' counts as income and keeps its sign.
                        inco = inco.add(new BigDecimal(amount));
                    }
                }
            }

            // The exact BigDecimal difference, such as "-150".
            String allMoney = inco.subtract(ex).toString();

            AssetCategoryWithAssets balance = new AssetCategoryWithAssets();
            balance.setAssetId(entry.getKey());
            balance.setAllMoney(allMoney);

            balances.add(balance);
        }

        // Copies each computed balance onto the category with the same asset id; the nested loops
        // make categories × balances comparisons.
        for (AssetCategoryWithAssets category : categories) {
            for (AssetCategoryWithAssets balance : balances) {
                if (category.assetId==balance.getAssetId()){
                    category.setAllMoney(balance.getAllMoney());
                }
            }
        }

        // The first category is left out of both the shown list and the totals; the list must hold
        // at least one category, because remove(0) on an empty ArrayList throws
        // IndexOutOfBoundsException.
        categories.remove(0);
        assetDataAdapter.addAllAndClear(categories);

        // handleAll sees the same trimmed list that the adapter shows.
        handleAll(categories);

    }

    /**
     * Queries and sums on the calling thread; the dao is called directly, not through a background
     * scheduler.
     */
    private void getData() {

        //拿到数据
        FlowingWaterDao flowingWaterDao = DatabaseManager.getInstance(requireActivity()).getFlowingWaterDao();
        //计算
        String year = VTBTimeUtils.formatDateTime(Calendar.getInstance().getTime(), "yyyy");

        LogUtil.d("TAG", "getData: " + year);
        // The book id from BookPrefs must parse as an int; the query is given that id, '0' and the
        // four-digit year string.
        List<FlowingWaterWithDetails> yearEntries = flowingWaterDao.getDetailsByIncomeBookYear(Integer.parseInt(BookPrefs.getBookId()), "0", year);

        List<MonthlyBalance> monthlyBalances = new ArrayList<>();

        //将数据以月份分割
        Map<Integer, List<FlowingWaterWithDetails>> monthDateMap = new HashMap<>();

        // 将数据按月份归类
        for (FlowingWaterWithDetails data : yearEntries) {
            // belongingMonth needs a numeric second part after the first '-'; a value whose second
            // part is '03' lands under key 3, since parseInt drops the leading zero.
            String[] dateArray = data.getBelongingMonth().split("-");
            int month = Integer.parseInt(dateArray[1]);

            // Get-or-create: the first entry of a month starts its list, and later entries append
            // to it.
            List<FlowingWaterWithDetails> monthDates = monthDateMap.get(month);
            if (monthDates == null) {
                monthDates = new ArrayList<>();
            }
            //将每一条数据归类
            monthDates.add(data);
            monthDateMap.put(month, monthDates);
        }

        BigDecimal ex = new BigDecimal(0);
        BigDecimal inco = new BigDecimal(0);

        // 循环1-12，处理每月数据
        for (int month = 1; month <= 12; month++) {
            List<FlowingWaterWithDetails> monthDates = monthDateMap.get(month);
            MonthlyBalance monthlyBalance = new MonthlyBalance();
            monthlyBalance.setMonth(month);
            if (monthDates == null) {
                //如果为null,账单为0
                monthlyBalance.setBalance("0");
            } else {
                BigDecimal monthExpense = new BigDecimal(0);
                BigDecimal monthIncome = new BigDecimal(0);

                //当month的集合不为null时候
                for (FlowingWaterWithDetails monthDate : monthDates) {
                    if ("0".equals(monthDate.getIncome())) {
                        if ("ex".equals(monthDate.getType())) {
                            // Same sign stripping as getAssets, so an 'ex' entry of '-120' adds
                            // 120 to monthExpense.
                            String amount = monthDate.getAmount().startsWith("-") ? monthDate.getAmount().substring(1) : monthDate.getAmount();
                            monthExpense = monthExpense.add(new BigDecimal(amount));
                            ex = ex.add(monthExpense);
                        } else {
                            String amount = monthDate.getAmount();
                            monthIncome = monthIncome.add(new BigDecimal(amount));
                            inco = inco.add(monthIncome);
                        }
                    }
                }


                // The monthly balance is income minus expense for that month alone. For example,
                // in 300 and ex 120 give "180".
                monthlyBalance.setBalance(monthIncome.subtract(monthExpense).toString());
            }

            monthlyBalances.add(monthlyBalance);
        }

        // Draws the twelve monthly balances into lineChart with a fixed line color.
        ChartUtils.setLineChart(binding.lineChart, monthlyBalances, Color.parseColor("#FE6675"), requireContext());

        LogUtil.d("TAG", "getData: " + new Gson().toJson(monthlyBalances) + "\n" +
                new Gson().toJson(yearEntries));


    }

    /**
     * Loads the stored entries and the asset categories, and groups each entry under the category
     * whose assetId equals its assetAccountsId, before getAssets sums them.
     */
    private void getList() {

        // 从表中获取账目列表
        FlowingWaterDao flowingWaterDao = DatabaseManager.getInstance(requireActivity()).getFlowingWaterDao();
        List<FlowingWaterEntity> entries = flowingWaterDao.getAllEntities();
        List<AssetCategoryWithAssets> assetCategoryWithAssets = DefaultDataInitializer.getInstance().loadAssetCategories(requireActivity());

        HashMap<Integer, List<FlowingWaterEntity>> multimap = new HashMap<>();
        // 遍历 categories 和 assets，将相同的 assetId 和 assetAccountsId 进行关联
        for (AssetCategoryWithAssets category : assetCategoryWithAssets) {

            // 查找具有相同 assetId 的 assets
            List<FlowingWaterEntity> accountEntries = multimap.get(category.getAssetId());
            // Get-or-create, as in getData's month grouping.
            if (accountEntries == null) {
                accountEntries = new ArrayList<>();
            }
            // Every category scans every entry, so the work grows as categories × entries.
            for (FlowingWaterEntity entry : entries) {
                if (category.assetId == entry.getAssetAccountsId()) {
                    accountEntries.add(entry);
                }
            }

            // 以账户初始金额作为一条流水
            FlowingWaterEntity openingEntry = new FlowingWaterEntity(
                    0, "", 0, 0, "0"
            );
            // The opening entry's type follows the sign of the starting amount: '-300' becomes
            // 'ex' and is counted as 300 of expense, while '300' becomes 'in'.
            if (category.getAllMoney().startsWith("-")){
                openingEntry.setType("ex");
            }else {
                openingEntry.setType("in");
            }
            // The amount keeps its sign; getAssets strips the '-' for 'ex' entries.
            openingEntry.setAmount(category.getAllMoney());
            accountEntries.add(openingEntry);

            // Each category gets its own list even with no entries, so each one gets a balance in
            // getAssets.
            multimap.put(category.getAssetId(), accountEntries);
        }

        getAssets(assetCategoryWithAssets, multimap);
    }

    /**
     * Only categories whose isAddAllAsset is "in" count. Negative balances go to debt and the rest
     * to total assets. For example, 500 and -120 give debt "120.0", total "500.0" and net "380".
     */
    private void handleAll(List<AssetCategoryWithAssets> list) {

        BigDecimal ex = new BigDecimal(0);
        BigDecimal inco = new BigDecimal(0);

        for (AssetCategoryWithAssets assetCategoryWithAssets : list) {
            if ("in".equals(assetCategoryWithAssets.getIsAddAllAsset())){
                if (assetCategoryWithAssets.getAllMoney().trim().startsWith("-")){
                    // substring(1) drops the '-' so the debt adds as a positive amount: '-120'
                    // adds 120.
                    ex = ex.add(new BigDecimal(assetCategoryWithAssets.getAllMoney().substring(1)));
                }else {
                    inco = inco.add(new BigDecimal(assetCategoryWithAssets.getAllMoney()));
                }
            }
        }

        // Going through Double makes whole amounts print with '.0' and can round very long
        // decimals, while netAssets keeps the exact BigDecimal text.
        Double totalAssets = Double.valueOf(inco.toString());
        Double debt= Double.valueOf(ex.toString());
        String netAssets = inco.subtract(ex).toString();

        // Each figure is prefixed with the fullwidth yen sign U+FFE5.
        binding.tvFz.setText("\uffe5"+ debt);
        binding.tvZzc.setText("\uffe5"+ totalAssets);
        binding.tvJzc.setText("净资产 \uffe5"+ netAssets);

        LogUtil.d("TAG", "getList:6666666 " +
                new Gson().toJson(list) + "\n" + debt + "___" + totalAssets + "___" + netAssets);

        // These cache the shown texts so toggleMask can restore them after masking.
        originalFz = "\uffe5"+ debt;
        originalZzc = "\uffe5"+ totalAssets;
        originalJzc = "净资产 \uffe5"+ netAssets;
        // A reload while masked keeps the figures masked.
        if (!figuresVisible) {
            // Setting the flag to true first makes toggleMask take its masking branch, which
            // covers the fresh texts and leaves the flag false again.
            figuresVisible = true;
            toggleMask();
        }
    }

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_03;
    }

    @Override
    public void bindEvent() {
        // Every click bound in the layout is routed to onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        binding.dataRecycle.setLayoutManager(new LinearLayoutManager(requireActivity(),
                RecyclerView.VERTICAL, false));
        assetDataAdapter = new AssetDataAdapter(requireActivity(), new ArrayList<>(), R.layout.item_asset_data);
        binding.dataRecycle.setAdapter(assetDataAdapter);

        // Both loads fill the adapter created above, so they must come after it.
        getData();
        getList();
        AdManager.getInstance().showBanner(getActivity(),binding.container5);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tv_debt:
                // The eye icon is flipped here and the labels in toggleMask, so each tap changes
                // both together.
                binding.ivEye.setSelected(!binding.ivEye.isSelected());
                toggleMask();
                break;
            case R.id.tv_add_asset:
                // Opening AddAssetActivity leaves this fragment; when it returns, onResume reloads
                // the list and the totals.
                skipAct(AddAssetActivity.class);
                break;
        }
    }
    /**
     * figuresVisible starts true, so the first tap masks and the next restores. The flag flips on
     * every call, and the eye icon's selection is toggled separately by the caller.
     */
    private void toggleMask() {
        if (figuresVisible) {
            binding.tvFz.setText("\uffe5 " + encryptedText);
            binding.tvZzc.setText("总资产 \uffe5" + encryptedText);
            binding.tvJzc.setText("净资产 \uffe5" + encryptedText);
        } else {
            binding.tvFz.setText(originalFz);
            binding.tvZzc.setText(originalZzc);
            binding.tvJzc.setText(originalJzc);
        }

        figuresVisible = !figuresVisible;

    }

    private void showList() {
        List<AssetCategoryWithAssets> assetCategoryWithAssets = DefaultDataInitializer.getInstance().loadAssetCategories(requireActivity());
        LogUtil.d("TAG", "showList:three " + new Gson().toJson(assetCategoryWithAssets));
    }


    @Override
    public void onResume() {
        super.onResume();

        // Chart and list are rebuilt from the database on every resume, and figuresVisible is
        // kept, so a masked screen comes back still masked.
        getData();
        getList();
        AdManager.getInstance().showInterstitial(getActivity(), AdScene.ASSETS);
    }
}
