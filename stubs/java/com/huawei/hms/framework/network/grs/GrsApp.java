// Stand-in for Huawei GRS's GrsApp (com.huawei.hms.framework.network.grs), which no Maven registry
// serves. getBrand gives the prefix of the asset folder that holds the GRS files; this build has
// no brand folder, so the prefix is empty and the files sit at the assets root.
package com.huawei.hms.framework.network.grs;

public class GrsApp {
    private static final GrsApp INSTANCE = new GrsApp();

    private final String brand = "";

    public static GrsApp getInstance() {
        return INSTANCE;
    }

    /** The brand followed by the separator, or "" when there is no brand. */
    public String getBrand(String separator) {
        return brand.isEmpty() ? "" : brand + separator;
    }
}
