// Stand-in for DCloud uni-MP SDK's DCSDKInitConfig (not served here): the mini-program host is not rebuilt,
// so the builder accepts the settings and the config carries none.
package io.dcloud.feature.sdk;

import java.util.List;

public class DCSDKInitConfig {

    private DCSDKInitConfig() {
    }

    public static class Builder {

        public Builder setCapsule(boolean capsule) {
            return this;
        }

        public Builder setMenuDefFontSize(String size) {
            return this;
        }

        public Builder setMenuDefFontColor(String color) {
            return this;
        }

        public Builder setMenuDefFontWeight(String weight) {
            return this;
        }

        public Builder setMenuActionSheetItems(List<MenuActionSheetItem> items) {
            return this;
        }

        public Builder setEnableBackground(boolean enable) {
            return this;
        }

        public DCSDKInitConfig build() {
            return new DCSDKInitConfig();
        }
    }
}
