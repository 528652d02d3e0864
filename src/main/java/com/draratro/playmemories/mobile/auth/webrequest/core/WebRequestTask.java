/*
 * Runs one request on the calling thread: it tells the optional listener the request began, calls
 * the subclass's request, turns the outcome into a ResponseStatus, passes context, status and
 * result to onResponse, then tells the listener it ended. result() is called only when request
 * returns 2; in every other case onResponse gets null. An unchecked exception from request or
 * result leaves run before onResponse and onEndRequest.
 */
package com.draratro.playmemories.mobile.auth.webrequest.core;

import com.draratro.playmemories.mobile.auth.webrequest.WebRequestManager;
import com.draratro.playmemories.mobile.auth.webrequest.WebRequestManager.ResponseStatus;
import com.draratro.playmemories.mobile.auth.webrequest.core.listener.IWebRequestListener;
import com.draratro.playmemories.mobile.auth.webrequest.http.HttpException;
import com.draratro.playmemories.mobile.auth.webrequest.http.HttpWebRequest;

/**
 * One account web request, run on WebRequestManager's executor: the subclass sends it
 * (request gives 2 on success), reads its result and hands both on in onResponse.
 */
public abstract class WebRequestTask<C extends WebRequestContext, L extends IWebRequestListener, R> implements Runnable {
    public final HttpWebRequest mHttpWebRequest;
    public final C mContext;
    public final L mListener;

    public WebRequestTask(String accessToken, C context, L listener, boolean isNeedAuth) {
        // The user agent is read from the http.agent system property when the task is built;
        // accessToken and isNeedAuth go straight to HttpWebRequest.
        this.mHttpWebRequest = new HttpWebRequest(System.getProperty("http.agent"), accessToken, isNeedAuth);
        this.mContext = context;
        this.mListener = listener;
    }

    public abstract int request() throws InterruptedException, HttpException;

    public abstract R result();

    public abstract void onResponse(C context, ResponseStatus status, R result);

    /** The HttpException codes that HttpWebRequest chooses, as response statuses. */
    public static ResponseStatus toResponseStatus(int httpExceptionStatus) {
        // For example, mStatus 9 gives TOKEN_EXPIRED, while a code not listed here, such as 5 or
        // 7, gives OTHER_ERROR.
        switch (httpExceptionStatus) {
            case 3:
                return ResponseStatus.CONNECTION_ERROR;
            case 4:
                return ResponseStatus.INVALID_URL;
            case 6:
                return ResponseStatus.BAD_REQUEST;
            case 8:
                return ResponseStatus.NOT_FOUND;
            case 9:
                return ResponseStatus.TOKEN_EXPIRED;
            case 10:
                return ResponseStatus.SERVER_ERROR;
            default:
                return ResponseStatus.OTHER_ERROR;
        }
    }

    @Override
    public void run() {
        if (mListener != null) {
            mListener.onBeginRequest();
        }
        ResponseStatus status;
        R result = null;
        try {
            if (request() == 2) {
                status = ResponseStatus.SUCCEEDED;
                result = result();
            } else {
                status = ResponseStatus.OTHER_ERROR;
            }
        } catch (HttpException e) {
            status = toResponseStatus(e.mStatus);
        } catch (InterruptedException e) {
            status = ResponseStatus.CANCELLED;
        }
        onResponse(mContext, status, result);
        if (mListener != null) {
            mListener.onEndRequest();
        }
    }
}
