// Stand-in for the vendor base library's BaseActivity (com.viterbi.common, no registry serves it).
package com.viterbi.common.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.book.catbooking.databinding.DataBinderMapperImpl;

/**
 * A screen with a layout binding VB and a presenter P. Clicks given to this listener go to
 * onClickCallback.
 */
public abstract class BaseActivity<VB, P extends BasePresenter> extends FragmentActivity
        implements View.OnClickListener {

    protected VB binding;
    protected P presenter;
    protected Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    /** Sets the layout as content, makes its binding, then runs initView and bindEvent. */
    @SuppressWarnings("unchecked")
    public void setDataBindingLayout(int layoutRes) {
        setContentView(layoutRes);
        View root = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        binding = (VB) DataBinderMapperImpl.bind(layoutRes, root);
        initView();
        bindEvent();
    }

    public void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View v);

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    /** The stand-in shows no loading dialog, so there is nothing to hide. */
    public void hideLoadingDialog() {
    }

    /** Starts the screen; its extras are never null. */
    public void skipAct(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(this, cls).putExtras(bundle == null ? new Bundle() : bundle));
    }

    /** Told when the network comes or goes; the stand-in watches no network, so it is never called. */
    public void networkstateChange(boolean isNetwork) {
    }
}
