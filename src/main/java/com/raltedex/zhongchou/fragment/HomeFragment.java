/*
 * Builds the home screen from the init model held by App: a title bar with menu and search
 * buttons, a looping ad carousel, a category web page with a script bridge, a products section
 * and, depending on ProjectConfig mode, an equity section, the last two as child fragments.
 * bindInitModel does the model-dependent building. It runs at view creation and again after
 * pull-to-refresh, which requests the filter list and then init before rebuilding. Category taps
 * from the page become search events posted on EventBus. Ad taps open a detail web screen or copy
 * a link, at most once per second per ad view. The carousel and web container are registered with
 * the main activity's sliding menu only while the fragment is shown, and the carousel is started
 * in onResume and stopped in onPause.
 */
package com.raltedex.zhongchou.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.common.event.EventMessage;
import com.raltedex.zhongchou.ProjectDetailWebviewActivity;
import com.raltedex.zhongchou.ProjectOperActivity;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.app.ProjectConfig;
import com.raltedex.zhongchou.cache.FilterListCache;
import com.raltedex.zhongchou.customview.AdSlidingPlayView;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.customview.dialog.SearchPopupView;
import com.raltedex.zhongchou.event.EventType;
import com.raltedex.zhongchou.login.ActRequests;
import com.raltedex.zhongchou.login.RequestListener;
import com.raltedex.zhongchou.model.Adv_listModel;
import com.raltedex.zhongchou.model.Cate_ListModel;
import com.raltedex.zhongchou.model.SearchRequestParams;
import com.raltedex.zhongchou.model.act.InitActModel;
import com.raltedex.zhongchou.model.act.Init_filter_listActModel;
import com.raltedex.zhongchou.model.act.ShowTipsModel;
import com.raltedex.zhongchou.util.ClipboardUtils;
import com.raltedex.zhongchou.util.EmailValidator;
import com.raltedex.zhongchou.util.FragmentUtil;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.view.annotation.ViewInject;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.frederico.showtipsview.ShowTipsView;

public class HomeFragment extends BaseFragment implements OnClickListener {

    @ViewInject(R.id.frag_home_stv_title)
    private SDSimpleTitleView mTitleView;

    @ViewInject(R.id.frag_home_ptrsv_all)
    PullToRefreshScrollView mPullRefreshScrollView;

    @ViewInject(R.id.frag_home_spv_ads)
    private AdSlidingPlayView mPlayView;

    @ViewInject(R.id.ll_webview)
    private LinearLayout ll_webview;

    @ViewInject(R.id.iv_project_oper)
    private ImageView iv_project_oper;
    @ViewInject(R.id.iv_return_top)
    private ImageView iv_return_top;

    /**
     * Reread from App on every bindInitModel; when it is null, the title, ads, category page and
     * child fragments are left as they are.
     */
    private InitActModel mModel;
    /**
     * Created on the first tap of the right title button and reused after that; the left button
     * dismisses it if it is showing.
     */
    SearchPopupView searchPopupView;

    /**
     * Categories from FilterListCache that HomeJsBridge uses to map a category id to its list
     * index. If the cache returns null, the previous list is kept.
     */
    List<Cate_ListModel> cateListModel;

    public HomeFragment()
    {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.frag_home, container, false);
        ViewUtils.inject(this, view);
        setupViews();
        return view;
    }

    /**
     * Runs after view injection. bindInitModel comes last, so the title, ads and child fragments
     * are built after the click, refresh and tip setup.
     */
    private void setupViews()
    {
        bindTopClicks();
        setupRefresh();
        showTipsIfNeeded();
        addIgnoredViews();
        bindInitModel();
    }

    private void bindTopClicks()
    {
        iv_project_oper.setOnClickListener(this);
        iv_return_top.setOnClickListener(this);
    }

    /**
     * Routes a search. id 1 posts EVENT_SEARCH_EQUITY_DEAL and any other value posts
     * EVENT_SEARCH_DEAL, each carrying params and using the enum ordinal as the message type.
     */
    final void postSearch(int id, SearchRequestParams params)
    {
        if (id == 1)
            EventBus.getDefault().post(new EventMessage(params, EventType.EVENT_SEARCH_EQUITY_DEAL.ordinal()));
        else
            EventBus.getDefault().post(new EventMessage(params, EventType.EVENT_SEARCH_DEAL.ordinal()));
    }

    private void showTips(final ShowTipsModel model)
    {
        // The flag is set once the tip is acknowledged, so a true value means the tip was already
        // shown and confirmed.
        if (model.isFirstHomeFragment())
            return;
        final ShowTipsView mShowTipsMenu = new net.frederico.showtipsview.ShowTipsBuilder(getActivity())
                .setTarget(mTitleView.mLinLeft)
                .setTitle("侧滑菜单")
                .setDescription("点击或向右滑动打开左侧菜单")
                .setDelay(200)
                .build();
        mShowTipsMenu.show(getActivity());
        // Acknowledging the tip sets the flag, saves the model through App and then calls
        // notifyMainActivity.
        mShowTipsMenu.setCallback(new net.frederico.showtipsview.ShowTipsViewInterface()
        {

            @Override
            public void gotItClicked()
            {
                model.setFirstHomeFragment(true);
                App.getInstance().saveShowTips(model);
                notifyMainActivity();
            }
        });
    }

    /**
     * Runs at view creation and again after a successful refresh. It takes no model and reads from
     * App and the filter cache each time. Each run creates new ad views and new child fragment
     * instances.
     */
    final void bindInitModel()
    {
        loadConfig();
        if (mModel != null)
        {
            setupTitle();
            setupAds();
            setupCateWebView();
            setupChildFragments();
        }
    }

    private void loadConfig()
    {
        mModel = App.getInstance().getInitModel();
        Init_filter_listActModel m = FilterListCache.getFilterListCache();
        if (m != null)
            cateListModel = m.getCate_list();
    }

    private void setupTitle()
    {
        // An empty title keeps whatever the title view already shows.
        if (!TextUtils.isEmpty(mModel.getProgram_title()))
        {
            mTitleView.setTitle(mModel.getProgram_title());
        }
        mTitleView.setLeftLinearLayout(new HomeLeftButtonListener());
        mTitleView.setLeftButton(null, R.drawable.ic_menu, null);
        mTitleView.setRightButton(null, R.drawable.ic_search, null);
        mTitleView.setRightLinearLayout(new HomeRightButtonListener());
    }

    private void setupRefresh()
    {
        mPullRefreshScrollView.setOnRefreshListener(new HomeRefreshListener());
    }

    private void setupAds()
    {
        List<Adv_listModel> listAds = mModel.getAdv_list();
        if (listAds.size() > 0)
        {
            ArrayList<View> views = new ArrayList<View>();
            // Each ad gets four image views, cycling with i % size. With 3 ads there are 12 views
            // in the order 0,1,2,0,1,2,... The tag holds the ad model, which AdClickListener reads
            // back. An empty list adds nothing.
            for (int i = 0; i < listAds.size() * 4; i++)
            {
                ImageView imageView = new ImageView(App.getInstance());
                int itemPosition = i % listAds.size();
                imageView.setTag(listAds.get(itemPosition));
                views.add(imageView);
                ViewUtils2.loadImageWithSize(imageView, mPlayView, listAds.get(itemPosition).getImg());
                // Every image view gets its own AdClickListener, so the one-second throttle is
                // tracked per view.
                imageView.setOnClickListener(new AdClickListener());
            }

            mPlayView.addView(views);
        }
    }

    private void setupCateWebView()
    {
        String url = mModel.getIndex_cates_url();
        // With an empty url the container keeps its current content; otherwise a new
        // WebViewFragment wired to HomeJsBridge is placed in ll_webview.
        if (!TextUtils.isEmpty(url))
        {
            WebViewFragment mWebViewFragment = new WebViewFragment();
            mWebViewFragment.setUrl(mModel.getIndex_cates_url());
            mWebViewFragment.setJsInterface(new HomeJsBridge());
            FragmentUtil.replaceFragment(getFragmentManager(), R.id.ll_webview, mWebViewFragment);
        }
    }

    private void setupChildFragments()
    {
        ProductsFragment productsFragment = new ProductsFragment();
        productsFragment.setModel(mModel);
        FragmentUtil.replaceFragment(getFragmentManager(), R.id.ll_products, productsFragment);
        // The products section is always added, and the equity section only when ProjectConfig
        // mode is not 1. Both receive the same model.
        if (ProjectConfig.getInstance().getMode() != 1)
        {
            HomeEquityFragment equityFragment = new HomeEquityFragment();
            equityFragment.setModel(mModel);
            FragmentUtil.replaceFragment(getFragmentManager(), R.id.ll_equity, equityFragment);
        }
    }

    private void showTipsIfNeeded()
    {
        ShowTipsModel showTipsModel = App.getInstance().getShowTipsModel();
        showTips(showTipsModel);
    }

    /**
     * Registers the ad carousel and the web container as ignored views of the main activity's
     * sliding menu. onHiddenChanged removes them while this fragment is hidden and adds them back
     * when it is shown. Without a main activity nothing is registered.
     */
    private void addIgnoredViews()
    {
        if (getMainActivity() != null)
        {
            getMainActivity().getSlidingMenu().addIgnoredView(mPlayView);
            getMainActivity().getSlidingMenu().addIgnoredView(ll_webview);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        if (hidden)
        {
            removeIgnoredViews();
        } else
        {
            addIgnoredViews();
        }
        super.onHiddenChanged(hidden);
    }

    private void removeIgnoredViews()
    {
        if (getMainActivity() != null)
        {
            getMainActivity().getSlidingMenu().removeIgnoredView(mPlayView);
            getMainActivity().getSlidingMenu().removeIgnoredView(ll_webview);
        }
    }

    @Override
    public void onPause()
    {
        // The carousel is stopped while the fragment is paused and started again in onResume.
        if (mPlayView != null)
        {
            mPlayView.stopPlay();
        }
        super.onPause();
    }

    @Override
    public void onResume()
    {
        if (mPlayView != null)
        {
            mPlayView.startPlay();
        }
        super.onResume();
    }

    private void openProjectOper()
    {
        Intent intent = new Intent(getActivity(), ProjectOperActivity.class);
        startActivity(intent);
    }

    private void scrollToTop()
    {
        // The scroll is delayed by 100 ms through a posted ScrollToTopTask, which moves the inner
        // scroll view to 0,0.
        mPullRefreshScrollView.postDelayed(new ScrollToTopTask(), 100L);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.iv_project_oper:
                openProjectOper();
                break;
            case R.id.iv_return_top:
                scrollToTop();
                break;
            default:
                break;
        }
    }

    private class AdClickListener implements OnClickListener
    {
        private long lastClickTime;

        public AdClickListener()
        {
            this.lastClickTime = 0;
        }

        @Override
        public void onClick(View v)
        {
            // The ad model comes from the tag set in setupAds. A view without one does nothing,
            // though the click still counts as accepted for the throttle.
            final Adv_listModel model = (Adv_listModel) v.getTag();
            long currentClickTime = Calendar.getInstance().getTimeInMillis();
            long intervalTime = currentClickTime - lastClickTime;

            // Same throttle as the deal rows: a click is accepted only more than 1000 ms after the
            // last accepted one, and the first click always passes.
            if (intervalTime > 1000)
            {
                lastClickTime = currentClickTime;
                if (model != null)
                {
                    Intent intent = new Intent(getActivity(), ProjectDetailWebviewActivity.class);
                    // A link opens or is copied only when EmailValidator.isValid accepts the data.
                    // open_url_type 0 opens ProjectDetailWebviewActivity with extra_url and
                    // extra_title, 1 copies the data to the clipboard, and any other value does
                    // nothing.
                    if (model.getType() == 2)// 链接
                    {
                        if (EmailValidator.isValid(model.getData()))
                        {
                            if (model.getOpen_url_type() == 0)// 跳传
                            {
                                intent.putExtra("extra_url", model.getData());
                                intent.putExtra("extra_title", model.getName());
                                HomeFragment.this.startActivity(intent);
                            } else if (model.getOpen_url_type() == 1)
                            {
                                ClipboardUtils.copy(getActivity(), model.getData());
                            }
                        }
                    } else if (model.getType() == 1)// 文章
                    {
                        // Type 1 passes the data as extra_article_id to the same activity; any
                        // other type does nothing.
                        intent.putExtra("extra_article_id", model.getData());
                        intent.putExtra("extra_title", model.getName());
                        HomeFragment.this.startActivity(intent);
                    }
                }
            }
        }
    }

    private class HomeLeftButtonListener implements SDSimpleTitleView.OnLeftButtonClickListener
    {
        @Override
        public void onLeftBtnClick(View v)
        {
            // An open search popup is closed before the main activity is notified.
            if (searchPopupView != null && searchPopupView.isShowing())
            {
                searchPopupView.dismiss();
            }
            notifyMainActivity();
        }
    }

    private class HomeRightButtonListener implements SDSimpleTitleView.OnRightButtonClickListener
    {
        @Override
        public void onRightBtnClick(View v)
        {
            // One popup is created on first use and reused, shown as a drop-down anchored to the
            // clicked view.
            if (searchPopupView == null)
            {
                searchPopupView = new SearchPopupView(getActivity());
            }
            searchPopupView.showAsDropDown(v);
        }
    }

    private class HomeRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView>
    {
        @Override
        public void onRefresh(PullToRefreshBase<ScrollView> refreshView)
        {
            // A refresh chains two requests: the filter list first, then init once that succeeds.
            // bindInitModel runs only if both succeed, and every finish and failure callback ends
            // the refresh indicator.
            ActRequests.requestInitFilterList(new RequestListener<Init_filter_listActModel>() {
                @Override
                public void onSuccess(Init_filter_listActModel filterModel)
                {
                    ActRequests.requestInit(new RequestListener<InitActModel>() {
                        @Override
                        public void onSuccess(InitActModel initModel)
                        {
                            // The callback argument is not used; bindInitModel reads the model
                            // from App instead.
                            bindInitModel();
                        }

                        @Override
                        public void onFinish()
                        {
                            mPullRefreshScrollView.onRefreshComplete();
                        }

                        @Override
                        public void onFailure(HttpException e, String msg)
                        {
                            mPullRefreshScrollView.onRefreshComplete();
                        }
                    });

                }

                @Override
                public void onFinish()
                {
                    mPullRefreshScrollView.onRefreshComplete();
                }

                @Override
                public void onFailure(HttpException e, String msg)
                {
                    mPullRefreshScrollView.onRefreshComplete();
                }
            });

        }
    }

    public class HomeJsBridge
    {
        public HomeJsBridge()
        {

        }

        @JavascriptInterface
        public void zc_detail(int id, int pCate_id)
        {
            String cate_id = pCate_id + "";
            if (cateListModel != null && cateListModel.size() > 0)
            {
                for (int i = 0; i < cateListModel.size(); i++)
                {
                    if (cateListModel.get(i).getId().equals(cate_id))
                    {
                        SearchRequestParams params = new SearchRequestParams();
                        params.isCate_id = true;
                        params.mCate_id = pCate_id + "";
                        params.mPosition = i;
                        params.mItemPosition = 0;
                        params.name = cateListModel.get(i).getName();
                        postSearch(id, params);
                        break;
                    }
                }
            }
        }
    }

    private class ScrollToTopTask implements Runnable
    {

        @Override
        public void run()
        {
            // Scrolls the inner view returned by getRefreshableView, not the pull-to-refresh
            // wrapper.
            mPullRefreshScrollView.getRefreshableView().scrollTo(0, 0);
        }

    }
}
