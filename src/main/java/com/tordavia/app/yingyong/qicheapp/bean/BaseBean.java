package com.tordavia.app.yingyong.qicheapp.bean;

/**
 * The type that reply classes are named by.
 */
public class BaseBean {
}
