/*
 * A FrameLayout list item for one live broadcast. It inflates its layout, fills it from a
 * MallLiveDetail in bindDetail, and lets the user follow or unfollow the broadcast's buyer. A tap
 * on the follow icon, or a call to toggleAttention, sends an add or cancel request through a
 * controller created on first use, while a progress dialog shows. The matching listener then
 * clears requesting, updates isAttention and the icon, and posts "userAddBuyerAction" on the
 * EventBus. The requesting flag keeps at most one request in flight. The context must be an
 * Activity, because the constructors cast it.
 */
package com.ixvonor.rongyiguang.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.MallLiveDetail;
import com.ixvonor.rongyiguang.model.BaseMetaModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.buyer.AddAttentionBuyerController;
import com.ixvonor.rongyiguang.network.controller.buyer.CancelAttentionBuyerController;
import com.ixvonor.rongyiguang.ui.BuyerDetailActivity;
import com.ixvonor.rongyiguang.ui.LiveDetailActivity;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 直播列表条目详情
 */
public class MallLiveView extends FrameLayout {

    /**
     * These view fields are assigned by ButterKnife in the three-argument constructor and are null
     * before that.
     */
    CircleImageView headImageView;
    TextView nameView;
    RatingBar starBar;
    TextView fansView;
    TextView liveCountView;
    TextView commodityCountView;
    ImageView attentionIcon;
    LinearLayout buyerInfoLayout;

    TextView liveTitleView;
    TextView addressView;
    View nullView;
    TextView distanceView;
    TextView statusView;
    TextView brandNameView;
    LinearLayout commodityContainer;
    LinearLayout liveDetailLayout;

    /**
     * Both controllers are created the first time a request of their kind is sent and reused
     * afterwards.
     */
    private CancelAttentionBuyerController cancelAttentionController;
    private AddAttentionBuyerController addAttentionController;
    Activity activity;
    /**
     * Copied from detail.bullId on each bind; a follow request is only sent when this is
     * non-empty.
     */
    String buyerId;
    /**
     * True from the moment a request is sent until its listener reports success or failure; taps
     * in between are ignored.
     */
    boolean requesting = false;
    /**
     * Whether the buyer is currently followed. It is set from ifAttention on bind and from each
     * successful response, and it decides whether a tap adds or cancels.
     */
    boolean isAttention = false;
    boolean executeAttentionBuyer = false;

    public MallLiveView(Context context) {
        this(context, null);
        activity = (Activity) context;
    }

    public MallLiveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MallLiveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The inflated layout is attached to this frame. Injection must happen before bindDetail
        // touches any view field.
        ButterKnife.inject(this, LayoutInflater.from(context).inflate(R.layout.item_mall_live_list, this, true));
        activity = (Activity) context;
    }

    public void bindDetail(final MallLiveDetail detail) {
        if(detail != null) {
            buyerId = detail.bullId;
            if(StringHelper.isNotEmpty(detail.bullLogo)) {
                // Picasso shows live_logo_error while loading and when loading fails; without a
                // logo URL that image is set directly.
                Picasso.with(activity).load(detail.bullLogo).error(R.drawable.live_logo_error)
                        .placeholder(R.drawable.live_logo_error)
                        .into(headImageView);
            } else {
                headImageView.setImageResource(R.drawable.live_logo_error);
            }
            nameView.setText(detail.bullNickName);

            float baseDiff = 20f;
            float baseValue = 1.0f;
            // Grades at or below 1e-5 show zero progress. Other grades fall into steps of 20
            // starting at 1: grade 45 gives (45 − 1) / 20 = 2.2, truncated to 2, plus 1 = 3. Grade
            // 0.5 gives −0.025, truncated to 0, so progress 1.
            if(detail.bullGrade <= 1e-5) {
                starBar.setProgress(0);
            } else {
                int stageValue = (int) ((detail.bullGrade - baseValue) / baseDiff) ;
                int progress = stageValue + 1;
                starBar.setProgress(progress);
            }

            // Each count goes through its format string only when non-empty. Otherwise the text is
            // cleared so a value from an earlier bind does not linger.
            if(StringHelper.isNotEmpty(detail.bullFansNum)) {
                fansView.setText(String.format(activity.getResources().getString(R.string.fans_count_format), detail.bullFansNum));
            } else {
                fansView.setText("");
            }

            if(StringHelper.isNotEmpty(detail.liveCount)) {
                liveCountView.setText(String.format(activity.getResources().getString(R.string.live_count_format), detail.liveCount));
            } else {
                liveCountView.setText("");
            }

            if(StringHelper.isNotEmpty(detail.commodityCount)) {
                commodityCountView.setText(String.format(activity.getResources().getString(R.string.commodity_count_format), detail.commodityCount));
            } else {
                commodityCountView.setText("");
            }
            // "0" means not followed and "1" means followed. Any other value, or an empty one,
            // leaves isAttention and the icon as an earlier bind set them.
            if(StringHelper.isNotEmpty(detail.ifAttention)) {
                if("0".equals(detail.ifAttention)) {
                    isAttention = false;
                    attentionIcon.setImageResource(R.drawable.live_attention_focus);
                } else if("1".equals(detail.ifAttention)) {
                    isAttention = true;
                    attentionIcon.setImageResource(R.drawable.live_attention_normal);
                }
            }

            liveTitleView.setText(detail.liveName);
            addressView.setText(detail.liveAddress);
            distanceView.setText(detail.distance);

            // Names are joined with a comma after each one, and the last comma is then cut: {"A",
            // "B"} becomes "A,B".
            if(detail.brandNames != null && detail.brandNames.length > 0) {
                String names = "";
                for(String name : detail.brandNames) {
                    names += name + ",";
                }
                if(names.contains(",")) {
                    names = names.substring(0, names.length() - 1);
                }
                brandNameView.setText(names);
            } else {
                brandNameView.setText("");
            }


            // "0" and "1" each get their own tag background, text and color. Any other non-empty
            // value is shown as ended, and an empty status leaves the tag as an earlier bind set
            // it.
            if(StringHelper.isNotEmpty(detail.status)) {
                if("0".equals(detail.status)) {
                    statusView.setBackgroundResource(R.drawable.live_tag_living_bg);
                    statusView.setText(R.string.live_status_not_started);
                    statusView.setTextColor(activity.getResources().getColor(R.color.accent_red));
                } else if("1".equals(detail.status)) {
                    statusView.setBackgroundResource(R.drawable.live_tag_preview_bg);
                    statusView.setText(R.string.live_status_living);
                    statusView.setTextColor(activity.getResources().getColor(R.color.live_status_preview));
                } else {
                    statusView.setBackgroundResource(R.drawable.live_tag_replay_bg);
                    statusView.setText(R.string.status_ended);
                    statusView.setTextColor(activity.getResources().getColor(R.color.text_gray));
                }
            }

            // Pictures from an earlier bind are removed first so they do not pile up; at most the
            // first three commodities are shown.
            commodityContainer.removeAllViews();
            if(detail.commodityList != null && detail.commodityList.size() > 0) {
                commodityContainer.setVisibility(VISIBLE);
                int count = detail.commodityList.size();
                if(count > 3) {
                    count = 3;
                }
                for(int i = 0; i < count; i++) {
                    ImageView imageView = (ImageView) LayoutInflater.from(activity)
                            .inflate(R.layout.item_evaluate_picture, null, false);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    if(StringHelper.isNotEmpty(detail.commodityList.get(i).commodityPic)) {
                        Picasso.with(activity).load(detail.commodityList.get(i).commodityPic)
                                .placeholder(R.drawable.activity_placeholder)
                                .error(R.drawable.activity_placeholder)
                                .into(imageView);
                    } else {
                        imageView.setImageResource(R.drawable.activity_placeholder);
                    }

                    final int screenWidth = Utils.getScreenWidth(activity);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    if(lp == null) {
                        lp = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        );
                    }
                    // Each picture is a square of one third of the screen width minus dip2px(48).
                    // If dip2px(48) returns 144 on a 1080px screen, each side is (1080 − 144) / 3
                    // = 312px.
                    lp.width = (screenWidth - Utils.dip2px(activity, 48f)) / 3;
                    lp.height = lp.width;
                    // The horizontal margins go through dip2px, while the vertical margins of 8
                    // are passed as raw pixels.
                    lp.setMargins(Utils.dip2px(activity, 5f), 8, Utils.dip2px(activity, 5f), 8);
                    lp.gravity = Gravity.CENTER_VERTICAL;
                    imageView.setLayoutParams(lp);
                    commodityContainer.addView(imageView);
                }
            } else {
                commodityContainer.setVisibility(GONE);
            }

            // Each bind replaces all three click listeners, so they act on the latest detail. The
            // two navigation listeners capture the detail object itself.
            attentionIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set only by a tap while logged out, so the "refreshHomeData" event after login
                    // repeats the tap once; toggleAttention clears it.
                    executeAttentionBuyer = !Utils.isLoggedIn();
                    // Nothing is sent unless Utils.requireLogin returns true and a buyer id is
                    // bound.
                    if(Utils.requireLogin(activity)) {
                        if(StringHelper.isNotEmpty(buyerId)) {
                            if(isAttention) {
                                // A second tap while a request is pending returns here, so each
                                // view has at most one add or cancel in flight.
                                if(requesting) {
                                    return;
                                }
                                requesting = true;
                                cancelAttention();
                            } else {
                                if(requesting) {
                                    return;
                                }
                                requesting = true;
                                addAttention();
                            }
                        }
                    }
                }
            });

            liveDetailLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the live detail screen with the extras "id" (the live id) and
                    // "bullId".
                    Intent intent = new Intent(activity, LiveDetailActivity.class);
                    intent.putExtra("id", detail.liveId);
                    intent.putExtra("bullId", detail.bullId);
                    activity.startActivity(intent);
                }
            });

            buyerInfoLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the buyer detail screen; here the "id" extra carries the buyer's
                    // bullId, not the live id.
                    Intent intent = new Intent(activity, BuyerDetailActivity.class);
                    intent.putExtra("id", detail.bullId);
                    activity.startActivity(intent);
                }
            });
        }
    }


    /**
     * Same as tapping the follow icon, except executeAttentionBuyer is cleared.
     */
    public void toggleAttention() {
        executeAttentionBuyer = false;
        // Uses the same login, buyer id and requesting checks as the icon's click handler, so a
        // call while a request is pending does nothing.
        if(Utils.requireLogin(activity)) {
            if(StringHelper.isNotEmpty(buyerId)) {
                if(isAttention) {
                    if(requesting) {
                        return;
                    }
                    requesting = true;
                    cancelAttention();
                } else {
                    if(requesting) {
                        return;
                    }
                    requesting = true;
                    addAttention();
                }
            }
        }
    }

    /**
     * Handles the result of a cancel request. Both callbacks clear requesting and dismiss the
     * progress dialog first, so the icon can be tapped again even after a failure.
     */
    private UiDisplayListener<BaseMetaModel> cancelAttentionListener =
            new UiDisplayListener<BaseMetaModel>() {
                @Override
                public void onDataLoaded(BaseMetaModel childrenListBaseModel) {
                    handleResponse(childrenListBaseModel);
                }

                @Override
                public void onLoadFailed() {
                    requesting = false;
                    ProgressDialogHelper.dismissCurrent();
                    ToastHelper.show(activity, R.string.request_failed_default);
                }

                public void handleResponse(BaseMetaModel meta) {
                    requesting = false;
                    ProgressDialogHelper.dismissCurrent();
                    // A null response or missing meta only ends the busy state, with no message.
                    // errno 0 means success; any other errno shows the server message or a default
                    // text.
                    if(meta != null && meta.meta != null) {
                        if(0 == meta.meta.errno) {
                            isAttention = false;
                            attentionIcon.setImageResource(R.drawable.live_attention_add);
                            ToastHelper.show(activity, R.string.attention_canceled);
                            // The add listener posts the same event string, so subscribers cannot
                            // tell an add from a cancel by the event alone.
                            EventBus.getDefault().post("userAddBuyerAction");
                        } else {
                            if(StringHelper.isNotEmpty(meta.meta.msg)) {
                                ToastHelper.show(activity, meta.meta.msg);
                            } else {
                                ToastHelper.show(activity, R.string.request_failed_default);
                            }
                        }
                    }
                }
            };

    /**
     * Mirrors the cancel listener; on success it marks the buyer as followed and shows the
     * live_attention_added icon.
     */
    private UiDisplayListener<BaseMetaModel> addAttentionListener =
            new UiDisplayListener<BaseMetaModel>() {
                @Override
                public void onDataLoaded(BaseMetaModel childrenListBaseModel) {
                    handleResponse(childrenListBaseModel);
                }

                @Override
                public void onLoadFailed() {
                    requesting = false;
                    ProgressDialogHelper.dismissCurrent();
                    ToastHelper.show(activity, R.string.request_failed_default);
                }

                public void handleResponse(BaseMetaModel meta) {
                    requesting = false;
                    ProgressDialogHelper.dismissCurrent();
                    if(meta != null && meta.meta != null) {
                        if(0 == meta.meta.errno) {
                            isAttention = true;
                            attentionIcon.setImageResource(R.drawable.live_attention_added);
                            ToastHelper.show(activity, R.string.attention_added);
                            EventBus.getDefault().post("userAddBuyerAction");
                        } else {
                            if(StringHelper.isNotEmpty(meta.meta.msg)) {
                                ToastHelper.show(activity, meta.meta.msg);
                            } else {
                                ToastHelper.show(activity, R.string.request_failed_default);
                            }
                        }
                    }
                }
            };

    /**
     * Owners read this flag to decide whether to repeat a tap made while logged out by calling
     * toggleAttention.
     */
    public boolean getExecuteAttentionBuyer() {
        return executeAttentionBuyer;
    }

    /**
     * Does not check requesting itself; callers set it first. The dialog shown here is dismissed
     * by whichever listener callback runs.
     */
    final void cancelAttention() {
        if(cancelAttentionController == null) {
            cancelAttentionController = new CancelAttentionBuyerController(cancelAttentionListener);
        }
        ProgressDialogHelper.showDefault(activity);
        cancelAttentionController.requestCancelAttention(buyerId);
    }

    /**
     * Same pattern as cancelAttention, using the add controller and its listener.
     */
    final void addAttention() {
        if(addAttentionController == null) {
            addAttentionController = new AddAttentionBuyerController(addAttentionListener);
        }
        ProgressDialogHelper.showDefault(activity);
        addAttentionController.requestAddAttention(buyerId);
    }

    /**
     * Passes null to setListener on each controller that has been created; a controller never
     * created is still null and is skipped.
     */
    public void onDestroy() {
        if(addAttentionController != null) {
            addAttentionController.setListener(null);
        }

        if(cancelAttentionController != null) {
            cancelAttentionController.setListener(null);
        }
    }
}
