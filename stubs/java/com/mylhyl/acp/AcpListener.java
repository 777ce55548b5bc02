/*
 * Stand-in for Acp's AcpListener (not served): all permissions granted, or the ones refused.
 */
package com.mylhyl.acp;

import java.util.List;

public interface AcpListener {
    void onGranted();

    void onDenied(List<String> permissions);
}
