// Stand-in for Huawei HMS Scan Kit (not served here): one decoded code, its text and the form of
// that text (a web URL or plain text).
package com.huawei.hms.ml.scan;

public class HmsScan {
    public static final int QRCODE_SCAN_TYPE = 1;
    public static final int PURE_TEXT_FORM = 1001;
    public static final int URL_FORM = 1002;

    private final int scanTypeForm;
    private final String originalValue;

    public HmsScan(String originalValue) {
        this.originalValue = originalValue;
        this.scanTypeForm = originalValue.matches("(?i)https?://\\S+") ? URL_FORM : PURE_TEXT_FORM;
    }

    public int getScanTypeForm() {
        return scanTypeForm;
    }

    public String getOriginalValue() {
        return originalValue;
    }
}
