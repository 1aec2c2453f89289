/*
 * Stand-in for xUtils (com.lidroid.xutils), which no registry serves: one request running on a
 * background thread, reporting to its callback on the main thread.
 */
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;

public class HttpHandler<T> implements Runnable {

    /** The request itself: gives the answer, or throws HttpException. */
    public interface Work<T> {
        ResponseInfo<T> perform(HttpHandler<T> handler) throws HttpException;
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final RequestCallBack<T> callback;
    private final Work<T> work;
    private volatile boolean cancelled;

    public HttpHandler(RequestCallBack<T> callback, Work<T> work) {
        this.callback = callback;
        this.work = work;
    }

    /**
     * Cancelling only drops the callbacks not yet delivered and leaves the work running; xUtils's
     * cancel also aborts the request and reports onCancelled, which this stub's callback lacks.
     */
    public void cancel() {
        cancelled = true;
    }

    public void loading(final long total, final long current, final boolean isUploading) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onLoading(total, current, isUploading);
            }
        });
    }

    public void started() {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onStart();
            }
        });
    }

    @Override
    public void run() {
        try {
            final ResponseInfo<T> info = work.perform(this);
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(info);
                }
            });
        } catch (final HttpException e) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(e, e.getMessage());
                }
            });
        }
    }

    private void post(final Runnable r) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!cancelled) {
                    r.run();
                }
            }
        });
    }
}
