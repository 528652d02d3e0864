package com.belbeto.videolibray.bean;

/**
 * A hot search entry (videoV2/searchHot). Its callers name only the type and read no field.
 */
public class HotSearchBean {
}
