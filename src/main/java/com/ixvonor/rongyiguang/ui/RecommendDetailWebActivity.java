/*
 * Shows a recommended article in a web fragment, with menu actions to favourite, share and comment
 * on it. The article comes either from a parcelable extra or, when an id extra is given, from a
 * network load whose result replaces it. Once an article is known, initData sets the title and
 * count and starts a favourite check, whose answer updates the menu. isFav holds the current state
 * and wasFav the state loaded with the article or last reported by that check. Their difference
 * drives the shown count and a local broadcast sent when the screen is destroyed.
 */
package com.ixvonor.rongyiguang.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Menu;
import android.view.MenuItem;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.bean.Recommend;
import com.ixvonor.rongyiguang.fragment.recommend.RecommendDetailWebFragment;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.model.RecommendModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.collection.FavRecommendController;
import com.ixvonor.rongyiguang.network.controller.recommend.GetArticleInfoController;
import com.ixvonor.rongyiguang.param.ShareParam;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.ShareDialogView;
import com.umeng.analytics.MobclickAgent;

public class RecommendDetailWebActivity extends BaseActionBarActivity implements UiDisplayListener<DefaultModel> {

    //推荐对象
    Recommend recommend;
    //收藏
    private MenuItem favMenuItem;
    //收藏控制器
    private FavRecommendController favController;
    //控制器
    private GetArticleInfoController articleController;
    //收藏总数
    private int totalCount;

    //加载最新的详情表单
    private UiDisplayListener<RecommendModel> articleListener = new UiDisplayListener<RecommendModel>() {

        @Override
        public void onDataLoaded(RecommendModel data) {
            onArticleLoaded(data);
        }

        public void onArticleLoaded(RecommendModel data) {
            // Only a status of 0 with at least one item is used, and the first item becomes the
            // article; any other response is ignored without feedback.
            if (data != null && data.meta.status == 0 && data.result != null && data.result.size() > 0) {
                recommend = data.result.get(0);
                // initData is run again here so the title, count and favourite check follow the
                // loaded article.
                initData();
                // A fragment restored with saved state is kept instead of adding a second one.
                if (getSupportFragmentManager().findFragmentById(R.id.mFrameWebLayout) == null) {
                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.mFrameWebLayout, RecommendDetailWebFragment.newInstance(recommend))
                            .commitAllowingStateLoss();
                }
            }
        }

        @Override
        public void onLoadFailed() {

        }
    };

    //是否收藏
    boolean isFav, wasFav;
    private UiDisplayListener<DefaultModel> favListener = new UiDisplayListener<DefaultModel>() {

        @Override
        public void onDataLoaded(DefaultModel data) {
            onFavToggled(data);
        }

        public void onFavToggled(DefaultModel data) {
            if (data != null && data.meta != null && data.meta.status == 0) {
                // Only a result of "1" counts as favourited. Both flags take the answer, so right
                // after the check the shown count neither adds nor removes one.
                wasFav = isFav = "1".equals(data.result);
                updateFavMenu(isFav);
            }
        }

        @Override
        public void onLoadFailed() {

        }
    };
    //加载详情的webview
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_base);
        // The class loader is set before reading the extra so the Recommend parcel can be
        // unmarshalled.
        getIntent().setExtrasClassLoader(Recommend.class.getClassLoader());
        recommend = getIntent().getParcelableExtra("data");
        //id
        String itemId = getIntent().getStringExtra("id");
        //加载web详情
        if (StringHelper.isNotEmpty(itemId)) {
            //通过id加载推荐的信息
            loadArticle(itemId);
        } else if (savedInstanceState == null && recommend != null) {
            // Without an id the extra is shown directly. This is skipped when state was saved,
            // because the restored fragment is still in the container and adding another would
            // duplicate it.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.mFrameWebLayout, RecommendDetailWebFragment.newInstance(recommend))
                    .commit();
        }

        // When an id was given, this runs on whatever the extra held, before the load returns.
        initData();
    }

    //加载的数据
    final void initData() {
        if (recommend != null) {
            isFav = recommend.isFav;
            wasFav = isFav;
            totalCount = recommend.totalCount;
            if (StringHelper.isNotEmpty(recommend.category)) {
                setTitle(recommend.category);
            } else {
                setTitle(R.string.recommend_detail_title);
            }

            // The controller is built once, with the first article's id and this activity as a
            // listener; later calls only reattach favListener and repeat the check.
            if (favController == null) {
                favController = new FavRecommendController(String.valueOf(recommend.id), this);
            }
            favController.setFavListener(favListener);

            favController.checkRecommendFav(String.valueOf(recommend.id));
        }
    }

    private void loadArticle(String itemId) {
        if (articleController == null) {
            articleController = new GetArticleInfoController(articleListener);
        }
        // itemId is set before reload so the request fetches this article; the result arrives at
        // articleListener.
        articleController.itemId = itemId;
        articleController.reload();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_recommend_detail_web, menu);
        // favMenuItem stays null until the menu exists, so earlier updateFavMenu calls do nothing;
        // the call below applies the state already known.
        favMenuItem = menu.findItem(R.id.mActionFav);
        favMenuItem.setVisible(false);
        updateFavMenu(isFav);
        return true;
    }

    /**
     * 更新菜单中的 收藏数量
     */
    final void updateFavMenu(boolean isFavOperation) {
        if (favMenuItem != null) {
            // Example with totalCount 10: favourited both before and now shows 10, newly
            // favourited shows 11, unfavourited after being favourited shows 9, and never
            // favourited shows 10. A count of 0 or less always shows 0.
            if (isFavOperation) {
                if (wasFav) {
                    favMenuItem.setTitle((totalCount) + ""); // 原本已收藏，总数已包含自己
                } else {
                    favMenuItem.setTitle((totalCount + 1) + ""); // 原本未收藏，新收藏后总数+1
                }
                favMenuItem.setIcon(R.drawable.collection_collected_icon);
            } else {
                if (wasFav) {
                    favMenuItem.setTitle(totalCount > 0 ? (totalCount - 1 + "") : 0 + ""); // 原本已收藏，取消后总数-1
                } else {
                    favMenuItem.setTitle(totalCount > 0 ? (totalCount + "") : 0 + ""); // 原本未收藏，显示原总数
                }
                favMenuItem.setIcon(R.drawable.menu_fav_on);
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.mActionFav) {// 收藏
            toggleFav();
        } else if (id == R.id.mActionShare) {// 分享
            share();
        } else if (id == R.id.mActionComment) {//评论

            openComment();
        } else {
            // 其他菜单项交给父类处理
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * 打开评论页面
     */
    private void openComment() {
        // The comment editor opens only when the login check passes and an article is loaded; it
        // receives the article's id, the articles key as its type, and the title.
        if (Utils.requireLoginForClass(null, this)) {
            if (recommend != null) {
                Intent commentIntent = new Intent(this, EditCommentActivity.class);
                commentIntent.putExtra("id", String.valueOf(recommend.id));
                commentIntent.putExtra("type", AppApiContact.articlesKey);
                commentIntent.putExtra("title", recommend.title);
                startActivity(commentIntent);
            }
        }
    }

    //分享参数
    private ShareParam shareParam;
    //分享对话
    private ShareDialogView shareDialog;

    /**
     * 收藏
     */
    private void toggleFav() {
        if (Utils.requireLoginForClass(null, this)) {
            if (favController != null) {
                // The current isFav is passed along; before initData has an article the controller
                // is null and the tap does nothing.
                favController.toggleRecommendFav(isFav);
            }
        }
    }

    /**
     * 分享
     */
    private void share() {
        if (recommend != null) {
            // The share parameters and dialog are created once and reused, and their fields are
            // refreshed from the current article on each share; the click log joins the title with
            // the share URL.
            if (shareParam == null) {
                shareParam = new ShareParam();
            }

            shareParam.id = String.valueOf(recommend.id);
            shareParam.title = recommend.title;
            shareParam.description = recommend.description;
            shareParam.pictureUrl = recommend.picUrl;
            shareParam.shareUrl = recommend.shareUrl;
            shareParam.type = "article";
            if (shareDialog == null) {
                shareDialog = new ShareDialogView(this);
            }
            ClickLog clickLog = new ClickLog();
            clickLog.page = "activityInfo";
            clickLog.content = shareParam.title + shareParam.shareUrl;
            shareDialog.show(shareParam, clickLog);
        }
    }

    //获取收藏结果
    @Override
    public void onDataLoaded(DefaultModel data) {
        onFavResult(data);
    }

    /**
     * A status of 0 flips isFav and redraws the menu; for example, with wasFav false and
     * totalCount 10 the title becomes 11. Any other response only shows a toast and keeps the
     * state.
     */
    public void onFavResult(DefaultModel data) {
        if (data != null && data.meta != null && data.meta.status == 0) {
            isFav = !isFav;
            updateFavMenu(isFav);
        } else {
            ToastHelper.show(this, R.string.collect_failed);
        }
    }

    @Override
    public void onLoadFailed() {
        ToastHelper.show(this, R.string.collect_failed);
    }


    @Override
    protected void onDestroy() {
        // The broadcast is sent only when the state differs from the last check, and it carries
        // the id and the new state.
        if (recommend != null && wasFav != isFav) {
            // 收藏状态有变化时发送广播通知
            Intent intent = new Intent("com.rongyiguang.recommendFav");
            intent.putExtra("id", String.valueOf(recommend.id));
            intent.putExtra("isCollection", isFav);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }

        // Detaching the listeners keeps late network results from calling back into the destroyed
        // activity.
        if (favController != null) {
            favController.setFavListener(null);
            favController.setListener(null);
        }
        if (articleController != null) {
            articleController.setListener(null);
        }

        if (shareDialog != null) {
            shareDialog.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.d(TAG, "-->onResume");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.d(TAG, "-->onPause");
        MobclickAgent.onPause(this);
    }


}
