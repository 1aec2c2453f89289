/*
 * replaceContent finds the fragment visible in a container and passes it to switchFragment, which
 * hides or removes it and shows or adds the target in one transaction. Fragments are tagged with
 * their class name, so each manager finds at most one of each class. The commit runs later, so a
 * fragment added here cannot be found by its tag until the transaction has run.
 */
package com.raltedex.zhongchou.util;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Puts fragments into containers. Switching keeps the fragments it leaves (hidden, found again by
 * their class name as tag), so they get onHiddenChanged instead of being rebuilt.
 */
public class FragmentUtil
{
	/**
	 * Shows the fragment of the class in the container, creating it with the arguments the first
	 * time, and hides whatever the container showed before.
	 */
	public static Fragment replaceContent(FragmentManager fm, int containerId,
			Class<? extends Fragment> clazz, Bundle args)
	{
		Fragment shown = null;
		// A null list means that there is no fragment to hide.
		if (fm.getFragments() != null)
		{
			for (Fragment fragment : fm.getFragments())
			{
				// If several fragments match, the last visible one in the list wins.
				if (fragment != null && fragment.getId() == containerId && !fragment.isHidden())
				{
					shown = fragment;
				}
			}
		}
		return switchFragment(fm, containerId, shown, clazz, args, true);
	}

	/**
	 * Shows the fragment of the class in the container in place of lastFragment, which is hidden
	 * when hideLast is true and removed otherwise. The fragment is created with the arguments the
	 * first time and found again by tag later.
	 */
	public static Fragment switchFragment(FragmentManager fm, int containerId, Fragment lastFragment,
			Class<? extends Fragment> clazz, Bundle args, boolean hideLast)
	{
		String tag = clazz.getName();
		Fragment fragment = fm.findFragmentByTag(tag);
		// When the target is already the one shown, no transaction is made.
		if (fragment != null && fragment == lastFragment)
		{
			return fragment;
		}
		FragmentTransaction transaction = fm.beginTransaction();
		if (lastFragment != null)
		{
			if (hideLast)
			{
				transaction.hide(lastFragment);
			} else
			{
				transaction.remove(lastFragment);
			}
		}
		if (fragment == null)
		{
			try
			{
				// Reflection needs a public no-argument constructor; either failure becomes an
				// IllegalArgumentException that names the class.
				fragment = clazz.newInstance();
			} catch (InstantiationException e)
			{
				throw new IllegalArgumentException(tag + " needs a public no-argument constructor", e);
			} catch (IllegalAccessException e)
			{
				throw new IllegalArgumentException(tag + " needs a public no-argument constructor", e);
			}
			// Arguments are applied only when the fragment is created; a fragment found again
			// keeps its first arguments.
			fragment.setArguments(args);
			transaction.add(containerId, fragment, tag);
		} else
		{
			transaction.show(fragment);
		}
		// commit runs later on the main thread and throws if it is called after the activity has
		// saved its state.
		transaction.commit();
		return fragment;
	}

	/**
	 * Puts the fragment into the container in place of what it held.
	 */
	public static void replaceFragment(FragmentManager fm, int containerId, Fragment fragment)
	{
		// replace removes every fragment in the container, including those that switchFragment
		// hid.
		fm.beginTransaction().replace(containerId, fragment).commit();
	}
}
