// Stand-in for DCloud uni-MP SDK's UniMPOpenConfiguration (not served here): how to open a mini program.
package io.dcloud.feature.unimp.config;

import org.json.JSONObject;

public class UniMPOpenConfiguration {
    public JSONObject extraData = new JSONObject();
    public String path;
    public String redirectPath;
    public Class<?> splashClass;
}
