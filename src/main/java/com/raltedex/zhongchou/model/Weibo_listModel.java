package com.raltedex.zhongchou.model;

/**
 * One entry of a deal owner's weibo_list (Deal_user_infoModel). Nothing reads its fields.
 */
public class Weibo_listModel {
}
