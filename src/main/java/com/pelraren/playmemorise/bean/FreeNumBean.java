package com.pelraren.playmemorise.bean;

/**
 * Public fields without accessors; both read 0 until assigned.
 */
public class FreeNumBean {
    //非0--还在会员期内  是会员
    public int vipState;
    //剩余免费转存tts条数
    public int freeNum;

}
