/*
 * Shows one list of bookkeeping categories as a five-column grid and tracks which one is selected.
 * The hosting NewContentActivity reads the choice through getSelectedPosition and getSelectData,
 * and a tap on an item shows or hides that activity's keypad. The list comes from the constructor
 * or, after the system recreates the page, from the "list" argument that newInstance stores.
 * setTypeChoose preselects an item by name for editing.
 */
package com.book.catbooking.ui.activity.add;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.book.catbooking.databinding.FraNewContentBinding;
import com.book.catbooking.entitys.BookCategoryEntity;
import com.book.catbooking.ui.adapter.BookCategoryAdapter;
import com.lhzjxf.bbjz.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

/**
 * 记账分类选择列表
 */
public class NewContentFragment extends BaseFragment<FraNewContentBinding, BasePresenter> {

    private BookCategoryAdapter adapter;

    private List<BookCategoryEntity> list;

    /**
     * The system recreates the page through this constructor; initView then takes the list from the
     * arguments that newInstance set.
     */
    public NewContentFragment() {
    }

    /**
     * A null list becomes an empty one in initView.
     */
    public NewContentFragment(List<BookCategoryEntity> list) {
        this.list = list;
    }

    public static NewContentFragment newInstance(List<BookCategoryEntity> list) {
        NewContentFragment fragment = new NewContentFragment(list);
        Bundle args = new Bundle();
        // The arguments hold an ArrayList copy so the list survives recreation through the
        // no-argument constructor; a null list is stored as null.
        args.putSerializable("list", list == null ? null : new ArrayList<>(list));
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The cast requires the fragment to be hosted by NewContentActivity.
     */
    private void showKeyBorad(boolean isShow) {
        ((NewContentActivity)mContext).showKeyBorad(isShow);

    }


    @Override
    public void bindEvent() {
        // Uses the adapter built in initView, so it depends on initView running first. The keypad
        // follows whatever selection the adapter reports after the click: -1 hides it, and any
        // other position shows it.
        adapter.setOnItemClickLitener((view, pos, item)->{
            adapter.setSelectedPosition(pos);
            adapter.notifyDataSetChanged();
            if(adapter.getSelectedPosition()==-1){
                showKeyBorad(false);
            }else {
                showKeyBorad(true);
            }
        });
    }

    public int getSelectedPosition(){
 return adapter.getSelectedPosition();
    }
    /**
     * Valid only when getSelectedPosition() is not -1; submit() checks that before calling this.
     */
    public BookCategoryEntity getSelectData(){
        return adapter.getItem(adapter.getSelectedPosition());
    }
    @Override
    public void initView() {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 5);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(15));


        // The constructor's list wins; the arguments are read only when it is null, as after
        // recreation.
        if (list == null && getArguments() != null) {
            list = (List<BookCategoryEntity>) getArguments().getSerializable("list");
        }
        if (list==null){
         list = new ArrayList<>();
        }
        adapter = new BookCategoryAdapter(mContext, list, R.layout.item_new_bookcategory);
        binding.recycler.setAdapter(adapter);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_new_content;
    }
    public void setTypeChoose(String name) {

        try {
            // The lookup runs 1000 ms later on the calling thread's looper. On a thread without
            // one, the Handler constructor throws and the catch logs it.
            new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (adapter !=null && adapter.getItemCount()>0){
                        for (int i = 0; i < adapter.getItemCount(); i++) {

                            // The first item whose name equals name is selected; with no match or
                            // an empty adapter the selection stays as it was.
                            if(name.equals(adapter.getItem(i).getName())){
                                adapter.setSelectedPosition(i);
                                adapter.notifyDataSetChanged();
                                return;
                            }
                        }
                    }

                }

            }, 1000);
        }catch (Exception e) {
            LogUtil.d("TAG", "setTypeChoose: "+e.getMessage());

        }
    }
}
