// Stand-in for the Zenmen data SDK's ZMConfigOptions (com.zenmen.sdk.api), which no Maven registry
// serves. The builder keeps every value it is given; switches not set stay false.
package com.zenmen.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class ZMConfigOptions {
    public boolean isEnableDebug;
    public String reportUrl;
    public String cdaAppId;
    public String channelId;
    public long flushTime;
    /** The device-value switches by name, e.g. "enableGPS" -> false. */
    public Map<String, Boolean> switches = Collections.emptyMap();

    public static class Builder {
        private final ZMConfigOptions options = new ZMConfigOptions();
        private final Map<String, Boolean> switches = new LinkedHashMap<>();

        public Builder(Context context) {
        }

        public Builder setReportUrl(String reportUrl) {
            options.reportUrl = reportUrl;
            return this;
        }

        public Builder setCdaAppId(String cdaAppId) {
            options.cdaAppId = cdaAppId;
            return this;
        }

        public Builder setChannelId(String channelId) {
            options.channelId = channelId;
            return this;
        }

        public Builder setFlushTime(long flushTime) {
            options.flushTime = flushTime;
            return this;
        }

        public Builder enableDebug(boolean enabled) {
            options.isEnableDebug = enabled;
            switches.put("enableDebug", enabled);
            return this;
        }

        public Builder enableGPS(boolean enabled) {
            switches.put("enableGPS", enabled);
            return this;
        }

        public Builder enableImei(boolean enabled) {
            switches.put("enableImei", enabled);
            return this;
        }

        public Builder enableMac(boolean enabled) {
            switches.put("enableMac", enabled);
            return this;
        }

        public Builder enableAndroidid(boolean enabled) {
            switches.put("enableAndroidid", enabled);
            return this;
        }

        public Builder enableInstallApp(boolean enabled) {
            switches.put("enableInstallApp", enabled);
            return this;
        }

        public Builder enableId(boolean enabled) {
            switches.put("enableId", enabled);
            return this;
        }

        public Builder enableTags(boolean enabled) {
            switches.put("enableTags", enabled);
            return this;
        }

        public Builder enableSn(boolean enabled) {
            switches.put("enableSn", enabled);
            return this;
        }

        public Builder enableDeviceInfo(boolean enabled) {
            switches.put("enableDeviceInfo", enabled);
            return this;
        }

        public Builder enableBrand(boolean enabled) {
            switches.put("enableBrand", enabled);
            return this;
        }

        public Builder enableCarrier(boolean enabled) {
            switches.put("enableCarrier", enabled);
            return this;
        }

        public Builder enableOSVersion(boolean enabled) {
            switches.put("enableOSVersion", enabled);
            return this;
        }

        public Builder enableFingerPrint(boolean enabled) {
            switches.put("enableFingerPrint", enabled);
            return this;
        }

        public Builder enableType(boolean enabled) {
            switches.put("enableType", enabled);
            return this;
        }

        public Builder enableModel(boolean enabled) {
            switches.put("enableModel", enabled);
            return this;
        }

        public Builder enableNetWorkTypeEnable(boolean enabled) {
            switches.put("enableNetWorkTypeEnable", enabled);
            return this;
        }

        public Builder enableResolution(boolean enabled) {
            switches.put("enableResolution", enabled);
            return this;
        }

        public Builder enableCpuAbi(boolean enabled) {
            switches.put("enableCpuAbi", enabled);
            return this;
        }

        public Builder enableHardware(boolean enabled) {
            switches.put("enableHardware", enabled);
            return this;
        }

        public Builder enableOS(boolean enabled) {
            switches.put("enableOS", enabled);
            return this;
        }

        public Builder enableDevice(boolean enabled) {
            switches.put("enableDevice", enabled);
            return this;
        }

        public Builder enableDisplay(boolean enabled) {
            switches.put("enableDisplay", enabled);
            return this;
        }

        public Builder enableUser(boolean enabled) {
            switches.put("enableUser", enabled);
            return this;
        }

        public Builder enableBoard(boolean enabled) {
            switches.put("enableBoard", enabled);
            return this;
        }

        public Builder enableHost(boolean enabled) {
            switches.put("enableHost", enabled);
            return this;
        }

        public Builder enableManufactuer(boolean enabled) {
            switches.put("enableManufactuer", enabled);
            return this;
        }

        public Builder enableProduct(boolean enabled) {
            switches.put("enableProduct", enabled);
            return this;
        }

        public Builder enableLanguage(boolean enabled) {
            switches.put("enableLanguage", enabled);
            return this;
        }

        public Builder enableCpuCore(boolean enabled) {
            switches.put("enableCpuCore", enabled);
            return this;
        }

        public Builder enableMaxCpuHZ(boolean enabled) {
            switches.put("enableMaxCpuHZ", enabled);
            return this;
        }

        public Builder enableMemorySize(boolean enabled) {
            switches.put("enableMemorySize", enabled);
            return this;
        }

        public Builder enableTimeZone(boolean enabled) {
            switches.put("enableTimeZone", enabled);
            return this;
        }

        public Builder enableIncremental(boolean enabled) {
            switches.put("enableIncremental", enabled);
            return this;
        }

        public Builder enableRadio(boolean enabled) {
            switches.put("enableRadio", enabled);
            return this;
        }

        public ZMConfigOptions build() {
            options.switches = Collections.unmodifiableMap(new LinkedHashMap<>(switches));
            return options;
        }
    }
}
