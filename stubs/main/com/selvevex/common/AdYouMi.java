// Stand-in for the ad service: shows no ad.
package com.selvevex.common;

import android.app.Activity;

public class AdYouMi {

    public static void add(Activity activity) {
    }
}
