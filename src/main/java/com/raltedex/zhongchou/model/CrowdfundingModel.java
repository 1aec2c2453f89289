/*
 * Empty public class with no fields or methods.
 */
package com.raltedex.zhongchou.model;

public class CrowdfundingModel {
}
