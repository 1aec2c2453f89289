/*
 * Holds a user name and intro as Strings behind plain getters and setters; both read null until
 * set.
 */
package com.raltedex.zhongchou.model;

public class User_Info {
    private String intro;
    private String user_name;

    public String getIntro() {
        return intro;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

}
