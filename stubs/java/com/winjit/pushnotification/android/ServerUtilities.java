// Stand-in for the maker's push library (com.winjit.pushnotification.android) and its server, which
// are not served: the server accepts a non-empty registration id once a product code is set.
package com.winjit.pushnotification.android;

import android.content.Context;

import com.winjit.musiclib.utilities.MyLog;

public class ServerUtilities {
    private String productCode = "";

    public ServerUtilities(Context context) {
    }

    public void settingProductCode(String productCode) {
        this.productCode = productCode;
    }

    public Boolean SendDataToServer(String regId) {
        boolean accepted = !productCode.isEmpty() && !regId.isEmpty();
        MyLog.i("ServerUtilities", "post " + productCode + "/" + regId + (accepted ? " accepted" : " refused"));
        return accepted;
    }
}
