// Stand-in for XXPermissions (not served here): the result of XXPermissions.request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** @param all true when every requested permission is granted */
    void onGranted(List<String> permissions, boolean all);

    /** @param never true when a denied permission can no longer be asked for (denied for good) */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
