// Stand-in for MobSDK (not served): holds the app's MobCustomController.
package com.mob.commons;

import com.mob.MobCustomController;

public final class CSCenter {
    private static final CSCenter INSTANCE = new CSCenter();
    private volatile MobCustomController controller;

    private CSCenter() {
    }

    public static CSCenter getInstance() {
        return INSTANCE;
    }

    public void updateCustomController(MobCustomController controller) {
        // The controller is only stored here and this stub never reads it, while MobSDK checks it
        // before collecting.
        this.controller = controller;
    }
}
