/*
 * Renders the deals from the model's getDeal_hot_list as stacked rows and turns five buttons into
 * equity-deal search requests posted on the default EventBus. The model must be passed through
 * setModel before the view is created, because onCreateView injects the views, wires the buttons
 * and fills the list only once. Tapping a row opens EquityDetailActivity for that deal, at most
 * once per second per row. Every button posts an EventMessage carrying EVENT_SEARCH_EQUITY_DEAL's
 * ordinal, and the parameters differ only in mR.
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
import com.raltedex.zhongchou.EquityDetailActivity;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.adapter.DealListAdapter;
import com.raltedex.zhongchou.app.ProjectConfig;
import com.raltedex.zhongchou.event.EventType;
import com.raltedex.zhongchou.model.Deal_listModel;
import com.raltedex.zhongchou.model.SearchRequestParams;
import com.raltedex.zhongchou.model.act.InitActModel;
import com.raltedex.zhongchou.util.DisplayUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.List;

public class HomeEquityFragment extends BaseFragment implements OnClickListener {

    @ViewInject(R.id.ll_equity_list)
    private LinearLayout ll_equity_list;

    @ViewInject(R.id.btn_more_equity_top)
    private Button btn_more_equity_top;

    @ViewInject(R.id.btn_more_equity_bot)
    private Button btn_more_equity_bot;

    @ViewInject(R.id.btn_new)
    private Button btn_new;

    @ViewInject(R.id.btn_rec)
    private Button btn_rec;

    @ViewInject(R.id.btn_yure)
    private Button btn_yure;

    /**
     * Set through setModel before the view is built; if it is still null at onCreateView, the
     * buttons are wired but the list stays empty.
     */
    private InitActModel mModel;

    public HomeEquityFragment()
    {
    }

    /**
     * Only stores the reference. It takes effect only if onCreateView runs afterwards, so calling
     * it on a fragment whose view already exists does not refill the list.
     */
    public void setModel(InitActModel model)
    {
        this.mModel = model;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.frag_home_equity, container, false);
        // Injection must run before initViews, which uses the injected buttons and list
        // container.
        ViewUtils.inject(this, view);
        initViews();
        return view;
    }

    private void initViews()
    {
        bindClicks();
        if (mModel != null)
        {
            fillEquityList();
        }
    }

    private void bindClicks()
    {
        btn_more_equity_top.setOnClickListener(this);
        // The label is a fixed prefix, then the equity name from ProjectConfig, then a trailing
        // arrow; the bottom button gets the same text.
        btn_more_equity_top.setText("更多" + ProjectConfig.getInstance().getEquityName() + " >");
        btn_more_equity_bot.setOnClickListener(this);
        btn_more_equity_bot.setText("更多" + ProjectConfig.getInstance().getEquityName() + " >");
        btn_new.setOnClickListener(this);
        btn_rec.setOnClickListener(this);
        btn_yure.setOnClickListener(this);
    }

    /**
     * 热门
     */
    private void fillEquityList()
    {
        // Clearing first keeps a second fill from stacking duplicate rows.
        ll_equity_list.removeAllViews();
        List<Deal_listModel> listModel = mModel.getDeal_hot_list();
        DealListAdapter mAdapter = new DealListAdapter(listModel, getActivity());
        if (listModel != null && listModel.size() > 0)
        {
            for (int i = 0; i < listModel.size(); i++)
            {
                Deal_listModel model = listModel.get(i);
                // Each row is built directly by the adapter, with null for the second and third
                // arguments, and added to the LinearLayout by hand.
                View view = mAdapter.bindItemView(i, null, null, model);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Every row but the last gets a 10 dp bottom gap, converted to pixels. With three
                // deals, rows 0 and 1 get the gap and row 2 does not.
                if (i != listModel.size() - 1)
                {
                    lp.bottomMargin = DisplayUtils.dpToPx(getActivity(), 10.0F);
                }
                view.setLayoutParams(lp);

                // Each row gets its own listener instance, so the one-second throttle is tracked
                // per row.
                view.setOnClickListener(new EquityItemClickListener(model));
                ll_equity_list.addView(view);
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_more_equity_top:
                postMoreEquity();
                break;
            case R.id.btn_new:
                postNewEquity();
                break;
            case R.id.btn_rec:
                postRecEquity();
                break;
            case R.id.btn_yure:
                postYureEquity();
                break;
            case R.id.btn_more_equity_bot:
                postMoreEquityBottom();
                break;
            default:
                break;
        }
    }

    /**
     * Posts a search with default params. postMoreEquityBottom posts an identical event, while the
     * three methods below differ only in the mR value they set.
     */
    private void postMoreEquity()
    {
        SearchRequestParams params = new SearchRequestParams();
        EventBus.getDefault().post(new EventMessage(params, EventType.EVENT_SEARCH_EQUITY_DEAL.ordinal()));
    }

    private void postMoreEquityBottom()
    {
        SearchRequestParams params = new SearchRequestParams();
        EventBus.getDefault().post(new EventMessage(params, EventType.EVENT_SEARCH_EQUITY_DEAL.ordinal()));
    }

    private void postNewEquity()
    {
        SearchRequestParams params = new SearchRequestParams();
        params.mR = "new";
        EventBus.getDefault().post(new EventMessage(params, EventType.EVENT_SEARCH_EQUITY_DEAL.ordinal()));
    }

    private void postRecEquity()
    {
        SearchRequestParams params = new SearchRequestParams();
        params.mR = "rec";
        EventBus.getDefault().post(new EventMessage(params, EventType.EVENT_SEARCH_EQUITY_DEAL.ordinal()));
    }

    private void postYureEquity()
    {
        SearchRequestParams params = new SearchRequestParams();
        params.mR = "yure";
        EventBus.getDefault().post(new EventMessage(params, EventType.EVENT_SEARCH_EQUITY_DEAL.ordinal()));
    }

    private class EquityItemClickListener implements OnClickListener
    {
        private final Deal_listModel model;
        private long lastClickTime;

        public EquityItemClickListener(Deal_listModel model)
        {
            this.model = model;
            this.lastClickTime = 0;
        }

        @Override
        public void onClick(View v)
        {
            // A click counts only if it comes more than 1000 ms after the last accepted one.
            // lastClickTime starts at 0, so the first click always passes. For example, after a
            // click accepted at t, a tap at t+600 ms is dropped and one at t+1001 ms opens the
            // screen again.
            long currentClickTime = Calendar.getInstance().getTimeInMillis();
            long intervalTime = currentClickTime - lastClickTime;

            if (intervalTime > 1000)
            {
                lastClickTime = currentClickTime;
                Intent intent = new Intent(getActivity(), EquityDetailActivity.class);
                // The detail screen receives the deal id under the key extra_id.
                intent.putExtra("extra_id", model.getId());
                getActivity().startActivity(intent);
            }
        }
    }
}
