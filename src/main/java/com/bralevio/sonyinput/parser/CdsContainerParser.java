package com.bralevio.sonyinput.parser;

/**
 * One container (folder) of the camera's ContentDirectory.
 */
public class CdsContainerParser {
    public String mId;
    public String mParentId;
    public String mTitle;
    public int mChildCount;
    /** Cover of the folder: a thumbnail URL, or its local copy once loaded. */
    public String mCover;
    public boolean check;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
