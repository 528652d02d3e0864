/*
 * Generic one-method callback that passes a single value of type Data.
 */
package com.pelraren.playmemorise.listener;

public interface OnDataListener<Data> {

    void onTransmitData(Data data);
}
