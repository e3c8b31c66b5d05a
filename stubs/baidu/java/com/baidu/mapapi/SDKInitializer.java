// Stand-in for Baidu map SDK's SDKInitializer (no map engine here: nothing to set up).
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
