/*
 * Dispatches each message according to a mode fixed at construction. Mode 1 runs pending local
 * broadcasts, and mode 2 completes a client request from the message bundle. Modes other than 0, 1
 * and 2 handle dialog click and dismiss messages. The no-argument constructor picks mode 3, the
 * client constructor picks mode 2, and the three-argument one takes any mode with a looper.
 */
package app.preference

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceFragmentCompat
import app.crashguard.CrashShieldHandler
import com.facebook.login.l
import java.lang.ref.WeakReference

class CallbackHandler : Handler
{
    // Its expected type depends on mode: a LocalBroadcastManager for 1, the client for 2, and a
    // WeakReference to a dialog for the dialog modes. A mismatch throws ClassCastException when
    // used.
    var target: Any? = null
    val mode: Int
    
    constructor() : super()
    {
        // Mode 3 falls into the dialog branch, and target stays null until assigned.
        mode = 3
    }
    
    constructor(
        target: Any?, 
        looper: Looper, 
        mode: Int
    ) : super(looper)
    {
        this.mode = mode
        this.target = target
    }
    
    constructor(client: l) : super()
    {
        mode = 2
        target = client
    }
    
    override fun handleMessage(msg: Message)
    {
        when (mode)
        {
            0 ->
            {
                if (msg.what == 1)
                {
                    (target as PreferenceFragmentCompat).e0.javaClass
                }
            }
    
            1 ->
            {
                // Only what 1 delivers broadcasts; other messages get the default Handler
                // handling.
                if (msg.what != 1) 
                {
                    super.handleMessage(msg)
                }
                else 
                {
                    (target as LocalBroadcastManager).executePendingBroadcasts()
                }
            }
    
            2 ->
            {
                // Once the crash shield has marked this handler, messages are dropped.
                if (CrashShieldHandler.isCrashed(this)) 
                {
                    return
                }
                try
                {
                    val client: l = target as l
                    // Messages whose what differs from the client's g are ignored.
                    if (msg.what != client.g) 
                    {
                        return
                    }
                    // A missing bundle throws here, and like any failure in this branch it is
                    // reported to CrashShieldHandler instead of propagating.
                    val b : Bundle = msg.data!!
                    // When the bundle carries an ERROR_TYPE string, null is passed instead of the
                    // bundle.
                    if (b.getString("com.facebook.platform.status.ERROR_TYPE") != null) 
                    {
                        client.a(null)
                    } 
                    else 
                    {
                        client.a(b)
                    }
                    // Unbinding a service that is not bound throws IllegalArgumentException, which
                    // is ignored here.
                    try
                    {
                        client.a.unbindService(client)
                    } 
                    catch (th: IllegalArgumentException) 
                    {
            
                    }
                } 
                catch (th2: Throwable) 
                {
                    CrashShieldHandler.reportCrash(this, th2)
                }
            }
    
            else ->
            {
                // Codes -3 to -1 go to the listener as its which argument, with the referenced
                // dialog, which is null once collected. Code 1 dismisses the dialog in msg.obj,
                // and other codes are ignored.
                when (msg.what)
                {
                    -3 , -2 , -1 -> {
                        (msg.obj as DialogInterface.OnClickListener)
                            .onClick(
                                (target as WeakReference<*>).get() as DialogInterface?,
                                msg.what
                            )
                    }
    
                    1 ->
                    {
                        (msg.obj as DialogInterface).dismiss()
                    }
                }
            }
        }
    }
}
