/*
 * Serializable type with no fields beyond its fixed serialVersionUID.
 */
package com.raltedex.zhongchou.model;

import java.io.Serializable;

public class Child_Cate_ListModel implements Serializable
{
	private static final long serialVersionUID = 1L;

}
