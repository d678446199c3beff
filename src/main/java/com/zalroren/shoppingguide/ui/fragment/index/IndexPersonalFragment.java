/*
 * Personal-center tab. Its rows forward clicks to a PersonalPresenter, either as page codes or as
 * direct actions. It implements ErrorView so the presenter can reach the host activity and the
 * cache-size, version-name and logo views. Loading is deferred: lazyLoad calls presenter.loadData
 * only when the view is ready and the page is visible. It is triggered from both initView and the
 * visible hint, so the first load happens on whichever of the two comes last.
 */
package com.zalroren.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app724828.R;
import com.zalroren.shoppingguide.presenter.fragment.contract.PersonalPresenter;
import com.zalroren.shoppingguide.presenter.fragment.PersonalPresenterImpl;
import com.zalroren.shoppingguide.ui.fragment.view.ErrorView;
import com.zalroren.shoppingguide.ui.fragment.base.BaseFragment;

/**
 * @desc 个人
 */
public class IndexPersonalFragment extends BaseFragment implements View.OnClickListener, ErrorView {

    /**
     * Created in initPresenter, which the base calls before initView, so it is non-null by the
     * time lazyLoad can reach loadData.
     */
    private PersonalPresenter presenter;

    @Bind(R.id.linear_to_myorder)
    LinearLayout linearToMyorder;
    @Bind(R.id.linear_to_mycar)
    LinearLayout linearToMycar;
    @Bind(R.id.linear_to_logistics)
    LinearLayout linearToLogistics;
    @Bind(R.id.linear_to_after_sale)
    LinearLayout linearToAfterSale;
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;
    @Bind(R.id.linear_personal_clear_cache)
    LinearLayout linearPersonalClearCache;
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;
    @Bind(R.id.linear_personal_update)
    LinearLayout linearPersonalUpdate;
    @Bind(R.id.image_personal_top_logo)
    ImageView imagePersonalTopLogo;
    @Bind(R.id.tv_personal_cache_size)
    TextView tvPersonalCacheSize;
    @Bind(R.id.tv_personal_version_name)
    TextView tvPersonalVersionName;
    @Bind(R.id.linear_version_name)
    LinearLayout linearVersionName;

    /**
     * Returns false only for KEYCODE_BACK and true for any other key code.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return true;
    }

    /**
     * Stores text under the "tag" argument key; no method of this class reads that argument.
     */
    public static IndexPersonalFragment newInstance(String text) {
        Bundle args = new Bundle();
        args.putString("tag", text);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        // Example: the pager sends a visible hint before the view exists, so isViewCreated is
        // false and the call is skipped; initView later sets the flag and calls again, and the
        // data loads. Each later visible hint loads again, because the base calls this every time.
        if (isVisibleToUser && isViewCreated) {
            presenter.loadData();
        }
    }

    @Override
    protected void initView() {

        // Only these eleven rows get listeners; the logo, the two texts and the version row are
        // bound but not clickable.
        linearToMyorder.setOnClickListener(this);
        linearToMycar.setOnClickListener(this);
        linearToLogistics.setOnClickListener(this);
        linearToAfterSale.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linearPersonalClearCache.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdate.setOnClickListener(this);

        // Set before the call below so that lazyLoad can pass its view check; nothing in this
        // class resets it to false.
        isViewCreated = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new PersonalPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The ErrorView getters return this screen's own views.
     */
    @Override
    public TextView getCacheSizeText() {
        return tvPersonalCacheSize;
    }

    @Override
    public TextView getVersionNameText() {
        return tvPersonalVersionName;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the framework adds the returned view to the
        // container.
        rootView = inflater.inflate(R.layout.fragment_index_personal, container, false);
    }

    @Override
    public LinearLayout getVersionNameLayout() {
        return linearVersionName;
    }

    @Override
    public ImageView getTopLogoImage() {
        return imagePersonalTopLogo;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the bound fields, so after this the ErrorView getters return null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {
        // Ids without a case are ignored. The four shopping rows pass 3000x codes to
        // toShoppingPage, and the next four rows pass 2000x codes to toPersonalPage. Clear-cache,
        // share and update call presenter actions directly.
        switch (view.getId()) {
            case R.id.linear_to_myorder:
                presenter.toShoppingPage(30002);//跳转我的订单
                break;
            case R.id.linear_to_mycar:
                presenter.toShoppingPage(30001);//跳转购物车
                break;
            case R.id.linear_to_logistics:
                presenter.toShoppingPage(30003);//跳转物流
                break;
            case R.id.linear_to_after_sale:
                presenter.toShoppingPage(30004);//跳转售后
                break;
            case R.id.linear_personal_foot:
                presenter.toPersonalPage(20005);//跳转我的足迹
                break;
            case R.id.linear_personal_suggestion:
                presenter.toPersonalPage(20006);//跳转意见反馈
                break;
            case R.id.linear_personal_service:
                presenter.toPersonalPage(20007);//跳转在线客服
                break;
            case R.id.linear_personal_about_us:
                presenter.toPersonalPage(20008);//跳转关于我们
                break;
            case R.id.linear_personal_clear_cache:
                presenter.clearCache();
                break;
            case R.id.linear_personal_share:
                presenter.share();
                break;
            case R.id.linear_personal_update:
                presenter.checkUpdate();
                break;
        }
    }
}
