/*
 * Stand-in for the UpArpu ad SDK's error: a numeric code, the ad platform's numeric code and a
 * description.
 */
package com.uparpu.api;

public class AdError {
    private final String code;
    private final String platformCode;
    private final String desc;

    public AdError(String code, String platformCode, String desc) {
        this.code = code;
        this.platformCode = platformCode;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String printStackTrace() {
        return "code:" + code + " platformCode:" + platformCode + " desc:" + desc;
    }
}
