/*
 * Stand-in for the Baidu map SDK 2.x Overlay: something a MapView holds in getOverlays().
 */
package com.baidu.mapapi.map;

public class Overlay {
}
