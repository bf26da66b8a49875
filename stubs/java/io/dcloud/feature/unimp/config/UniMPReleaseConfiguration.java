// Stand-in for DCloud uni-MP SDK's UniMPReleaseConfiguration (not served here): which wgt package to release.
package io.dcloud.feature.unimp.config;

public class UniMPReleaseConfiguration {
    public String wgtPath;
}
