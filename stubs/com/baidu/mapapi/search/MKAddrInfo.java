/*
 * Stand-in for the Baidu map SDK 2.x MKAddrInfo: a search result the app never asks for.
 */
package com.baidu.mapapi.search;

public class MKAddrInfo {
}
