// Stand-in for Mob SecVerify (carrier sign-in, not available here): lets the app register handlers for
// the events of the sign-in page.
package com.mob.secverify;

public interface OAuthPageEventCallback {
    void initCallback(OAuthPageEventResultCallback callback);

    interface EventCallback {
        void handle();
    }

    interface CheckboxStatusChangedCallback {
        void handle(boolean checked);
    }

    /** The handlers of the page events; the page calls them as the events happen. */
    class OAuthPageEventResultCallback {
        EventCallback pageOpen;
        EventCallback loginBtnClicked;
        EventCallback agreementPageClosed;
        EventCallback agreementPageOpened;
        EventCallback cusAgreement1Clicked;
        EventCallback cusAgreement2Clicked;
        EventCallback pageClose;
        CheckboxStatusChangedCallback checkboxStatusChanged;

        public void pageOpenCallback(EventCallback callback) {
            pageOpen = callback;
        }

        public void loginBtnClickedCallback(EventCallback callback) {
            loginBtnClicked = callback;
        }

        public void agreementPageClosedCallback(EventCallback callback) {
            agreementPageClosed = callback;
        }

        public void agreementPageOpenedCallback(EventCallback callback) {
            agreementPageOpened = callback;
        }

        public void cusAgreement1ClickedCallback(EventCallback callback) {
            cusAgreement1Clicked = callback;
        }

        public void cusAgreement2ClickedCallback(EventCallback callback) {
            cusAgreement2Clicked = callback;
        }

        public void pageCloseCallback(EventCallback callback) {
            pageClose = callback;
        }

        public void checkboxStatusChangedCallback(CheckboxStatusChangedCallback callback) {
            checkboxStatusChanged = callback;
        }
    }
}
