/*
 * Stand-in for the Getui push SDK's GTCmdMessage (not served; a plain stand-in): the result of a
 * command such as binding an alias.
 */
package com.igexin.sdk.message;

public class GTCmdMessage {
}
