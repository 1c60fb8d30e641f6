// Stand-in for Mob SecVerify (carrier sign-in, not available here): lets the app register handlers for
// the events of the sign-in page, which never opens here.
package com.mob.secverify;

public interface OAuthPageEventCallback {
    void initCallback(OAuthPageEventResultCallback callback);

    interface EventCallback {
        void handle();
    }

    interface CheckboxStatusChangedCallback {
        void handle(boolean checked);
    }

    /** Takes the handlers of the page events; the page never opens here, so none is kept. */
    class OAuthPageEventResultCallback {
        public void pageOpenCallback(EventCallback callback) {
        }

        public void loginBtnClickedCallback(EventCallback callback) {
        }

        public void agreementPageClosedCallback(EventCallback callback) {
        }

        public void agreementPageOpenedCallback(EventCallback callback) {
        }

        public void cusAgreement1ClickedCallback(EventCallback callback) {
        }

        public void cusAgreement2ClickedCallback(EventCallback callback) {
        }

        public void pageCloseCallback(EventCallback callback) {
        }

        public void checkboxStatusChangedCallback(CheckboxStatusChangedCallback callback) {
        }
    }
}
