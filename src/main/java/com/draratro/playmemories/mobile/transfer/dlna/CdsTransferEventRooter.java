/*
 * Routes transfer events to listeners registered per event kind. addListener files a listener
 * under each kind in a given set, notifyEvent calls every listener filed under one kind and
 * reports whether any returned true, and removeListener drops a listener from all kinds. The map
 * is plain HashMap state shared through the Holder singleton; add and remove call a UI-thread
 * assertion first, while notifyEvent does not.
 */
package com.draratro.playmemories.mobile.transfer.dlna;

import android.app.Activity;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;

public final class CdsTransferEventRooter
{

    public final HashMap<EnumCdsTransferEventRooter, HashSet<ICdsTransferEventListener>> mListeners = new HashMap<>();

    public final void addListener(ICdsTransferEventListener listener, EnumSet<EnumCdsTransferEventRooter> set)
    {
        Assertions2.isUiThreadThrow();
        // Walks every enum constant and keeps those in the set, creating a kind's set on first
        // use; because it is a HashSet, adding the same listener twice for a kind has no further
        // effect.
        for(EnumCdsTransferEventRooter rooter : EnumCdsTransferEventRooter.values())
        {
            if(set.contains(rooter))
            {
                if(!mListeners.containsKey(rooter))
                {
                    mListeners.put(rooter, new HashSet<>());
                }
                mListeners.get(rooter).add(listener);
            }
        }

    }

    public final boolean notifyEvent(EnumCdsTransferEventRooter rooter, Activity activity, Object data)
    {
        // A kind that was never registered returns false at once; a kind whose listeners were all
        // removed still has an empty set and also returns false.
        boolean containsKey = mListeners.containsKey(rooter);
        boolean notified = false;
        if(!containsKey)
        {
            return false;
        }
        if(data == null)
        {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        } else
        {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        }
        // Every listener is called even after one has returned true, and the order follows HashSet
        // iteration rather than registration order.
        for(ICdsTransferEventListener listener : mListeners.get(rooter))
        {
            if(listener.notifyEvent(rooter, activity, data))
            {
                notified = true;
            }
        }

        return notified;
    }

    public final void removeListener(ICdsTransferEventListener listener)
    {
        Assertions2.isUiThreadThrow();
        // Removes the listener from each existing set; sets left empty stay in the map.
        for(EnumCdsTransferEventRooter rooter : mListeners.keySet())
        {
            mListeners.get(rooter).remove(listener);
        }

    }

    public interface ICdsTransferEventListener
    {

        boolean notifyEvent(EnumCdsTransferEventRooter rooter, Activity activity, Object data);
    }

    public static class Holder
    {

        public static final CdsTransferEventRooter sInstance = new CdsTransferEventRooter();
    }

}
