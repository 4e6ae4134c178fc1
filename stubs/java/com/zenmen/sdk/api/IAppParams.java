// Stand-in for the Zenmen data SDK's IAppParams (com.zenmen.sdk.api), which no Maven registry
// serves: the app supplies device values through these getters when the SDK asks for them.
package com.zenmen.sdk.api;

public interface IAppParams {
    String getNetWorkType();

    String getAndroidId();

    String getTags();

    String getIMEI();

    String getIMSI();

    String getICCID();

    String getCpuAbi();

    String getManufacturer();

    String getCarrier();

    String getOS();

    String getRadio();

    String getLatitude();

    String getOSVersion();

    String getType();

    String getMAC();

    String getMEID();

    String getModel();

    String getResolution();

    String getThirdID();

    String getId();

    String getOAID();

    String getBrand();

    String getDHID();

    String getLongitude();

    String getIncremental();

    String getInstallApp();

    String getSN();

    String getLoginId();

    String getUser();

    String getCpuCore();

    String getMaxCpuHZ();

    String getMemorySize();

    String getTimeZone();

    String getDisplay();

    String getLanguage();

    String getHardware();

    String getDevice();

    String getFingerPrint();

    String getHost();

    String getBoard();

    String getProduct();
}
