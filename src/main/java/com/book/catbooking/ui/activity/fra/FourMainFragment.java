/*
 * Lists the saved savings categories and links to the savings plan screen. initView sets up a
 * vertical list with SaveCategoryAdapter, reads all categories once through the DAO and hands them
 * to the adapter. Tapping an item opens SaveActivity with that item under "data". onResume reports
 * the page as TAB_FOUR to CoreManager.
 */
package com.book.catbooking.ui.activity.fra;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.book.catbooking.dao.DatabaseManager;
import com.book.catbooking.databinding.FraMain04Binding;
import com.book.catbooking.entitys.SaveCategoryEntity;
import com.book.catbooking.ui.activity.save.SaveActivity;
import com.book.catbooking.ui.activity.save.SaveMoneyPlanActivity;
import com.book.catbooking.ui.adapter.SaveCategoryAdapter;
import com.lhzjxf.bbjz.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageType;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class FourMainFragment extends BaseFragment<FraMain04Binding, BasePresenter> {
    SaveCategoryAdapter categoryAdapter;

    public static FourMainFragment newInstance() {
        return new FourMainFragment();
    }


    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        binding.dataRecycle.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
        // Starts with an empty list; the rows arrive further down, once the database has been
        // read.
        categoryAdapter = new SaveCategoryAdapter(requireActivity(), new ArrayList<>(), R.layout.item_save_category);
        binding.dataRecycle.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickLitener((view, pos, data) -> {
            Bundle bundle = new Bundle();
            // Takes the item from the adapter by position rather than from the callback's data
            // argument, so it is whatever the list holds at that position when tapped.
            bundle.putSerializable("data", categoryAdapter.getItem(pos));
            skipAct(SaveActivity.class, bundle);
        });
        DatabaseManager databaseManager = DatabaseManager.getInstance(requireContext());
        // Read synchronously on the calling thread, and only here. onResume does not reload it, so
        // the list keeps what was read when the view was set up.
        List<SaveCategoryEntity> saveCategoryEntityList = databaseManager.getSaveCategoryDao().getAll();

        categoryAdapter.addAllAndClear(saveCategoryEntityList);

        CoreManager.getInstance().showInContainer(getActivity(), binding.container);
    }


    @Override
    public void onClickCallback(View v) {
        // Only to_see_plan has an action here; clicks on any other id are ignored.
        switch (v.getId()) {
            case R.id.to_see_plan:
                skipAct(SaveMoneyPlanActivity.class);
                break;
            default:
                break;
        }
    }


    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_04;
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreManager.getInstance().onPageResume(getActivity(), PageType.TAB_FOUR);
    }
}
