// Stand-in for Mob SecVerify (carrier sign-in, not available here): the base of an app's customisation
// of the sign-in page. The page never opens here (no carrier network), so no adapter is created.
package com.mob.secverify.ui.component;

import android.app.Activity;
import android.view.ViewGroup;

public abstract class LoginAdapter {
    private Activity activity;
    private ViewGroup containerView;

    /** Called when the sign-in page is built, after the page has set its activity and container. */
    public void onCreate() {
    }

    public Activity getActivity() {
        return activity;
    }

    public ViewGroup getContainerView() {
        return containerView;
    }
}
