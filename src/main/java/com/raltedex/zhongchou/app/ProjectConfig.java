/*
 * Process-wide settings reached through getInstance. They hold a type and a mode set by callers,
 * plus equity and return display titles that start with built-in defaults.
 */
package com.raltedex.zhongchou.app;

import android.text.TextUtils;

public class ProjectConfig
{
    /**
     * Package-private, so outside code reaches the shared object through getInstance.
     */
    ProjectConfig() {}

    public final static ProjectConfig getInstance()
    {
        return ConfigHolder.config;
    }

    private int type;

    private int mode;

    /**
     * Static, so a name set through any instance applies to all. setEquityName ignores null or
     * empty input and keeps the previous title.
     */
    private static String equityName = "股权众筹";

    /**
     * No setter exists, so this title always keeps its default.
     */
    private static String returnName = "回报众筹";

    public void setType(int type)
    {
        this.type = type;
    }

    /**
     * 设置股权众筹自定义title
     */
    public void setEquityName(String name)
    {
        if(!TextUtils.isEmpty(name)) {
            equityName = name;
        }
    }

    public int getType()
    {
        return type;
    }

    public void setMode(int mode)
    {
        this.mode = mode;
    }

    public int getMode()
    {
        return mode;
    }

    public String getEquityName()
    {
        return equityName;
    }

    public String getReturnName()
    {
        return returnName;
    }
}
