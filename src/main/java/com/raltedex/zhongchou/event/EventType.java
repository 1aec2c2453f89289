/*
 * Lists app-wide event kinds and maps an int back to its constant.
 */
package com.raltedex.zhongchou.event;

public enum  EventType{
    /**退出本程序*/
    EVENT_EXIT_APP,
    /**登录成功*/
    EVENT_LOGIN_SUCCESS,

    /**注册成功并登录成功*/
    EVENT_REGISTER_AND_LOGIN_SUCCESS,

    /**掉线*/
    EVENT_OFFLINE,

    EVENT_REFRESH_USER_SUCCESS,
    /**退出登录成功*/
    EVENT_LOGOUT_SUCCESS,
    EVENT_REFRESH_USERCENTER_SUCCESS,
    /**finish最终界面的FinalDecisionActivity*/
    EVENT_FINALDECISIONACTIVITY_FINSH,
    /**搜索项目*/
    EVENT_SEARCH_DEAL,
    //搜索股权项目
    EVENT_SEARCH_EQUITY_DEAL,
    /**刷新分类列表*/
    EVENT_REFRESH_CATE_LIST;


    /**
     * Ordinals follow declaration order, so fromOrdinal(0) gives EVENT_EXIT_APP and any value
     * below 0 or at least 11 gives null.
     */
    public static EventType fromOrdinal(int ordinal)
    {
        if (ordinal < 0 || ordinal >= values().length)
        {
            return null;
        }
        return values()[ordinal];
    }

}
