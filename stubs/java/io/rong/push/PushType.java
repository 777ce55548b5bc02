/*
 * Stand-in for Rong Cloud push's PushType (not served; a plain stand-in): which push channel brought
 * a notification.
 */
package io.rong.push;

public enum PushType {
    RONG
}
