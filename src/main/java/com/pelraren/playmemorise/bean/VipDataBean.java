/*
 * Four public title strings, each null until assigned.
 */
package com.pelraren.playmemorise.bean;

public class VipDataBean {

    public String title1;
    public String title2;
    public String title3;
    public String title4;
}
