/*
 * Stand-in for the Tencent open SDK's sign-in error (com.tencent.tauth.UiError); a type only here.
 */
package com.tencent.tauth;

public class UiError {
}
