/*
 * Renders the deals from the model's getDeal_new_list as stacked rows and turns five buttons into
 * deal search requests posted on the default EventBus. setModel must be called before the view is
 * created. onCreateView wires the buttons and, only when a model is present, sets the more-button
 * labels and fills the list once. Each row opens DealDetailActivity for its deal, at most once per
 * second per row.
 */
package com.raltedex.zhongchou.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.common.event.EventMessage;
import com.raltedex.zhongchou.DealDetailActivity;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.adapter.DealListAdapter;
import com.raltedex.zhongchou.app.ProjectConfig;
import com.raltedex.zhongchou.event.EventType;
import com.raltedex.zhongchou.model.Deal_listModel;
import com.raltedex.zhongchou.model.SearchRequestParams;
import com.raltedex.zhongchou.model.act.InitActModel;
import com.raltedex.zhongchou.util.DisplayUtils;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.List;

public class ProductsFragment extends BaseFragment implements OnClickListener {

    @ViewInject(R.id.ll_products_list)
    private LinearLayout ll_products_list;

    @ViewInject(R.id.btn_more_products_equity_top)
    private Button btn_more_products_equity_top;

    @ViewInject(R.id.btn_more_products_equity_bot)
    private Button btn_more_products_equity_bot;

    @ViewInject(R.id.btn_1)
    private Button btn_1;

    @ViewInject(R.id.btn_2)
    private Button btn_2;

    @ViewInject(R.id.btn_3)
    private Button btn_3;

    /**
     * Set through setModel before the view is built; if it is null at onCreateView, the labels and
     * list are skipped.
     */
    private InitActModel mModel;

    public ProductsFragment()
    {

    }

    /**
     * Only stores the reference. It has an effect only if onCreateView runs afterwards, so a later
     * call does not refresh an existing view.
     */
    public void setModel(InitActModel model)
    {
        this.mModel = model;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.frag_home_products, container, false);
        ViewUtils.inject(this, view);
        init();
        return view;
    }

    private void init()
    {
        bindClicks();
        // Without a model the buttons are still clickable, but they keep their layout labels and
        // the list stays empty.
        if (mModel != null)
        {
            bindMoreTexts();
            fillNewDeals();
        }
    }

    private void bindClicks()
    {
        btn_more_products_equity_top.setOnClickListener(this);
        btn_more_products_equity_bot.setOnClickListener(this);
        btn_1.setOnClickListener(this);
        btn_2.setOnClickListener(this);
        btn_3.setOnClickListener(this);
    }

    private void bindMoreTexts()
    {
        // Mode 2 labels both more-buttons with the fixed prefix and the equity name; any other
        // mode uses the return name.
        if (ProjectConfig.getInstance().getMode() == 2)
        {
            ViewUtils2.setText2(btn_more_products_equity_top, "更多" + ProjectConfig.getInstance().getEquityName());
            ViewUtils2.setText2(btn_more_products_equity_bot, "更多" + ProjectConfig.getInstance().getEquityName());
        } else
        {
            ViewUtils2.setText2(btn_more_products_equity_top, "更多" + ProjectConfig.getInstance().getReturnName());
            ViewUtils2.setText2(btn_more_products_equity_bot, "更多" + ProjectConfig.getInstance().getReturnName());
        }

    }

    /**
     * 最新
     */
    private void fillNewDeals()
    {
        // Cleared first so repeated fills do not duplicate rows.
        ll_products_list.removeAllViews();
        List<Deal_listModel> listModel = mModel.getDeal_new_list();
        DealListAdapter mAdapter = new DealListAdapter(listModel, getActivity());
        if (listModel != null && listModel.size() > 0)
        {
            for (int i = 0; i < listModel.size(); i++)
            {
                Deal_listModel model = listModel.get(i);
                View view = mAdapter.bindItemView(i, null, null, model);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Every row but the last gets a 10 dp bottom gap. With two deals only row 0 has
                // it, and a single deal gets none.
                if (i != listModel.size() - 1)
                {
                    lp.bottomMargin = DisplayUtils.dpToPx(getActivity(), 10.0F);
                }
                view.setLayoutParams(lp);

                // Each row gets its own listener instance, so the throttle is tracked per row.
                view.setOnClickListener(new ProductItemClickListener(model));
                ll_products_list.addView(view);
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        // btn_1, btn_2 and btn_3 post searches with mR set to new, rec and yure, and both
        // more-buttons post default params. All use EVENT_SEARCH_DEAL, where HomeEquityFragment
        // uses the equity event. Ids not listed are ignored.
        switch (v.getId())
        {
            case R.id.btn_more_products_equity_top:
                postAllDeals();
                break;
            case R.id.btn_1:
                postNewDeals();
                break;
            case R.id.btn_2:
                postRecDeals();
                break;
            case R.id.btn_3:
                postYureDeals();
                break;
            case R.id.btn_more_products_equity_bot:
                postAllDealsBottom();
                break;
            default:
                break;
        }
    }

    private void postAllDeals()
    {
        SearchRequestParams params = new SearchRequestParams();
        EventBus.getDefault().post(new EventMessage(params, EventType.EVENT_SEARCH_DEAL.ordinal()));
    }

    private void postAllDealsBottom()
    {
        SearchRequestParams params = new SearchRequestParams();
        EventBus.getDefault().post(new EventMessage(params, EventType.EVENT_SEARCH_DEAL.ordinal()));
    }

    private void postNewDeals()
    {
        SearchRequestParams params = new SearchRequestParams();
        params.mR = "new";
        EventBus.getDefault().post(new EventMessage(params, EventType.EVENT_SEARCH_DEAL.ordinal()));
    }

    private void postRecDeals()
    {
        SearchRequestParams params = new SearchRequestParams();
        params.mR = "rec";
        EventBus.getDefault().post(new EventMessage(params, EventType.EVENT_SEARCH_DEAL.ordinal()));
    }

    private void postYureDeals()
    {
        SearchRequestParams params = new SearchRequestParams();
        params.mR = "yure";
        EventBus.getDefault().post(new EventMessage(params, EventType.EVENT_SEARCH_DEAL.ordinal()));
    }

    private class ProductItemClickListener implements OnClickListener
    {
        private final Deal_listModel model;
        private long lastClickTime;

        public ProductItemClickListener(Deal_listModel model)
        {
            this.model = model;
            this.lastClickTime = 0;
        }

        @Override
        public void onClick(View v)
        {
            // A click counts only if it comes more than 1000 ms after the last accepted one, and
            // lastClickTime starting at 0 lets the first click through. For example, after a click
            // accepted at t, a tap at t+1000 ms is dropped because the check is strictly greater,
            // and one at t+1001 ms passes.
            long currentClickTime = Calendar.getInstance().getTimeInMillis();
            long intervalTime = currentClickTime - lastClickTime;

            if (intervalTime > 1000)
            {
                lastClickTime = currentClickTime;
                // Opens DealDetailActivity with the deal id under extra_id.
                Intent intent = new Intent(getActivity(), DealDetailActivity.class);
                intent.putExtra("extra_id", model.getId());
                getActivity().startActivity(intent);
            }
        }
    }
}
