// Stand-in for MobSDK (not served): what the app lets the SDK collect; registered with CSCenter.
package com.mob;

public abstract class MobCustomController {
    public boolean isPhoneStateDataEnable() {
        return true;
    }
}
