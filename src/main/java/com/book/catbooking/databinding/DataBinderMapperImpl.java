package com.book.catbooking.databinding;

import android.view.View;

import com.lhzjxf.bbjz.R;

/**
 * From a layout id to the binding of its inflated root, as data binding's generated mapper does;
 * the base screens of com.viterbi.common make their bindings through it.
 */
public final class DataBinderMapperImpl {

    private DataBinderMapperImpl() {
    }

    /**
     * The binding of a layout that has one, else null.
     */
    public static Object bind(int layoutId, View root) {
        switch (layoutId) {
            case R.layout.activity_launcher: return ActivityLauncherBinding.bind(root);
            case R.layout.activity_main: return ActivityMainBinding.bind(root);
            case R.layout.activity_details: return ActivityDetailsBinding.bind(root);
            case R.layout.activity_add_asset: return ActivityAddAssetBinding.bind(root);
            case R.layout.activity_new_content: return ActivityNewContentBinding.bind(root);
            case R.layout.activity_budget: return ActivityBudgetBinding.bind(root);
            case R.layout.fra_new_content: return FraNewContentBinding.bind(root);
            case R.layout.fra_main_01: return FraMain01Binding.bind(root);
            case R.layout.fra_main_02: return FraMain02Binding.bind(root);
            case R.layout.fra_main_03: return FraMain03Binding.bind(root);
            case R.layout.fra_main_04: return FraMain04Binding.bind(root);
            case R.layout.fra_main_my: return FraMainMyBinding.bind(root);
            case R.layout.fra_two_type: return FraTwoTypeBinding.bind(root);
            default: return null;
        }
    }
}
