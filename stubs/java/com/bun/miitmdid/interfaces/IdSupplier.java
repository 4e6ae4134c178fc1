// Stand-in for the MSA OAID SDK's IdSupplier (com.bun.miitmdid.interfaces), which no Maven registry
// serves: the device identifiers the SDK found.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();

    String getVAID();

    String getAAID();
}
