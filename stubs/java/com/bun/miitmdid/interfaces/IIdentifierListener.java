// Stand-in for the MSA OAID SDK (com.bun.miitmdid.interfaces), not served by any registry: the answer callback.
package com.bun.miitmdid.interfaces;

import com.bun.miitmdid.supplier.IdSupplier;

public interface IIdentifierListener {

    void OnSupport(boolean isSupport, IdSupplier supplier);
}
