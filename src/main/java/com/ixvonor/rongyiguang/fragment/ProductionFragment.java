/*
 * Displays one production: its photos in an auto-cycling slider, its name and description, and a
 * short preview of its comments. Two controllers are created in onCreate, only when an id argument
 * is present, and load the detail and the comments. Detail results come back through this class's
 * own UiDisplayListener methods, and comments through the separate mCommentInfoDisplay listener.
 * The first load from onActivityCreated and every pull to refresh restart both loads, but only the
 * detail callbacks stop the spinner. The isCommentEmpty flag, set by the comment callbacks,
 * decides whether the list's "more" and "edit" actions do anything.
 */
package com.ixvonor.rongyiguang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.CommentAdapter;
import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.base.PullRefreshBaseFragment;
import com.ixvonor.rongyiguang.bean.Production;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.controller.comment.CommentController;
import com.ixvonor.rongyiguang.controller.production.ProductionDetailController;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.CommentModel;
import com.ixvonor.rongyiguang.model.ProductionDetailModel;
import com.ixvonor.rongyiguang.ui.CommentActivity;
import com.ixvonor.rongyiguang.ui.EditCommentActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.ixvonor.rongyiguang.view.CustomListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class ProductionFragment extends PullRefreshBaseFragment implements UiDisplayListener<ProductionDetailModel> {

    private static final String PARAM_ID = "id";
    private static final String PARAM_SHOP_ID = "shopId";
    @InjectView(R.id.slider)
    SliderLayout mSlider;
    @InjectView(R.id.tv_production_name)
    TextView mTvProductionName;
    @InjectView(R.id.tv_production_info)
    TextView mTvProductionInfo;
    @InjectView(R.id.tv_shop_mall)
    TextView mTvShopMall;
    @InjectView(R.id.comment_view)
    CustomListView mCommentView;

    private CommentAdapter mCommentAdapter;
    private ProductionDetailController mProductionDetailController;
    private CommentController mCommentController;

    private String mId;
    private String mShopId;
    private String mName;
    /**
     * Starts true, so until comments load with results the more action does nothing and the edit
     * action may open the editor.
     */
    private boolean isCommentEmpty = true;
    public ProductionFragment() {
        // Required empty public constructor
    }

    public static ProductionFragment newInstance(String id, String shopId) {
        ProductionFragment fragment = new ProductionFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_ID, id);
        args.putString(PARAM_SHOP_ID, shopId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mId = getArguments().getString(PARAM_ID);
            mShopId = getArguments().getString(PARAM_SHOP_ID);

            // Without a non-empty id neither controller is created. Both later uses, refresh and
            // destroy, check for null, so the page then simply stays empty.
            if (StringHelper.isNotEmpty(mId)) {
                mProductionDetailController = new ProductionDetailController(mId, this);
                mCommentController = new CommentController(mId, AppApiContact.productionsKey,
                        mCommentInfoDisplay);
                // Passes 3 as the per-page count for this preview.
                mCommentController.setPerCount(3);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load is started here, after the view exists, because the callbacks write into
        // the bound views.
        onRefreshStarted(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View getFragmentView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_production, null, false);
        ButterKnife.inject(this, view);
        // setUpViewComponent must run after inject, since it reads the bound shop link and comment
        // list.
        setUpViewComponent();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    private void setUpViewComponent() {
        // setGone receives false when a shop id was passed in and true otherwise, so the shop
        // link's visibility follows that argument.
        if (StringHelper.isNotEmpty(mShopId)) {
            ViewHelper.setGone(mTvShopMall, false);
        } else {
            ViewHelper.setGone(mTvShopMall, true);
        }

        setUpCommentView();
    }

    @Override
    public void onRefreshStarted(View view) {
        if (mProductionDetailController != null) {
            // Only the detail load drives the spinner; the comment refresh below neither starts
            // nor stops it.
            mPtrLayout.setRefreshing(true);
            mProductionDetailController.loadData();
        }

        if (mCommentController != null) {
            mCommentController.loadRefresh();
        }
    }

    @Override
    public void onSuccessDisplay(ProductionDetailModel data) {
        // The spinner is stopped before the result is checked, so a rejected response still ends
        // the refresh and leaves the previous content on screen.
        mPtrLayout.setRefreshing(false);
        mPtrLayout.setRefreshComplete();

        // A response counts only if it has meta with status 0 and a production; anything else is
        // ignored.
        if (data != null && data.getMeta() != null && data.getMeta().getStatus() == 0 && data.getProduction
                () != null) {
            mName = data.getProduction().getName();
            mTvProductionName.setText(mName);
            mTvProductionInfo.setText(data.getProduction().getDescription());
            if (data.getProduction().getPhotos() != null && data.getProduction().getPhotos().size() > 0) {
                setHeadView(data.getProduction().getPhotos());
            } else {
                // With no photos the slider is hidden; setHeadView makes it visible again on a
                // later result that has photos.
                ViewHelper.setGone(mSlider, true);
            }

        }
    }

    private void setHeadView(ArrayList<Production.Photo> list) {
        // The slider is sized to the screen width minus 16dp of margin, with three quarters of
        // that as its height, giving a 4:3 frame. For example, with a 1080 px screen and 48 px of
        // margin, the width is 1032 and the height is (int) 774.0 = 774.
        int screen = Utils.getScreenWidth(getActivity()) - Utils.dip2px(getActivity(), 16);
        // The slider's own layout holds its pager under this id.
        View sliderPager = mSlider.findViewById(R.id.daimajia_slider_viewpager);
        ViewGroup.LayoutParams params = sliderPager.getLayoutParams();
        params.width = screen;
        params.height = (int) (screen * 0.75);
        sliderPager.setLayoutParams(params);

        // This cast requires the slider's parent in the layout to be a LinearLayout; otherwise a
        // ClassCastException is thrown.
        LinearLayout.LayoutParams paramsLin = (LinearLayout.LayoutParams) mSlider.getLayoutParams();
        paramsLin.width = screen;
        paramsLin.height = (int) (screen * 0.75);
        mSlider.setLayoutParams(paramsLin);

        // Existing slides are cleared first so a refresh replaces the photos rather than appending
        // a second copy.
        mSlider.removeAllSliders();
        for (Production.Photo photo : list) {
            // One slide per photo, scaled to fit the 4:3 frame, with no description bar.
            DefaultSliderView sliderView = new DefaultSliderView(getActivity());
            sliderView.image(photo.getUrl()).setScaleType(BaseSliderView.ScaleType.Fit);
            mSlider.addSlider(sliderView);
        }
        mSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
        mSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mSlider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Visible);
        mSlider.setCustomAnimation(new DescriptionAnimation());
        // Slides cycle every 4000 ms. The slider is made visible last, after all its settings are
        // in place.
        mSlider.setDuration(4000);
        ViewHelper.setGone(mSlider, false);
    }

    @OnClick(R.id.tv_shop_mall)
    void onShowShop() {
        getActivity().finish();
    }

    @Override
    public void onFailDisplay() {
        // A failed detail load only ends the refresh; the screen keeps whatever it showed before.
        mPtrLayout.setRefreshing(false);
        mPtrLayout.setRefreshComplete();
    }

    private void setUpCommentView() {
        mCommentView.setOnMoreClickListener(new CustomListView.OnCustomListClickListener() {
            @Override
            public void onMore() {
                // The full list opens only when the last comment load had results and there is an
                // id. Its title is mName, which stays null until a detail has loaded.
                if (!isCommentEmpty && StringHelper.isNotEmpty(mId)) {
                    Intent intent = new Intent(getActivity(), CommentActivity.class);
                    intent.putExtra("id", mId);
                    intent.putExtra("type", AppApiContact.productionsKey);
                    intent.putExtra("title", mName);
                    startActivity(intent);
                }
            }

            @Override
            public void editComment() {
                // The editor is offered only while the preview is empty. Because of
                // short-circuiting, Utils.requireLogin is consulted only in that case, and the id
                // check comes after the login check.
                if (isCommentEmpty && Utils.requireLogin(getActivity())) {
                    if (StringHelper.isNotEmpty(mId)) {
                        Intent intent = new Intent(getActivity(), EditCommentActivity.class);
                        intent.putExtra("id", mId);
                        intent.putExtra("type", AppApiContact.productionsKey);
                        intent.putExtra("title", mName);
                        startActivity(intent);
                    }

                }
            }
        });

        mCommentAdapter = new CommentAdapter(getActivity());
        mCommentView.setAdapter(mCommentAdapter);
    }

    /**
     * As a field initializer, this listener already exists when onCreate runs, so it can be handed
     * to CommentController there.
     */
    private UiDisplayListener<CommentModel> mCommentInfoDisplay = new UiDisplayListener<CommentModel>() {
        @Override
        public void onSuccessDisplay(CommentModel data) {
            // Non-empty results mark the comments as present. An empty or missing result, like a
            // failure, shows the empty state and sets the flag back to true.
            if (data != null && data.getResult() != null && data.getResult().size() > 0) {
                mCommentView.showEmpty(false);

                // The title is rewritten only when the total is positive; otherwise the previous
                // title stays.
                if (data.getMeta().getTotalCount() > 0) {
                    String title = String.format(getString(R.string.title_comments), data.getMeta().getTotalCount());
                    SpannableStringBuilder comment = new SpannableStringBuilder(title);

                    // Colors from offset 4 up to two characters short of the end; for example, a
                    // 10-character title colors offsets 4 through 7.
                    comment.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.score_tips_text)), 4,
                            title.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mCommentView.setTitle(comment);
                }

                mCommentAdapter.setListData(data.getResult());
                mCommentAdapter.notifyDataSetChanged();
                isCommentEmpty = false;
            } else {
                isCommentEmpty = true;
                mCommentView.showEmpty(true);
            }
        }

        @Override
        public void onFailDisplay() {
            isCommentEmpty = true;
            mCommentView.showEmpty(true);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Hands each controller a null listener, replacing this fragment and mCommentInfoDisplay
        // as the receivers of their results.
        if (mProductionDetailController != null) {
            mProductionDetailController.setUiDisplayListener(null);
        }

        if (mCommentController != null) {
            mCommentController.setUiDisplayListener(null);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "-->onResume");
        MobclickAgent.onPageStart("ProductionFragment");
    }
    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "-->onPause");
        MobclickAgent.onPageEnd("ProductionFragment");
    }
}
