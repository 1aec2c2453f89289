/*
 * Base for the app's fragments. From onCreate to onDestroy it is registered both for network state
 * changes and on the default EventBus, and it gives typed access to the host activity. Its empty
 * network and event handlers are hooks for subclasses to override.
 */
package com.raltedex.zhongchou.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.common.event.EventMessage;
import com.raltedex.zhongchou.BaseActivity;
import com.raltedex.zhongchou.MainActivity;
import com.raltedex.zhongchou.network.NetworkStateListener;
import com.raltedex.zhongchou.network.NetworkType;
import com.raltedex.zhongchou.network.TANetworkStateReceiver;

import de.greenrobot.event.EventBus;

public class BaseFragment extends Fragment implements NetworkStateListener
{
	/** 注册监听 */
	private void registerListeners()
	{
		// 监听网络变化
		TANetworkStateReceiver.addListener(this);
		// 监听事件
		EventBus.getDefault().register(this);
	}

	/** 获取基类Activity */
	public BaseActivity getBaseActivity()
	{
		// Throws ClassCastException if the host is not a BaseActivity, and returns null while
		// detached.
		return (BaseActivity) getActivity();
	}

	@Override
	public void onNetworkStateChanged(NetworkType networkType)
	{

	}

	/** 获取mainActivity */
	public MainActivity getMainActivity()
	{
		FragmentActivity activity = getActivity();
		if (activity != null)
		{
			if (activity instanceof MainActivity)
			{
				return (MainActivity) activity;
			}
		}
		return null;
	}

	@Override
	public void onNetworkDisconnected()
	{

	}

	public void notifyMainActivity()
	{
		MainActivity activity = getMainActivity();
		if (activity != null)
		{
			activity.toggleMenu();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		registerListeners();
	}

	@Override
	public void onDestroy()
	{
		// 移除监听
		TANetworkStateReceiver.removeListener(this);
		// Pairs with registerListeners in onCreate; without it, the bus would keep delivering
		// events to a destroyed fragment.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/** 事件 接口 */
	public void onEvent(EventMessage message)
	{}

	/**
	 * Like onEvent, these variants follow EventBus's naming rule for the delivery thread: main
	 * thread, async thread or background thread.
	 */
	public void onEventMainThread(EventMessage message)
	{}

	public void onEventAsync(EventMessage message)
	{}

	public void onEventBackgroundThread(EventMessage message)
	{}
}
