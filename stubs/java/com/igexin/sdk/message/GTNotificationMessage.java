/*
 * Stand-in for the Getui push SDK's GTNotificationMessage (not served; a plain stand-in): a
 * notification shown by the SDK.
 */
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
