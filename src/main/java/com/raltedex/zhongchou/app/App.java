/*
 * Application class that, on creation, publishes itself as a static instance. It then loads user
 * info and the lock cache, starts push, and creates an AppManager. It fronts several caches. The
 * save methods skip null input, and the lock and show-tips getters fall back to fresh empty
 * models. User info is also held in memory, and a null there is what checkLogin treats as logged
 * out. exitApp finishes all activities, posts an exit event and can end the process.
 */
package com.raltedex.zhongchou.app;

import android.app.Application;
import android.widget.Toast;

import com.raltedex.zhongchou.cache.InitActCache;
import com.raltedex.zhongchou.cache.LockCache;
import com.raltedex.zhongchou.cache.RegionConfCache;
import com.raltedex.zhongchou.cache.ShowTipsCache;
import com.raltedex.zhongchou.cache.UcCenterCache;
import com.raltedex.zhongchou.event.EventType;
import com.raltedex.zhongchou.login.ActivityStack;
import com.raltedex.zhongchou.model.act.InitActModel;
import com.raltedex.zhongchou.model.act.LockModel;
import com.raltedex.zhongchou.model.act.Region_confActModel;
import com.raltedex.zhongchou.model.act.ShowTipsModel;
import com.raltedex.zhongchou.model.act.UcCenterActModel;
import com.raltedex.zhongchou.util.AppManager;
import com.raltedex.zhongchou.util.ToastUtils;
import com.umeng.message.config.UmengPushConfig;
import com.common.event.EventMessage;

import de.greenrobot.event.EventBus;

public class App extends Application
{

	/**
	 * Set in init during onCreate; getInstance returns null before that.
	 */
	private static App instance;
	/**
	 * In-memory copy of the user info; checkLogin reads only this field.
	 */
	private UcCenterActModel ucCenterModel;
	private AppManager manager;
	
	/**
	 * Held only in memory; it starts as an empty string and is never written to a cache here.
	 */
	private String token="";

	public static App getInstance()
	{
		return instance;
	}

	private void init()
	{
		// Assigned first so that the init steps, and anything they call, can already reach
		// App.getInstance().
		instance = this;

		initUcCenter();

		initCache();
		
		initPush();
		
		manager=new AppManager(this);
		
		initHooks();
	}

	private void initPush() {
		//友盟推送
		UmengPushConfig.getInstance().initUMengPush(getApplicationContext());
	}

	private void initHooks()
	{
		
	}

	private void initCache()
	{
		//初始化锁定缓存信息
		LockCache.getLockCache();
	}

	private void initUcCenter()
	{
		//初始化用户基本信息
		ucCenterModel =UcCenterCache.getUcCenterCache();
	}

	// 保存初始化数据到缓存
	public void saveInitModel(InitActModel testBaseActModel)
	{
		if(testBaseActModel!=null)
		{
			InitActCache.saveInitCache(testBaseActModel);
		}
	}
	// 保存锁定数据到缓存
	public void saveLockModel(LockModel lockModel)
	{
		if(lockModel!=null)
		{
			LockCache.saveLockCache(lockModel);
		}
	}
	
	// 保存地区配置数据到缓存
	public void saveRegionConf(Region_confActModel regionConf)
	{
		if (regionConf!=null)
		{
			RegionConfCache.saveRegionConfCache(regionConf);
		}
	}

	// 保存显示标志数据到缓存
	public void saveShowTips(ShowTipsModel showTipsModel) 
	{
		if(showTipsModel!=null)
		{
			ShowTipsCache.saveShowTipsCache(showTipsModel);
		}
	}

	// 保存用户信息到缓存，并保存在内存中
	public void setUcCenterModel(UcCenterActModel ucCenterActModel)
	{
		// A null model is not written to the cache but still clears the in-memory field.
		// checkLogin then reports logged out while the cached copy stays; clearUcCenterModel
		// clears both.
		if(ucCenterActModel!=null)
		{
			UcCenterCache.saveUcCenterCache(ucCenterActModel);
		}
		
		this.ucCenterModel=ucCenterActModel;
	}
	
	public void setToken(String token)
	{
		this.token=token;
	}
	

	public void exitApp(boolean kill)
	{
		// Activities are finished and the exit event is posted first. With kill true, the process
		// then ends through System.exit(0); with false, it keeps running.
		ActivityStack.getInstance().finishAll();

		EventBus.getDefault().post(
				new EventMessage(null, EventType.EVENT_EXIT_APP.ordinal()));
		
		if (kill)
		{
			System.exit(0);
		}
	}
	
	
	public String getToken()
	{
		return token;
	}

	public UcCenterActModel getUcCenterModel()
	{
		return ucCenterModel;
	}
	
	public void clearUcCenterModel()
	{
		// Clears the cache and the memory copy together, unlike setUcCenterModel(null).
		UcCenterCache.clearUcCenterCache();
		ucCenterModel=null;
	}
	
	public LockModel getLockModel()
	{
		// Never returns null: a missing cache entry yields a new LockModel, which is not saved
		// back.
		LockModel lockModel=LockCache.getLockCache();
		
		if(lockModel==null)
		{
			lockModel=new LockModel();
		}
		
		return lockModel;
	}
	
	/**
	 * 释放资源
	 */
	public void releaseResources()
	{
		
		// manager is assigned in init, so the null check covers a call made before onCreate. Only
		// the lock cache is cleared afterwards; the other caches are kept.
		if (manager!=null)
		{
			manager.release();
		}
		
		//清除缓存
		LockCache.clearLockCache();
	}
	
	
	public ShowTipsModel getShowTipsModel()
	{
		// Same fallback as getLockModel: an empty ShowTipsModel is returned, and not cached, when
		// nothing is stored.
		ShowTipsModel showTipsModel=ShowTipsCache.getShowTipsCache();
		
		if(showTipsModel==null)
		{
			showTipsModel=new ShowTipsModel();
		}
		
		return showTipsModel;
	}
	
	public InitActModel getInitModel()
	{
		// No default object is substituted here, unlike getLockModel and getShowTipsModel.
		return InitActCache.getInitCache();
	}
	
	public Region_confActModel getRegionConf()
	{
		return RegionConfCache.getRegionConfCache();
	}
	
	public AppManager getManager()
	{
		return manager;
	}

	/**
	 * 检查是否登录，如果登陆了返回true，否则提示并返回false
     */
	public boolean checkLogin() {
		boolean is_login=false;
		// Login is judged only by the in-memory user model; the token plays no part.
		if(ucCenterModel!=null)
		{
			is_login=true;
		}else
		{
			ToastUtils.showWithDuration("亲，先登录哦!", Toast.LENGTH_SHORT);
		}
		return is_login;
	}

	@Override
	public void onCreate()
	{
		// The framework's onCreate runs before the app's own init steps.
		super.onCreate();
		init();
	}


}
