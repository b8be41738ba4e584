/*
 * Stand-in for the Tencent open SDK's no-network error (com.tencent.open.NetworkUnavailableException); a type only here.
 */
package com.tencent.open;

public class NetworkUnavailableException extends Exception {
}
