/*
 * Turns finder events into Android Intents. Each callback builds an Intent with its own action and
 * a single extra, then emit() sends it. The useLocalBroadcast flag, fixed at construction, decides
 * whether delivery is in-process through LocalBroadcastManager or system-wide through
 * Context.sendBroadcast.
 */
package com.draratro.scalar.webapi.lib.devicefinder.android;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.draratro.scalar.webapi.lib.devicefinder.DeviceInfo;
import com.draratro.scalar.webapi.lib.devicefinder.EventEmitter;

/**
 * EventEmitter implementation for Android.
 * This emitter emits broadcasting events.
 */
class BroadcastEmitter implements EventEmitter {

    private final Context mContext;
    private final boolean mUseLocalBroadcast;

    /**
     * Rejects a null context because emit() would otherwise fail only later, when the first event
     * is sent.
     */
    public BroadcastEmitter(Context context, boolean useLocalBroadcast) {
        if (context == null) {
            throw new IllegalArgumentException("null argument is not allowed.");
        }

        mContext = context;
        mUseLocalBroadcast = useLocalBroadcast;
    }

    /**
     * The single dispatch point for every event, so the local/global choice is made in one place.
     */
    private void emit(Intent intent) {
        if (mUseLocalBroadcast) {
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        } else {
            mContext.sendBroadcast(intent);
        }
    }

    @Override
    public void onDiscovered(DeviceInfo info) {
        Intent intent = new Intent("com.draratro.scalar.webapi.lib.devicefinder.discovered");
        // DeviceInfo is wrapped in PDeviceInfo so it can be stored in the Intent as a Parcelable
        // extra.
        intent.putExtra("com.draratro.scalar.webapi.lib.devicefinder.discovered.deviceinfo", new PDeviceInfo(info));
        emit(intent);
    }

    @Override
    public void onFailedToSend(String ifName) {
        Intent intent = new Intent("com.draratro.scalar.webapi.lib.devicefinder.sendfailure");
        // The extra key uses the segment "failure" while the action uses "sendfailure"; receivers
        // must read this exact key.
        intent.putExtra("com.draratro.scalar.webapi.lib.devicefinder.failure.nif", ifName);
        emit(intent);
    }

    @Override
    public void onLost(String uuid) {
        Intent intent = new Intent("com.draratro.scalar.webapi.lib.devicefinder.lost");
        intent.putExtra("com.draratro.scalar.webapi.lib.devicefinder.lost.uuid", uuid);
        emit(intent);
    }
}
