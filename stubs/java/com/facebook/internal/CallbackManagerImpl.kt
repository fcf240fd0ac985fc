// Stand-in for the Facebook SDK's callback manager (see com/facebook/AccessToken.kt): it holds the
// callbacks LoginManager registers with it.
package com.facebook.internal

import com.facebook.FacebookCallback

class CallbackManagerImpl {
    /**
     * A plain list of callbacks, unlike the SDK's manager, which keys its callbacks by request
     * code.
     */
    internal val callbacks = mutableListOf<FacebookCallback<*>>()
}
