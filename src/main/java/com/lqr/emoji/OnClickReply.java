/*
 * Declares a single callback that receives a user name and a mood string.
 */
package com.lqr.emoji;

public interface OnClickReply {
    void onClick(String userName, String mood);
}
