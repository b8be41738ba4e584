/*
 * Holds one coupon-list entry as two ints and seven strings, each behind a getter and setter that
 * store and return it unchanged.
 */
package com.tordavia.app.yingyong.qicheapp.entity;

/**
 * 附近车主优惠
 */
public class MalmCarCouponsEntity {

    // 标题NO.位图片
    private int iv_01;

    // 优惠图片
    private int iv_02;

    // 品牌
    private String tv_01;

    // 优惠描述
    private String tv_02;

    // 汽修厂公司名
    private String tv_03;

    // 折扣比
    private String tv_04;

    // 汽修厂地址
    private String tv_05;

    // 点赞
    private String tv_06;

    // 标题NO.
    private String tv_07;


    /**
     * iv_01 and iv_02 are ints that read 0 until set; no range is enforced on either.
     */
    public int getIv_01() {
        return iv_01;
    }


    public int getIv_02() {
        return iv_02;
    }


    public String getTv_01() {
        return tv_01;
    }


    public String getTv_02() {
        return tv_02;
    }


    public String getTv_03() {
        return tv_03;
    }


    /**
     * tv_04 is held as text rather than a number, so any numeric use of it needs parsing by the
     * caller.
     */
    public String getTv_04() {
        return tv_04;
    }


    public String getTv_05() {
        return tv_05;
    }


    public String getTv_06() {
        return tv_06;
    }


    /**
     * tv_06 and tv_07 are plain strings as well; when unset, they and every other tv_ getter
     * return null.
     */
    public String getTv_07() {
        return tv_07;
    }


    public void setIv_01(int iv_01) {
        this.iv_01 = iv_01;
    }


    public void setIv_02(int iv_02) {
        this.iv_02 = iv_02;
    }


    public void setTv_01(String tv_01) {
        this.tv_01 = tv_01;
    }


    public void setTv_02(String tv_02) {
        this.tv_02 = tv_02;
    }


    public void setTv_03(String tv_03) {
        this.tv_03 = tv_03;
    }


    public void setTv_04(String tv_04) {
        this.tv_04 = tv_04;
    }


    public void setTv_05(String tv_05) {
        this.tv_05 = tv_05;
    }


    public void setTv_06(String tv_06) {
        this.tv_06 = tv_06;
    }


    public void setTv_07(String tv_07) {
        this.tv_07 = tv_07;
    }

}
