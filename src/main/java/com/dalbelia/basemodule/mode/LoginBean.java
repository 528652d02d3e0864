/*
 * Holds the logged-in user's profile, read by Gson from the keys named in the @SerializedName
 * annotations, and gives null-free reads of it. Most string getters turn a missing value into an
 * empty string, and the boolean checks treat a missing Integer as false, so callers need no null
 * test. useDetailsFreeNum is the only method that saves anything: it passes the whole bean to
 * SharedPrefUtil.saveLoginInfo. Every setter changes only the in-memory fields.
 */
package com.dalbelia.basemodule.mode;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

@SuppressWarnings("unused")
public class LoginBean {

    /**
     * Boxed so that an absent id (null) can be told apart from 0; isLogin and getUserId both fold
     * null into the logged-out case.
     */
    @SerializedName(value = "userId")
    private Integer userId;

    @SerializedName(value = "freeNum")//用户剩余使用次数
    private int freeNum;//用户剩余使用次数

    @SerializedName(value = "userName")
    private String name;

    /**
     * The initial value remains only when the object is built directly or the parsed JSON has no
     * alias key.
     */
    @SerializedName(value = "alias")
    private String alia = "ALIA";

    @SerializedName(value = "openId")
    private String openId;

    @SerializedName(value = "googleId")
    private String googleId;//谷歌登录的id

    @SerializedName(value = "img")
    private String headImg;

    @SerializedName(value = "detailsFreeNum")
    private int detailsFreeNum;

    /**
     * Like vipState, only the value 1 counts as active; null, 0 or any other number reads as
     * inactive.
     */
    @SerializedName(value = "perpetualState")
    private Integer perpetualState;

    @SerializedName(value = "vipState")
    private Integer vipState;

    /**
     * 更新时间
     */
    @SerializedName(value = "updateTime")
    private String updateTime;
    /**
     * 开始时间
     */
    @SerializedName(value = "vipStartTime")
    private String vipStartTime;
    /**
     * 结束时间
     */
    @SerializedName(value = "vipEndTime")
    private String vipEndTime;
    /**
     * 创建时间
     */
    @SerializedName(value = "createTime")
    private String createTime;

    /**
     * Null, zero and negative ids all mean logged out, e.g. userId -1 gives false.
     */
    public boolean isLogin() {
        return userId != null && userId > 0;
    }

    public int getUserId() {
        return userId == null ? 0 : userId;
    }

    public String getImg() {
        return headImg == null ? "" : headImg;
    }

    public String getUserAlia() {
        return alia == null ? "" : alia;
    }

    public String getUserName() {
        return name == null ? "" : name;
    }

    /**
     * Keeps at most the first 10 characters, e.g. a 19-character end time is cut to its first 10.
     * A value of 10 characters or fewer is returned whole, and null gives an empty string.
     */
    public String getVipTime() {
        if (vipEndTime == null) {
            return "";
        } else if (vipEndTime.length() > 10) {
            return vipEndTime.substring(0, 10);
        } else {
            return vipEndTime;
        }
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public boolean isVip() {
        return vipState != null && vipState == 1;
    }

    public boolean isPerpetualVip() {
        return perpetualState != null && perpetualState == 1;
    }

    public String getUpdateTime() {
        return updateTime == null ? "" : updateTime;
    }

    public String getOpenId() {
        return openId == null ? "" : openId;
    }


    /**
     * TextUtils.isEmpty is true for both null and "", so only a non-empty openId counts as this
     * login type.
     */
    public boolean isWxLogin() {
        return !TextUtils.isEmpty(openId);
    }

    public int getDetailsFreeNum() {
        return detailsFreeNum;
    }

    public boolean hasDetailsFreeNum() {
        return detailsFreeNum > 0;
    }

    /**
     * Has no floor: calling it at 0 leaves -1, so hasDetailsFreeNum is the check for a remaining
     * count. The decremented bean is saved right away.
     */
    public void useDetailsFreeNum() {
        detailsFreeNum--;
        SharedPrefUtil.saveLoginInfo(this);
    }


    public int getFreeNum() {
        return freeNum;
    }

    public void setFreeNum(int freeNum) {
        this.freeNum = freeNum;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAlia(String alia) {
        this.alia = alia;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setDetailsFreeNum(int detailsFreeNum) {
        this.detailsFreeNum = detailsFreeNum;
    }

    public void setPerpetualState(Integer perpetualState) {
        this.perpetualState = perpetualState;
    }

    public void setVipState(Integer vipState) {
        this.vipState = vipState;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVipStartTime(String vipStartTime) {
        this.vipStartTime = vipStartTime;
    }

    public void setVipEndTime(String vipEndTime) {
        this.vipEndTime = vipEndTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Unlike the other string getters, this one returns null as is when the id is missing.
     */
    public String getGoogleId() {
        return googleId;
    }

    public void setGoogleId(String googleId) {
        this.googleId = googleId;
    }
}
