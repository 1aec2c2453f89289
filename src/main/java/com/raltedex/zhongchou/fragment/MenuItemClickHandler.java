package com.raltedex.zhongchou.fragment;

import android.view.View;

import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.util.OnItemClickListener;

class MenuItemClickHandler
        implements OnItemClickListener {
    final LeftMenuFragment menu;

    MenuItemClickHandler(LeftMenuFragment leftmenufragment) {
        menu = leftmenufragment;
    }

    /**
     * The outer listener gets every tap. While logged in, selectedIndex is never changed.
     */
    @Override
    public void onItemClick(View view, int i) {
        // Not logged in: remember the chosen item, or restore it when the login item is tapped
        if (App.getInstance().getUcCenterModel() == null) {

            if (i != 0) {
                menu.selectedIndex = i;
            } else {
                menu.menuManager.selectItem(menu.selectedIndex, null, false);
            }
        }
        if (menu.listener != null) {
            menu.listener.onItemClick(view, i);
        }
    }
}
