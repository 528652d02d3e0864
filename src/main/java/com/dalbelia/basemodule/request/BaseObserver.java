/*
 * Turns an RxJava observer of HttpResult responses into simpler callbacks. onNext sends each
 * result to onSuccess with its data, or to onFailure with its code and message. onError maps
 * transport errors to onFailure with code -1. Both paths then call the onComplete(boolean) hook.
 * The no-argument onComplete from RxJava only logs, so subclasses that need a final step should
 * override the boolean variant.
 */
package com.dalbelia.basemodule.request;

import com.dalbelia.basemodule.R;
import com.dalbelia.basemodule.mode.HttpResult;
import com.dalbelia.basemodule.utils.GsonUtils;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.EOFException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

public abstract class BaseObserver<T> implements Observer<HttpResult<T>> {

    @Override
    public void onSubscribe(Disposable d) {
        LogUtils.showLog("Observer --> onSubscribe");
    }

    @Override
    public void onNext(HttpResult<T> tHttpResult) {
        // The whole result is serialized to JSON for the log before it is handled.
        LogUtils.showLog("Observer --> onNext --> " + GsonUtils.toJson(tHttpResult));
        if (tHttpResult.isSuccess()) {
            onSuccess(tHttpResult.getData());
        } else {
            onFailure(tHttpResult.getCode(), new Throwable(tHttpResult.getMsg()));
        }
        // The boolean hook runs after either the success or the failure handling, passing whether
        // the result reported success.
        onComplete(tHttpResult.isSuccess());
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.showLog("Observer --> onError:" + e.getMessage());
        e.printStackTrace();
        // Host lookup, connection, timeout, TLS handshake and end-of-stream errors are all treated
        // as no network and replaced by an UnknownHostException carrying the localized message.
        // Any other error is passed through unchanged. Both cases use code -1.
        if (e instanceof UnknownHostException
                || e instanceof ConnectException
                || e instanceof SocketTimeoutException
                || e instanceof SSLHandshakeException
                || e instanceof EOFException
        ) {
            onFailure(-1, new UnknownHostException(LazyUtils.getString(R.string.no_network)));
        } else {
            onFailure(-1, e);
        }
        // RxJava does not call onComplete after onError, so the hook is called here with false,
        // which keeps it firing once per request.
        onComplete(false);
    }

    @Override
    public void onComplete() {
        LogUtils.showLog("Observer --> onComplete");
    }

    /**
     * 抽象 请求成功 得到数据data，子类实现业务逻辑处理
     */
    public abstract void onSuccess(T data);

    /**
     * 抽象 请求失败 得到失败原因，子类实现处理
     *
     * @param code     code
     * @param throwable 失败对象
     */
    public abstract void onFailure(int code, Throwable throwable);

    /**
     * Empty by default; overriding it is optional.
     */
    public void onComplete(boolean isSuccess) {

    }
}
