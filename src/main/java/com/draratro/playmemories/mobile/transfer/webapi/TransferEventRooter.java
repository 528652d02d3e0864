/*
 * Routes transfer events to registered listeners. addListener files a listener under each event
 * kind in its EnumSet, and removeListener drops it from every kind. notifyEvent calls each
 * listener filed under one kind and reports whether any of them returned true.
 */
package com.draratro.playmemories.mobile.transfer.webapi;

import android.app.Activity;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;

public final class TransferEventRooter {
    // ここから静的呼び出し用
    public static class Holder {
        /**
         * Built when Holder is first touched, so the shared router is only created once something
         * asks for it.
         */
        public static final TransferEventRooter sInstance = new TransferEventRooter();
    }
    // ここまで静的呼び出し用


    // ここからリスナ関連
    // インスタンスの追加
    public final void addListener(final ITransferEventListener listener, final EnumSet<EnumTransferEventRooter> eds) {
        Assertions2.isUiThreadThrow();

        // A kind listed in eds gets its set on first use; because each set is a HashSet, adding
        // the same listener twice leaves one entry.
        for (final EnumTransferEventRooter ed : EnumTransferEventRooter.values()) {
            if (!eds.contains(ed)) {
                continue;
            }

            if (!this.mListeners.containsKey(ed)) {
                this.mListeners.put(ed, new HashSet<ITransferEventListener>());
            }
            this.mListeners.get(ed).add(listener);
        }
    }

    public final void removeListener(final ITransferEventListener listener) {
        Assertions2.isUiThreadThrow();

        // Empty sets stay in the map, so notifyEvent later finds the key, loops over nothing and
        // returns false.
        for (final EnumTransferEventRooter ed : this.mListeners.keySet()) {
            this.mListeners.get(ed).remove(listener);
        }
    }
    // ここまでリスナ関連

    // ここからイベントを通知処理
    public final boolean notifyEvent(final EnumTransferEventRooter ed, final Activity activity, final Object data) {

        // リスナが登録されていないイベントは通知しない
        if (!this.mListeners.containsKey(ed)) {
            return false;
        }

        if (data == null) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        } else {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        }

        boolean result = false;

        // The |= operator does not short-circuit, so every listener runs even after one returns
        // true; for example, results false, true, false give true. Listeners run in HashSet order,
        // which is not defined.
        for (final ITransferEventListener listener : this.mListeners.get(ed)) {
            result |= listener.notifyEvent(ed, activity, data);
        }

        return result;
    }
    // ここまでイベントを通知処理

    public interface ITransferEventListener {
        public boolean notifyEvent(final EnumTransferEventRooter ed, final Activity activity, final Object data);
    }


    // ここからmember関連
    public final HashMap<EnumTransferEventRooter, HashSet<ITransferEventListener>> mListeners = new HashMap<EnumTransferEventRooter, HashSet<ITransferEventListener>>();
    // ここまでmember関連
}
