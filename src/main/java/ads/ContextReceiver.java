/*
 * Base for request builders that accept a network-extras Bundle and allow chaining.
 */
package ads;

import android.os.Bundle;

public abstract class ContextReceiver {
    public abstract ContextReceiver withNetworkExtras(Bundle extras);
}
