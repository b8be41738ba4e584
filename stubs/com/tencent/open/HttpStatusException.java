/*
 * Stand-in for the Tencent open SDK's HTTP status error (com.tencent.open.HttpStatusException); a type only here.
 */
package com.tencent.open;

public class HttpStatusException extends Exception {
}
