/*
 * Holds the single ProjectConfig, created when this class is first loaded, which
 * ProjectConfig.getInstance returns.
 */
package com.raltedex.zhongchou.app;

class ConfigHolder
{
	final static ProjectConfig config = new ProjectConfig();
}
