/*
 * Builds the service's API descriptor once at class load, from a fixed client key and builder
 * under the name "DynamicLinks.API"; the constructor hands context, descriptor, options and
 * settings unchanged to the superclass.
 */
package dynamiclinks;

import android.content.Context;

import androidx.camera.core.impl.b0_2;

import clientbuilders.ClientBuilder;
import clientkeys.ClientKey;

public final class DynamicLinksApi extends com.google.android.gms.common.api.e_2 {

    public static final b0_2 API;

    static {
        ClientKey clientKey = new ClientKey(9);
        ClientBuilder clientBuilder = new ClientBuilder(4);
        API = new b0_2("DynamicLinks.API", 8, clientBuilder, clientKey);
    }

    public DynamicLinksApi(Context context, b0_2 api, com.google.android.gms.common.api.b_2 options,
            com.google.android.gms.common.api.d_2 settings) {
        super(context, api, options, settings);
    }
}
