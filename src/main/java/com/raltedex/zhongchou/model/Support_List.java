/*
 * Wraps a single User_Info reference, null until setUser_info is called.
 */
package com.raltedex.zhongchou.model;

public class Support_List {
    private User_Info user_info;

    public User_Info getUser_info() {
        return user_info;
    }

    public void setUser_info(User_Info user_info) {
        this.user_info = user_info;
    }

}
