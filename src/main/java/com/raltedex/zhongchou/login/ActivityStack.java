/*
 * Process-wide singleton list of open activities, newest last. pushActivity adds an activity only
 * if it is not there yet, addActivity moves one to the end, removeActivity drops it, and
 * currentActivity reads the end. finishAll finishes each activity from a snapshot.
 */
package com.raltedex.zhongchou.login;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities in order, the newest last. BaseActivity pushes each one in onCreate,
 * moves it to the top again in onResume and removes it in onDestroy; dialogs take the top one as
 * their context.
 */
public class ActivityStack
{
	private static final ActivityStack instance = new ActivityStack();

	private final List<Activity> activities = new ArrayList<Activity>();

	private ActivityStack()
	{
	}

	public static ActivityStack getInstance()
	{
		return instance;
	}

	public void pushActivity(Activity activity)
	{
		// contains compares with equals, so an activity already in the list keeps its place;
		// reordering is done by addActivity.
		if (!activities.contains(activity))
		{
			activities.add(activity);
		}
	}

	/**
	 * Moves the activity to the top, so the list never holds it twice.
	 */
	public void addActivity(Activity activity)
	{
		activities.remove(activity);
		activities.add(activity);
	}

	public void removeActivity(Activity activity)
	{
		activities.remove(activity);
	}

	/**
	 * The top activity, or null when none is open.
	 */
	public Activity currentActivity()
	{
		if (activities.isEmpty())
		{
			return null;
		}
		// The last element is the newest activity or the one most recently moved to the top.
		return activities.get(activities.size() - 1);
	}

	public void finishAll()
	{
		// A copy, because each activity removes itself from the list when it is destroyed.
		for (Activity activity : new ArrayList<Activity>(activities))
		{
			activity.finish();
		}
	}
}
