/*
 * Static helpers that each build a RequestModel with an act name and post it through
 * RequestManager. When an answer arrives they check it, store a good one in app state or a cache,
 * and then pass it on. ListenerCallback links all of them to a caller: deliver turns a good model
 * into onSuccess and anything else into onFailure with the model's info, and it also forwards
 * transport failures and onFinish. Storing always comes before deliver, so a listener already sees
 * the new state. requestRegionConf and requestRecommendProjects take no listener and only store.
 */
package com.raltedex.zhongchou.login;

import com.common.event.EventMessage;
import com.lidroid.xutils.exception.HttpException;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.cache.FilterListCache;
import com.raltedex.zhongchou.cache.RecommendProjectCache;
import com.raltedex.zhongchou.event.EventType;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.InitActModel;
import com.raltedex.zhongchou.model.act.Init_filter_listActModel;
import com.raltedex.zhongchou.model.act.RecommendProjectActModel;
import com.raltedex.zhongchou.model.act.Region_confActModel;
import com.raltedex.zhongchou.model.act.UcCenterActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.ResponseChecker;
import com.raltedex.zhongchou.util.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * The requests several screens share. Each one posts its act, stores a good answer (response_code
 * 1) where the app reads it, and only then tells the listener, which may be null.
 */
public class ActRequests
{
	/**
	 * Site settings and home page data, saved through App.saveInitModel.
	 */
	public static void requestInit(final RequestListener<InitActModel> listener)
	{
		RequestModel model = new RequestModel();
		model.putAct("init");
		RequestManager.getInstance().post(model, new ListenerCallback<InitActModel>(listener)
		{
			@Override
			public void onSuccessModel(InitActModel actModel)
			{
				// isOk shows the answer's texts as a side effect. A bad answer is not saved, but
				// it still reaches deliver, which reports it as a failure.
				if (isOk(actModel))
				{
					App.getInstance().saveInitModel(actModel);
				}
				deliver(actModel);
			}
		});
	}

	/**
	 * Categories, states and locations for the filters, saved in FilterListCache.
	 */
	public static void requestInitFilterList(final RequestListener<Init_filter_listActModel> listener)
	{
		RequestModel model = new RequestModel();
		model.putAct("init_filter_list");
		RequestManager.getInstance().post(model, new ListenerCallback<Init_filter_listActModel>(listener)
		{
			@Override
			public void onSuccessModel(Init_filter_listActModel actModel)
			{
				if (isOk(actModel))
				{
					FilterListCache.saveFilterListCache(actModel);
				}
				deliver(actModel);
			}
		});
	}

	/**
	 * Provinces and cities, saved through App.saveRegionConf.
	 */
	public static void requestRegionConf()
	{
		RequestModel model = new RequestModel();
		model.putAct("region_conf");
		RequestManager.getInstance().post(model, new ListenerCallback<Region_confActModel>(null)
		{
			@Override
			public void onSuccessModel(Region_confActModel actModel)
			{
				if (isOk(actModel))
				{
					App.getInstance().saveRegionConf(actModel);
				}
			}
		});
	}

	/**
	 * Reloads the logged-in user. The answer carries no password, so the one kept from the login
	 * is copied onto it before it replaces the user in App and in UcCenterCache.
	 */
	public static void requestUcCenter(final RequestListener<UcCenterActModel> listener)
	{
		RequestModel model = new RequestModel();
		model.putAct("uc_center");
		model.putUser();
		RequestManager.getInstance().post(model, new ListenerCallback<UcCenterActModel>(listener)
		{
			@Override
			public void onSuccessModel(UcCenterActModel actModel)
			{
				if (isOk(actModel))
				{
					// Null when no user is kept; the new model then keeps whatever password the
					// answer had.
					UcCenterActModel current = App.getInstance().getUcCenterModel();
					if (current != null)
					{
						actModel.setUser_pwd(current.getUser_pwd());
					}
					App.getInstance().setUcCenterModel(actModel);
					// Posted after the model is stored, so subscribers that read App get the new
					// user.
					EventBus.getDefault().post(
							new EventMessage(null, EventType.EVENT_REFRESH_USER_SUCCESS.ordinal()));
				}
				deliver(actModel);
			}
		});
	}

	/**
	 * The logged-in user's own projects, saved in RecommendProjectCache for recommending one to
	 * an investor.
	 */
	public static void requestRecommendProjects()
	{
		RequestModel model = new RequestModel();
		model.putAct("recommend_project");
		model.putUser();
		RequestManager.getInstance().post(model, new ListenerCallback<RecommendProjectActModel>(null)
		{
			@Override
			public void onSuccessModel(RecommendProjectActModel actModel)
			{
				if (isOk(actModel))
				{
					RecommendProjectCache.saveRecommendProjectCache(actModel);
				}
			}
		});
	}

	/**
	 * Tells the user that a request failed.
	 */
	public static void handleFailure(HttpException error)
	{
		ToastUtils.show("请求失败,请稍后重试!");
	}

	/**
	 * Shows the answer's texts and tells whether it is a good answer.
	 */
	static boolean isOk(BaseModel actModel)
	{
		// Both tests must pass. For example, response_code 0 fails even when checkResponse returns
		// false.
		return !ResponseChecker.checkResponse(actModel) && actModel.getResponse_code() == 1;
	}

	/**
	 * Forwards the outcome to the listener. Subclasses must be written with their model as type
	 * argument (new ListenerCallback<InitActModel>(listener){...}), because ModelCallBack reads
	 * the model class from the class that extends it.
	 */
	abstract static class ListenerCallback<T extends BaseModel> extends ModelCallBack<T>
	{
		/**
		 * May be null; every method checks it before use.
		 */
		private final RequestListener<T> listener;

		ListenerCallback(RequestListener<T> listener)
		{
			this.listener = listener;
		}

		final void deliver(T actModel)
		{
			// With no listener there is nobody to tell; storing has already happened in
			// onSuccessModel.
			if (listener == null)
			{
				return;
			}
			// Tests response_code directly instead of calling isOk, which would show the answer's
			// texts a second time.
			if (actModel != null && actModel.getResponse_code() == 1)
			{
				listener.onSuccess(actModel);
			} else
			{
				// A bad answer has no HttpException; the message is the model's info, or null when
				// there is no model.
				listener.onFailure(null, actModel == null ? null : actModel.getInfo());
			}
		}

		@Override
		public void onFailure(HttpException error, String msg)
		{
			if (listener != null)
			{
				listener.onFailure(error, msg);
			}
			// The listener hears of the failure first, then ModelCallBack's own failure handling
			// runs.
			super.onFailure(error, msg);
		}

		/**
		 * Forwards only to the listener; ModelCallBack's own onFinish is not called here.
		 */
		@Override
		public void onFinish()
		{
			if (listener != null)
			{
				listener.onFinish();
			}
		}
	}
}
