/*
 * Receives download progress as a whole percentage, pushed by DownloadCallback.onLoading through
 * AppUpgradeService.progressListener.
 */
package com.raltedex.zhongchou.service;

public abstract interface DownloadProgressListener
{
    public abstract void onProgress(int progress);
}
