/*
 * Main screen: five fragments sit in a ViewPager2, and the user moves between them only through
 * five custom bottom tab items, because swiping is turned off. A tap on a tab first resets all
 * five tabs to their unselected look, then highlights the tapped one and switches the pager to the
 * same index. On first launch it fills in default book, asset and saving categories and a default
 * book, guarded by a stored boolean flag. Pressing Back twice within two seconds closes the
 * screen.
 */
package com.book.catbooking.ui.activity.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.book.catbooking.common.DefaultDataInitializer;
import com.book.catbooking.databinding.ActivityMainBinding;
import com.book.catbooking.ui.activity.fra.FourMainFragment;
import com.book.catbooking.ui.activity.fra.MyMainFragment;
import com.book.catbooking.ui.activity.fra.OneMainFragment;
import com.book.catbooking.ui.activity.fra.ThreeMainFragment;
import com.book.catbooking.ui.activity.fra.TwoMainFragment;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.lhzjxf.bbjz.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:主页面
 */

public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> implements BaseView {

    /**
     * The order of this list gives the page index, and each index matches a tab index from 0 to 4
     * in chooseItem.
     */
    List<Fragment> mFragmentList = new ArrayList<>();
    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    private ThreeMainFragment threeFra;
    private FourMainFragment fourFra;
    private MyMainFragment myFra;

    /**
     * Each tab container must have a first child that holds the icon, title and ll_bg views that
     * setMenuItem looks up.
     */
    private FrameLayout itemHome, itemTwo, itemThree, itemFour, itemMy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }


    @Override
    public void initView() {
        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        threeFra = ThreeMainFragment.newInstance();
        fourFra = FourMainFragment.newInstance();
        myFra = MyMainFragment.newInstance();

        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(threeFra);
        mFragmentList.add(fourFra);
        mFragmentList.add(myFra);

        MainPager2Adapter pager2Adapter = new MainPager2Adapter(
                this, mFragmentList);
        // A limit of 5 with five pages keeps every other page attached, so switching tabs does not
        // recreate fragments.
        binding.mainPage.setOffscreenPageLimit(5);
        binding.mainPage.setAdapter(pager2Adapter);
        // With swiping off, the page changes only through tab clicks, which keeps the highlighted
        // tab and the shown page in step.
        binding.mainPage.setUserInputEnabled(false);

        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
            }

        });

        // The view ids do not follow the tab order by name: index 1 uses item_search, 2 uses
        // item_profile, 3 uses item_notifications and 4 uses item_settings.
        itemHome = findViewById(R.id.item_home);
        itemTwo = findViewById(R.id.item_search);
        itemThree = findViewById(R.id.item_profile);
        itemFour = findViewById(R.id.item_notifications);
        itemMy = findViewById(R.id.item_settings);

        // The pager starts on page 0, so only the tab highlight needs setting here.
        chooseItem(0);
        itemHome.setOnClickListener(v -> {
            chooseItem(0);
            binding.mainPage.setCurrentItem(0);
        });
        itemTwo.setOnClickListener(v -> {
            chooseItem(1);
            binding.mainPage.setCurrentItem(1);
        });
        itemThree.setOnClickListener(v -> {
            chooseItem(2);
            binding.mainPage.setCurrentItem(2);
        });
        itemFour.setOnClickListener(v -> {
            chooseItem(3);
            binding.mainPage.setCurrentItem(3);
        });
        itemMy.setOnClickListener(v -> {
            chooseItem(4);
            binding.mainPage.setCurrentItem(4);
        });

        // 首次启动时写入默认数据
        if (!SharedPreferencesUtil.getBoolean(this, "initdata")) {
            // The flag is written only after all four inserts return; if any of them throws, it
            // stays unset and the whole seeding runs again on the next launch.
            DefaultDataInitializer.getInstance().insertBookCategories(mContext);
            DefaultDataInitializer.getInstance().insertDefaultBook(mContext);
            DefaultDataInitializer.getInstance().insertAssetCategories(mContext);
            DefaultDataInitializer.getInstance().insertSaveCategories(mContext);
            SharedPreferencesUtil.putBoolean(this, "initdata", true);
        }

        // CoreManager is told the main page exists only after the tabs and default data are set
        // up.
        CoreManager.getInstance().onMainPageCreated(this);
    }

    private void chooseItem(int index) {
        // An index outside 0–4 matches no case and changes nothing. The title strings are not in
        // numeric order: index 2 uses title_tab_04, 3 uses title_tab_05 and 4 uses title_tab_03.
        switch (index) {
            case 0:
                setSelectedItem(itemHome, R.mipmap.aa_sy_ic13, getString(R.string.title_tab_01));
                break;
            case 1:
                setSelectedItem(itemTwo, R.mipmap.aa_sy_ic18, getString(R.string.title_tab_02));
                break;
            case 2:
                setSelectedItem(itemThree, R.mipmap.aa_sy_ic15, getString(R.string.title_tab_04));
                break;
            case 3:
                setSelectedItem(itemFour, R.mipmap.aa_sy_ic16, getString(R.string.title_tab_05));
                break;
            case 4:
                setSelectedItem(itemMy, R.mipmap.aa_sy_ic17, getString(R.string.title_tab_03));
                break;
        }
    }
    /**
     * Selected and unselected states use the same icon and text; only the title's visibility and
     * the selected state of ll_bg differ, so any change of background has to come from ll_bg's own
     * selected styling. If the child or any of the three views is missing, this throws.
     */
    private void setMenuItem(FrameLayout item, int drawableId, String text, boolean isSelected) {
        View button = item.getChildAt(0);
        // The icon and title ids come from a library's resource class, not the app's own R, so the
        // tab layout has to use those same ids.
        ImageView icon = button.findViewById(com.kwad.sdk.R.id.icon);
        TextView title = button.findViewById(com.kwad.sdk.R.id.title);
        ShapeLinearLayout ll_bg = button.findViewById(R.id.ll_bg);
        icon.setImageResource(drawableId);
        title.setText(text);
        if (isSelected) title.setVisibility(View.VISIBLE);
        else title.setVisibility(View.GONE);
        ll_bg.setSelected(isSelected);
    }

    private void setSelectedItem(FrameLayout item, int drawableId, String text) {
        // Resetting all five tabs first leaves exactly one tab highlighted after each call.
        initMenuItems();
        setMenuItem(item, drawableId, text, true);
    }
    private void initMenuItems() {
        setMenuItem(itemHome, R.mipmap.aa_sy_ic13, getString(R.string.title_tab_01), false);
        setMenuItem(itemTwo, R.mipmap.aa_sy_ic18, getString(R.string.title_tab_02), false);
        setMenuItem(itemThree, R.mipmap.aa_sy_ic15, getString(R.string.title_tab_04), false);
        setMenuItem(itemFour, R.mipmap.aa_sy_ic16, getString(R.string.title_tab_05), false);
        setMenuItem(itemMy, R.mipmap.aa_sy_ic17, getString(R.string.title_tab_03), false);
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View v) {

    }

    public void hideLoading() {
        hideLoadingDialog();
    }

    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        }
    };


    @Override
    public void networkstateChange(boolean isNetwork) {

    }

    // 记录第一次点击的时间
    private long firstTime = 0;

    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // Example: a press at 10000 ms shows the toast and stores 10000. A press at 11500 ms is
        // 1500 ms later, at most 2000, so the screen finishes. A press at 12500 ms instead would
        // be 2500 ms later and would toast again. A gap of exactly 2000 ms exits.
        if (secondTime - firstTime > 2000) {//判断每次点击的时间间隔，大于两秒就不退出
            ToastUtils.showToast("再按一次退出程序");
            firstTime = secondTime;//更新firstTime
        } else {
            finish();
        }

    }
}
