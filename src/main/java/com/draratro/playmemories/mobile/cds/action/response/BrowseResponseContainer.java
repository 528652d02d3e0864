/*
 * Holds the id, title and child count of one browse container; toString shows the title followed
 * by the id in parentheses.
 */
package com.draratro.playmemories.mobile.cds.action.response;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;

public final class BrowseResponseContainer {
    public int mChildCount;
    public String mId;
    public String mTitle;

    public BrowseResponseContainer(int childCount, String id, String title) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        this.mId = id;
        this.mTitle = title;
        this.mChildCount = childCount;
    }

    @Override
    public final String toString() {
        return this.mTitle + "(" + this.mId + ")";
    }
}
