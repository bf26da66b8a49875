// Stand-in for Getui one-key login SDK's pre-login result (not served here): no operator was reached, so
// it names no operator terms.
package com.g.gysdk;

public class GyPreloginResult {

    GyPreloginResult() {
    }

    public String getPrivacyName() {
        return "";
    }

    public String getPrivacyUrl() {
        return "";
    }
}
