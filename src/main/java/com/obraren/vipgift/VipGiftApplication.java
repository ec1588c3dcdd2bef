/*
 * Initialises ARouter in the Application's onCreate, which runs before any activity or receiver in
 * the process.
 */
package com.obraren.vipgift;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

public class VipGiftApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
    }
}
