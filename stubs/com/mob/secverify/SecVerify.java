// Stand-in for Mob SecVerify, a carrier one-tap sign-in service (not available here: it needs a carrier
// network and the vendor server). Every check reports failure on the main thread,
// so the app takes its SMS/password sign-in path.
package com.mob.secverify;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mob.MobSDK;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.ui.component.LoginAdapter;

public final class SecVerify {
    private static final int CODE_NO_POLICY_GRANT = 1;
    private static final int CODE_NO_CARRIER_NETWORK = 2;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile boolean sDebugMode;

    private SecVerify() {
    }

    /** The sign-in page never opens here, so its adapter is not used. */
    public static void setAdapterClass(Class<? extends LoginAdapter> adapterClass) {
    }

    public static void autoFinishOAuthPage(boolean autoFinish) {
    }

    /** Checks fail at once here, so no timeout applies. */
    public static void setTimeOut(int timeOutMs) {
    }

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    public static void preVerify(OperationCallback<Void> callback) {
        MAIN.post(() -> callback.onFailure(failure()));
    }

    public static void verify(VerifyCallback callback) {
        MAIN.post(() -> callback.onFailure(failure()));
    }

    /** Handlers for the sign-in page's events: the page never opens here, so none is kept. */
    public static void OtherOAuthPageCallBack(OAuthPageEventCallback callback) {
    }

    /** Closes the sign-in page; it never opens here. */
    public static void finishOAuthPage() {
    }

    private static VerifyException failure() {
        VerifyException e = MobSDK.isPolicyGranted()
                ? new VerifyException(CODE_NO_CARRIER_NETWORK, "no carrier network")
                : new VerifyException(CODE_NO_POLICY_GRANT, "privacy policy not granted (MobSDK.submitPolicyGrantResult)");
        if (sDebugMode) {
            Log.d("SecVerify", "check failed: " + e.getCode() + " " + e.getMessage());
        }
        return e;
    }
}
