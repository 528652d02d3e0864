/*
 * Maps each container's string form to a fixed-size array of items, which setCount sizes and the
 * accessors fill or read slot by slot. Each method returns early when the cache is destroyed or
 * the container fails isVaild. The accessors also return early when no array is stored for the
 * container or the index is past the array's end.
 */
package com.draratro.playmemories.mobile.cds.cache;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.cds.object.CdsContainer;
import com.draratro.playmemories.mobile.cds.object.CdsItem;
import com.draratro.playmemories.mobile.cds.object.ICdsContainer;
import com.draratro.playmemories.mobile.cds.object.ICdsItem;

import java.util.HashMap;

public final class CdsContentCache {
    /**
     * setCount stores entries under mTitle while the accessors look them up by toString(). For
     * CdsContainer these are the same value.
     */
    public final HashMap<String, ICdsItem[]> mContentArray = new HashMap();
    public boolean mDestroyed;

    public final ICdsItem getContent(int aIndex, ICdsContainer aContainer) {
        if (this.mDestroyed) {
            return null;
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));

        if (!isVaild(aContainer)) {
            return null;
        }

        ICdsItem[] contentArray = this.mContentArray.get(aContainer.toString());
        if (!Assertions2.isNotNull(contentArray)) {
            return null;
        }

        if (!Assertions2.isTrue(aIndex < contentArray.length)) {
            return null;
        }

        ICdsItem item = contentArray[aIndex];
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        return contentArray[aIndex];
    }

    public static boolean isVaild(ICdsContainer aContainer) {
        if (!Assertions2.isNotNull(aContainer)) {
            return false;
        }

        // A container is valid when it is non-null and its string form is not "CdsRoot", as
        // decided by the outcome of the Assertions2 check.
        return Assertions2.isFalseThrow(aContainer.toString().equals("CdsRoot"));
    }

    public final void setContent(ICdsContainer aContainer, int aIndex, CdsItem aItem) {
        if (this.mDestroyed) {
            return;
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));

        if (!isVaild(aContainer)) {
            return;
        }

        ICdsItem[] contentArray = this.mContentArray.get(aContainer.toString());
        if (!Assertions2.isNotNull(contentArray)) {
            return;
        }

        if (!Assertions2.isTrue(aIndex < contentArray.length)) {
            return;
        }
        contentArray[aIndex] = aItem;
    }

    public final void setCount(int aItemCount, CdsContainer aContainer) {
        if (this.mDestroyed) {
            return;
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));

        if (!isVaild(aContainer)) {
            return;
        }

        // A repeated call replaces any earlier array, discarding the items already stored for that
        // container.
        this.mContentArray.put(aContainer.mTitle, new ICdsItem[aItemCount]);
    }
}
