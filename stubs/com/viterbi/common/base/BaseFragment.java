// Stand-in for the vendor base library's BaseFragment (com.viterbi.common, no registry serves it).
package com.viterbi.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.book.catbooking.databinding.DataBinderMapperImpl;

/**
 * A page with the layout onSetLayoutId and its binding VB; once the view exists it runs initView,
 * then bindEvent.
 */
public abstract class BaseFragment<VB, P extends BasePresenter> extends Fragment {

    protected VB binding;
    protected Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(onSetLayoutId(), container, false);
        binding = (VB) DataBinderMapperImpl.bind(onSetLayoutId(), root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        bindEvent();
    }

    public abstract int onSetLayoutId();

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View v);

    /** Starts the screen with empty (non-null) extras. */
    public void skipAct(Class<?> cls) {
        skipAct(cls, null);
    }

    /** Starts the screen; its extras are never null. */
    public void skipAct(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(mContext, cls).putExtras(bundle == null ? new Bundle() : bundle));
    }
}
