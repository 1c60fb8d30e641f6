package cn.selsalia.baselibrary.base;

import android.app.Application;

/**
 * Keeps the running Application reachable statically, both as the field {@code application} and
 * through {@code getApplication()}, for code that has no Context of its own (view models, utils).
 */
public class BaseApplication extends Application {

    public static Application application;

    public static Application getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // utilcode's UtilsFileProvider starts it on a device; a host that creates no manifest providers would not.
        com.blankj.utilcode.util.Utils.init(this);
    }
}
