package com.alnebex.featurelogin

import android.net.Uri
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to [LoginViewModel.onImage] handed to the LoginRoute component.
 */
private class LoginRouteImage(receiver: LoginViewModel) : FunctionReferenceImpl(1, receiver, LoginViewModel::class.java, "onImage", "onImage(Landroid/net/Uri;)V", 0), (Uri) -> Unit {
    /**
     * Invokes the function with the specified argument.
     *
     * Invoke the [LoginViewModel.onImage] function with the given [p1] Uri.
     *
     * @param p1 The Uri image argument representing the image.
     *
     */
    override fun invoke(p1: Uri) = (receiver as LoginViewModel).onImage(p1)
}
