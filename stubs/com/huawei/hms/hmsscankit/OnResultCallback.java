// Stand-in for Huawei HMS Scan Kit (not served here): receives the codes RemoteView's camera finds.
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
