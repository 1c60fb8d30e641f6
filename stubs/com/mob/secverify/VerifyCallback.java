// Stand-in for Mob SecVerify (carrier sign-in, not available here): the outcome of the sign-in page.
package com.mob.secverify;

import com.mob.secverify.datatype.VerifyResult;

public abstract class VerifyCallback extends OperationCallback<VerifyResult> {
    /** The user chose another way to sign in. */
    public abstract void onOtherLogin();

    public abstract void onUserCanceled();
}
