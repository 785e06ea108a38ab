/*
 * Shows the home product grid: a two-column list of commodities with a header, a cycle view fed by
 * forum content and a hot-sale brand section. Loading starts in onActivityCreated and again on
 * loadData, swipe refresh or load-more. Each commodity reply triggers the forum content request,
 * whose reply triggers the brand request, so the three requests run one after another. Controllers
 * report through listener fields created with the fragment, and onDestroy detaches every listener
 * and releases the adapter.
 */
package com.ixvonor.rongyiguang.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.HomeCommodityAdapter;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.model.CommodityListModel;
import com.ixvonor.rongyiguang.model.ContentForumListModel;
import com.ixvonor.rongyiguang.model.RecommendModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.commodity.CommodityController;
import com.ixvonor.rongyiguang.network.controller.commodity.ContentForumListController;
import com.ixvonor.rongyiguang.network.controller.commodity.HotSaleBrandController;
import com.ixvonor.rongyiguang.network.controller.recommend.GetArticleInfoController;
import com.ixvonor.rongyiguang.param.CommodityListParam;
import com.ixvonor.rongyiguang.param.ContentForumListParam;
import com.ixvonor.rongyiguang.ui.CommoditySearchActivity;
import com.umeng.analytics.MobclickAgent;

public class HomeProductFragment extends BaseViewPagerFragment {

    // set by HomeProductFragment$$ViewInjector
    SuperRecyclerView recyclerView;


    /**
     * Created in onCreate. While it is null, refreshCommodities and loadMoreCommodities only reset
     * the indicators; the commodity listener reads its current page.
     */
    CommodityController commodityController;

    /**
     * Built in initViews; the listener classes read and fill it directly.
     */
    HomeCommodityAdapter commodityAdapter;

    /**
     * The article, brand and forum controllers are created on first use and then reused for later
     * requests.
     */
    private GetArticleInfoController articleInfoController;
    private HotSaleBrandController hotSaleBrandController;
    private ContentForumListController forumController;

    /**
     * Two-column grid created in initViews; the span lookup reads its span count.
     */
    GridLayoutManager layoutManager;
    private boolean refreshPending = false;

    /**
     * Listeners exist as soon as the fragment does, so onCreate can hand one to a controller
     * before any view is built.
     */
    private UiDisplayListener<RecommendModel> recommendListener = new HomeProductFragment$5(this);

    private UiDisplayListener<CommodityListModel> commodityListener = new HomeProductFragment$6(this);

    private UiDisplayListener<ContentForumListModel> hotSaleBrandListener = new HomeProductFragment$7(this);

    private UiDisplayListener<ContentForumListModel> forumListListener = new HomeProductFragment$8(this);

    @Override
    protected void loadData() {
        // Reloads commodities the same way as a swipe refresh.
        refreshCommodities();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base setup and before onActivityCreated starts the first load, so the
        // adapter and grid exist when replies arrive.
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_product;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // First load of the page. By now onCreate has made the controller and initViews has set up
        // the list.
        refreshCommodities();
    }

    private void initViews(){
        recyclerView.setRefreshingColorResources(R.color.list_refresh_1, R.color.list_refresh_2, R.color.list_refresh_3, R.color.list_refresh_4);
        recyclerView.setRefreshListener(new HomeProductFragment$1(this));
        // The second argument is the count of remaining items at which the list asks for more;
        // with 1 it fires only near the very end.
        recyclerView.setupMoreListener(new HomeProductFragment$2(this),1);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is created here but attached to the list only when the first commodity reply
        // or failure arrives.
        commodityAdapter = new HomeCommodityAdapter(getActivity());
        commodityAdapter.setOnHomeCommodityClickListener(new HomeProductFragment$3(this));
        if(layoutManager != null){
            layoutManager.setSpanSizeLookup(new HomeProductFragment$4(this));
        }
    }

    /**
     * open recommend article
     */
    final void openArticle(String itemId){
        // The controller is created once and reused. itemId is set before each reload, and the
        // reply goes to recommendListener.
        if(articleInfoController == null){
            articleInfoController = new GetArticleInfoController(recommendListener);
        }
        articleInfoController.itemId = itemId;
        articleInfoController.reload();
    }


    final void refreshCommodities(){
        // Shows the refresh spinner and sends a request with a page size of 20; the commodity
        // listener hides the spinner when the reply or failure arrives.
        if(commodityController != null){
            recyclerView.getSwipeToRefresh().setRefreshing(true);
            commodityController.loadCommodities(buildCommodityParam());
        }else{
            if(recyclerView != null){
                recyclerView.getSwipeToRefresh().setRefreshing(false);
            }
        }
    }

    final void loadMoreCommodities(){
        if(commodityController != null){
            // Paging state lives in the controller. Without a controller, the load-more progress
            // is hidden at once so it does not spin forever.
            commodityController.loadNextPage();
        }else{
            recyclerView.hideMoreProgress();
        }
    }


    //NOTE must be used for fragment menu operation
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Created before any view exists, so it is ready when onActivityCreated or a refresh
        // gesture calls refreshCommodities.
        commodityController = new CommodityController(commodityListener);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_home_product,menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshPending = false;
        // Page tracking starts here and ends in onPause, using TAG from the base class as the page
        // name.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.menu_item_search:
                Intent intent = new Intent(getActivity(), CommoditySearchActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private CommodityListParam buildCommodityParam(){
        CommodityListParam param = new CommodityListParam();
        // Only pageSize is set; every other field keeps its default.
        param.pageSize = 20;
        return param;
    }

    /**
     * get brands list
     */
    final void loadHotSaleBrands(){
        // The controller is created once. Each call sends a new request for forum code "A1001",
        // and the reply goes to the brand listener.
        if(hotSaleBrandController == null){
            hotSaleBrandController = new HotSaleBrandController(hotSaleBrandListener);
        }
        ContentForumListParam param = new ContentForumListParam();
        param.forumCode = "A1001";
        hotSaleBrandController.loadBrandList(param);
    }

    final void loadForumContent(){
        // The controller is created once. Each call requests forum code "A1000", and the forum
        // listener then calls loadHotSaleBrands.
        if(forumController == null){
            forumController = new ContentForumListController(forumListListener);
        }
        ContentForumListParam param = new ContentForumListParam();
        param.forumCode = "A1000";
        forumController.loadWithParam(param);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the listeners keeps replies that arrive after destruction from reaching them,
        // since they use this fragment's views and activity.
        if(commodityController != null){
            commodityController.setListener(null);
        }
        if(articleInfoController != null){
            articleInfoController.setListener(null);
        }
        if(hotSaleBrandController != null){
            hotSaleBrandController.setListener(null);
        }
        if(forumController != null){
            forumController.setListener(null);
        }
        if(commodityAdapter != null){
            commodityAdapter.release();
        }
    }
}
