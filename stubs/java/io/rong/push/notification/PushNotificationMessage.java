/*
 * Stand-in for Rong Cloud push's PushNotificationMessage (not served; a plain stand-in): a pushed
 * notification.
 */
package io.rong.push.notification;

public class PushNotificationMessage {
}
