/*
 * Reports whether an operation succeeded, together with a result of a type the caller chooses.
 */
package com.dalbelia.basemodule.listener;

public interface ResultDataCallback<Data> {
    void result(boolean isSuccess,Data data);
}
