/*
 * Loads a mall's brand list through the v4 API and renders it into a CustomGridView, whose adapter
 * is created once in the constructor. loadData sends the id plus the page and per values fixed at
 * construction. Success goes to updateUiDisplay and failure to onFailDisplay. The grid is shown
 * only for a status-0 response with a non-empty result list, and is hidden otherwise.
 */
package com.ixvonor.rongyiguang.controller;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.BrandsGridViewAdapter;
import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.model.BrandModel;
import com.ixvonor.rongyiguang.view.CustomGridView;

import java.util.HashMap;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class BrandController extends AbstractHttpController<BrandModel> {
    private final CustomGridView mBrandView;
    private final Context mContext;
    private BrandsGridViewAdapter mAdapter;

    //接口所需参数
    private final String mId;
    /**
     * Filled once in the constructor and never changed afterwards, so every loadData call asks for
     * the same page and page size.
     */
    private HashMap<String, String> mParams = new HashMap<String, String>();

    public BrandController(Context context, CustomGridView brandView, String id, int per, int page) {
        this.mBrandView = brandView;
        this.mContext = context;
        this.mId = id;

        // Numbers are sent as strings; for example, page 1 and per 8 become "1" and "8".
        mParams.put("page", "" + page);
        mParams.put("per", "" + per);

        // The adapter must exist before any response arrives, because updateUiDisplay uses
        // mAdapter without a null check.
        setUpView();
    }

    private void setUpView() {
        mBrandView.setOnMoreClickListener(new CustomGridView.OnMoreClickListener() {
            @Override
            public void onMore() {

            }
        });
        mAdapter = new BrandsGridViewAdapter(mContext, ImageLoader.getInstance());
        mBrandView.setAdapter(mAdapter);
    }

    @Override
    public void updateUiDisplay(BrandModel model) {
        // All five conditions must hold. A null model, missing meta, non-zero status or empty
        // result hides the grid instead.
        if (model != null && model.getMeta() != null && model.getMeta().getStatus() == 0 && model.getResult() != null && model.getResult().size() > 0) {
            mBrandView.setVisibility(View.VISIBLE);
            // The title is replaced only when the total count is positive; otherwise the grid
            // keeps whatever title it already had.
            if(model.getMeta().getTotalCount()>0){//有品牌,显示品牌数量
               String brand = String.format(mContext.getString(R.string.title_mall_brand),model.getMeta().getTotalCount());
               SpannableStringBuilder brandStyle = new SpannableStringBuilder(brand);

                // Colors from index 6 up to two characters before the end. For example, a
                // formatted title of length 12 gets indexes 6 through 9 colored, since the end
                // index 10 is exclusive.
                brandStyle.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.score_tips_text)), 6, brand.length()-2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mBrandView.setTitle(brandStyle);
            }
            mAdapter.setListData(model.getResult());
            mAdapter.notifyDataSetChanged();
        } else {
            // Hiding the grid on any unusable response keeps an empty brand section from showing.
            mBrandView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailDisplay() {
        // A network failure hides the grid the same way an empty result does.
        mBrandView.setVisibility(View.GONE);
    }

    @Override
    public void loadData() {
        AppApplication.getAppApiService().getMallBrands(AppApiContact.API_VERSION_V4, mId, mParams, new HttpBaseCallBack<BrandModel>() {
            @Override
            public void success(BrandModel model, Response response) {
                super.success(model, response);
                updateUiDisplay(model);
            }

            @Override
            public void failure(RetrofitError error) {
                super.failure(error);
                onFailDisplay();
            }
        });
    }

}
