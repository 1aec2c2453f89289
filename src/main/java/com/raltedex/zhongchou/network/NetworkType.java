/*
 * Connection kinds passed to listeners through onNetworkStateChanged. The current value comes from
 * NetworkUtils.getNetworkType.
 */
package com.raltedex.zhongchou.network;

public enum NetworkType
{
    wifi, CMNET, CMWAP, noneNet
}
