// Stand-in for the MSA OAID SDK (com.bun.miitmdid.supplier), not served by any registry: the device-id source.
package com.bun.miitmdid.supplier;

public interface IdSupplier {

    String getOAID();
}
