/*
 * Shows a commodity's evaluations as a comment count, a favorable-rate text and a LinearLayout of
 * rows. Each row has an avatar, name, date, text, a spec line, a type label with an icon, and a
 * strip of tappable picture thumbnails. The constructor binds the views and at once shows the
 * empty state, which also sets the count to 0 and the rate to "0%". setComments then either
 * rebuilds the rows or goes back to that state. The count and rate are set separately by the
 * caller and are not derived from the list. Clicks on the empty text and the "more" view go to an
 * optional OnCommentViewListener.
 */
package com.ixvonor.rongyiguang.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.CommodityEvaluate;
import com.ixvonor.rongyiguang.ui.PictureDetail2Activity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * 商品的评论视图
 */
public class CommodityCommentsView extends FrameLayout{

    TextView mTvCommentCount;
    TextView mTvFavorableRate;
    LinearLayout mLlComments;
    /**
     * Loaded once in init and shared by the type label of every row, instead of loaded per row.
     */
    private Drawable praiseIcon;
    private Drawable mediumIcon;
    private Drawable badIcon;

    /**
     * Optional; both click paths check it for null at click time.
     */
    OnCommentViewListener listener;

    public CommodityCommentsView(Context context) {
        this(context, null);
    }

    public CommodityCommentsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommodityCommentsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init must come first, because showEmptyState uses mLlComments and the two text fields
        // bound there.
        init();
        // 默认显示空评论
        showEmptyState();
    }

    private void init() {
        // Passing this as parent with attachToRoot false builds FrameLayout params for the root
        // before addView.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.commodity_comments_view, this, false);
        ButterKnife.inject(this, view);
        addView(view);

        praiseIcon = getContext().getResources().getDrawable(R.drawable.ic_praise);
        mediumIcon = getContext().getResources().getDrawable(R.drawable.ic_medium);
        badIcon = getContext().getResources().getDrawable(R.drawable.ic_bad);
    }

    public void setComments(ArrayList<CommodityEvaluate> comments){
        if(comments != null && comments.size() > 0){
            // The empty-state view or old rows are removed first, so each call replaces the list.
            mLlComments.removeAllViews();
            for(CommodityEvaluate comment : comments){
                View view = LayoutInflater.from(getContext()).inflate(R.layout.commodity_evaluate_item, null, false);
                ImageView ivAvatar = (ImageView)view.findViewById(R.id.iv_logo);
                TextView tvName = (TextView)view.findViewById(R.id.tv_name);
                TextView tvTime = (TextView)view.findViewById(R.id.tv_date);
                TextView tvContent = (TextView)view.findViewById(R.id.tv_commodity_comment_content);
                TextView tvSpec = (TextView)view.findViewById(R.id.tv_commodity_comment_spec);
                TextView tvType = (TextView)view.findViewById(R.id.tv_commodity_comment_type);
                LinearLayout llPictures = (LinearLayout)view.findViewById(R.id.ll_commodity_comment_pictures);

                // A URL that fails isNotEmpty sets the default drawable directly; otherwise
                // Picasso uses that drawable as placeholder and on error.
                if(StringHelper.isNotEmpty(comment.userAvatar)){
                    Picasso.with(getContext()).load(comment.userAvatar).placeholder(R.drawable.ic_default_avatar).error(R.drawable.ic_default_avatar).into(ivAvatar);
                }else{
                    ivAvatar.setImageResource(R.drawable.ic_default_avatar);
                }
                if(StringHelper.isNotEmpty(comment.userName)){
                    tvName.setText(comment.userName);
                }else{
                    tvName.setText(getContext().getString(R.string.comments_no_user));
                }
                if(StringHelper.isNotEmpty(comment.createdTime)){
                    tvTime.setText(comment.createdTime);
                }
                // Unlike the date, which stays as inflated, empty content gets a fixed placeholder
                // text.
                if(StringHelper.isNotEmpty(comment.content)){
                    tvContent.setText(comment.content);
                }else{
                    tvContent.setText("暂无评价");
                }
                // The format resource receives purchaseTime first and the joined spec names
                // second, so its placeholders must follow that order.
                tvSpec.setText(String.format(getContext().getString(R.string.evaluate_spec_format), comment.purchaseTime, comment.getCommoditySpecNames()));
                // Type 1 shows praise and 2 medium; 3 and any other value, 0 included, fall
                // through to the bad label and icon.
                switch (comment.type){
                    case 1:
                        tvType.setText(getContext().getString(R.string.comment_praise));
                        tvType.setCompoundDrawablesWithIntrinsicBounds(praiseIcon, null, null, null);
                        break;
                    case 2:
                        tvType.setText(getContext().getString(R.string.comment_medium));
                        tvType.setCompoundDrawablesWithIntrinsicBounds(mediumIcon, null, null, null);
                        break;
                    case 3:
                    default:
                        tvType.setText(getContext().getString(R.string.comment_bad));
                        tvType.setCompoundDrawablesWithIntrinsicBounds(badIcon, null, null, null);
                        break;
                }
                llPictures.removeAllViews();
                // A null or empty picture array leaves the strip with no children.
                if(comment.commodityPictures != null && comment.commodityPictures.length > 0){
                    // 每张图像的宽度
                    int imageWidth = (Utils.getScreenWidth(getContext()) - Utils.dip2px(getContext(), 70))/3;
                    // 左右及中间留出的空隙宽度
                    int marginSize = Utils.dip2px(getContext(), 5);
                    // Size and margin are computed once per comment, outside the loop; e.g. if
                    // getScreenWidth returns 1080 and dip2px(70) returns 210, each thumbnail is
                    // (1080 - 210) / 3 = 290 px square, with integer division dropping any
                    // remainder.
                    for(String picture : comment.commodityPictures){
                        ImageView ivPic = (ImageView)LayoutInflater.from(getContext()).inflate(R.layout.commodity_evaluate_item_pic, null, false);
                        // An empty URL still adds a thumbnail showing the card drawable, but its
                        // click does nothing because its tag is empty.
                        if(StringHelper.isNotEmpty(picture)){
                            Picasso.with(getContext()).load(picture).placeholder(R.drawable.ic_pure_card).error(R.drawable.ic_pure_card).into(ivPic);
                        }else{
                            ivPic.setImageResource(R.drawable.ic_pure_card);
                        }
                        // The URL is stored as the view's tag so the shared listener can read it
                        // back from whichever thumbnail was tapped.
                        ivPic.setTag(picture);
                        ivPic.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A null tag becomes an empty string so isNotEmpty always gets a
                                // String and the click is ignored.
                                String picTag = v.getTag() == null ? "" : v.getTag().toString();
                                if(StringHelper.isNotEmpty(picTag)){
                                    // The full-size view receives the URL under the "url" extra;
                                    // the view's context must be able to start an activity without
                                    // FLAG_ACTIVITY_NEW_TASK, as an Activity context can.
                                    Intent intent = new Intent(getContext(), PictureDetail2Activity.class);
                                    intent.putExtra("url", picTag);
                                    getContext().startActivity(intent);
                                }
                            }
                        });
                        // Square params with the margin on all four sides, so neighbouring
                        // thumbnails end up two margins apart, e.g. 2 × 15 = 30 px if dip2px(5)
                        // returns 15.
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(imageWidth, imageWidth);
                        lp.setMargins(marginSize, marginSize, marginSize, marginSize);
                        lp.gravity = Gravity.CENTER_VERTICAL;
                        llPictures.addView(ivPic, lp);
                    }
                }
                // Each row is added with explicit match-parent width and wrap-content height
                // instead of the container's default params.
                mLlComments.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }else{
            // A null and an empty list both end here, which also resets the count and rate to
            // zero, overwriting any values set before this call.
            showEmptyState();
        }
    }

    /**
     * 显示空评价视图
     */
    private void showEmptyState(){
        // Clears existing rows so the empty view ends up as the container's only child.
        mLlComments.removeAllViews();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.comments_empty_layout, null, false);
        TextView commentEmptyView =  (TextView)view.findViewById(R.id.tv_comments_empty);
        // The listener field is read when the click happens, so a listener set after construction
        // still gets onEmptyClick from the view built in the constructor.
        commentEmptyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != listener){
                    listener.onEmptyClick();
                }
            }
        });
        mLlComments.addView(view);

        // 先显示为空值
        setCommentCount(0);
        setFavorableRate("0%");
    }

    public void setOnCommentViewListener(OnCommentViewListener listener){
        this.listener = listener;
    }

    /**
     * 设置商品的评论数
     */
    public void setCommentCount(int count){
        // The format receives one int, so its placeholder must accept an integer, such as %d or
        // %s; e.g. count 12 replaces that placeholder with 12.
        mTvCommentCount.setText(String.format(getContext().getString(R.string.commodity_evaluate_text_format), count));
    }

    /**
     * 设置好评率，传入的是"百分比"
     */
    public void setFavorableRate(String rate){
        // rate is inserted as given, so "95%" shows unchanged; the placeholder must accept a
        // String, since String.format throws if %d receives one.
        mTvFavorableRate.setText(String.format(getContext().getString(R.string.favorable_rate_format), rate));
    }

    /**
     * Called from the injector's debounced click on the "more" view; it does nothing without a
     * listener.
     */
    void onMoreComments(){
        if(listener != null){
            listener.onMoreClick();
        }
    }

    /**
     * Callbacks for the "more" view and the empty-state text.
     */
    public interface OnCommentViewListener {
        public void onMoreClick();

        public void onEmptyClick();
    }
}
