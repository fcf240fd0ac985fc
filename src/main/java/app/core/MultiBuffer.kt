/*
 * A tagged holder whose meaning depends on kind: data may be a pooled char buffer for text, a
 * growable long array used as a set, a Bundle of complication fields, dialog parameters, a list,
 * an integer encoding, a billing client or a bottom sheet behavior. Every method casts data to the
 * one type it expects, so calling a method that does not match the stored payload throws
 * ClassCastException. The size field is shared state whose role also changes: used length for char
 * and long arrays, complication type for the Bundle, theme id for dialogs, operation code for
 * billing.
 */
package app.core

import actions.DialogTimeoutCountProvider
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.support.wearable.complications.ComplicationData
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.AbsListView
import android.widget.ListAdapter
import androidx.appcompat.app.AlertController.RecycleListView
import binder.BinderProxy
import com.google.android.gms.internal.play_billing.Q1_2
import com.google.android.gms.internal.play_billing.R1_2
import com.google.android.gms.internal.play_billing.T_2
import com.google.android.gms.internal.play_billing.e_2
import com.google.android.gms.internal.play_billing.f_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.encoders.proto.Protobuf.IntEncoding
import dialog.ChoiceAdapter
import dialog.DialogParams
import dialog.ItemClickHandler
import dialog.MultiChoiceAdapter
import dialog.MultiChoiceClickHandler
import dialog.ThemedAlertDialog
import encoding.IdleState
import java.util.ArrayList
import java.util.Collections

class MultiBuffer : DialogTimeoutCountProvider {
   /**
    * Tag written only by the constructors and createDefault; the values set here are 4 for a list,
    * 7 for a Bundle, 8 for an encoding and 12 for dialog parameters, while toString treats 10 as
    * text.
    */
   @JvmField var kind: Int = 0
   @JvmField var size: Int = 0
   @JvmField var data: Any? = null
   /** Hands the char buffer back to the shared pool while the pool still has room. */
   fun recycle () {
      // Requires data to be a CharArray. If the pool is full, the buffer is dropped rather than
      // queued.
      val chars = data as CharArray
      val cache = kotlinx.serialization.json.internal.c_2.c
      synchronized (cache) {
         val total = cache.a
         // The pool's running total only grows when the buffer fits under the limit, keeping the
         // counter equal to the sum of queued array lengths.
         if (chars.size + total < kotlinx.serialization.json.internal.b_2.a) {
            cache.a = total + chars.size
            (cache.b as ArrayDeque<CharArray>).addLast (chars)
         }
      }
   }
   fun build (): ComplicationData {
      // The required keys are looked up by the complication type held in size, and the first one
      // missing from the Bundle aborts the build.
      for (dataField in ComplicationData.c[size]){
         val csrKey = dataField
         val csrValue = (data as Bundle).containsKey (csrKey)
         if (csrValue == false) {
            throw IllegalStateException ("Field $csrKey is required for type $size")
         }
         if ((data as Bundle).containsKey  ("ICON_BURN_IN_PROTECTION") == true && (data as Bundle).containsKey  ("ICON") == false) {
            throw IllegalStateException ("Field ICON must be provided when field ICON_BURN_IN_PROTECTION is provided.")
         }
         if ((data as Bundle).containsKey  ("SMALL_IMAGE_BURN_IN_PROTECTION") == true && (data as Bundle).containsKey  ("SMALL_IMAGE") == false) {
            throw IllegalStateException ("Field SMALL_IMAGE must be provided when field SMALL_IMAGE_BURN_IN_PROTECTION is provided.")
         }
      }
      return ComplicationData (this)
   }
   /**
    * Scans only the first size slots, so stale values left beyond size by removeAt are never
    * matched.
    */
   fun contains (v: Long): Boolean {
      for (k in 0 until size) {
         val longs = data as LongArray
         if (longs [k] == v) {
            return true
         }
      }
      return false
   }
   /**
    * An empty string returns before any growth. Otherwise capacity is ensured first, so
    * toCharArray can copy into the buffer starting at offset size.
    */
   fun append2 (v: String){
      val vSize = v.length
      if (vSize == 0) return
      ensureCapacity (size, vSize)
      (data as CharArray).let {
         v.toCharArray (it, size)
      }
      size += vSize
   }
   /**
    * Only kind 10 renders the first size chars as text; every other kind falls back to the default
    * object string.
    */
   override fun toString (): String {
      return when (kind) {
         10 -> StringBuilder (String (data as CharArray, 0, size))
         else -> super.toString ()
      }.toString ()
   }
   /**
    * Sends the operation chosen by size to the billing service through a one-way binder call. For
    * example, size 3 sends "ACKNOWLEDGE_PURCHASE", and any unlisted code such as 1 sends
    * "QUERY_SKU_DETAILS_ASYNC".
    */
   fun requestBillingOverride(x: R1_2){
      val r = data as TestingBillingClient
      val y = size
      try {
         // A missing service throws here, so it takes the same catch path as a failed transaction.
         val service = r.billingService ?: throw NullPointerException()
         val packageName = r.context.packageName
         val operation = when (y) {
            2 -> "LAUNCH_BILLING_FLOW"
            3 -> "ACKNOWLEDGE_PURCHASE"
            6 -> "START_CONNECTION"
            7 -> "QUERY_PRODUCT_DETAILS_ASYNC"
            else -> "QUERY_SKU_DETAILS_ASYNC"
         }
         val callback = OverrideCallback (x)
         val proxy: BinderProxy = service as f_2
         val parcel = proxy.obtainData ()
         parcel.writeString (packageName)
         parcel.writeString (operation)
         e_2.a
         parcel.writeStrongBinder (callback)
         try {
            // Flag 1 is the one-way flag, so no reply parcel is passed and the call does not wait
            // for the remote side.
            proxy.remote.transact (1, parcel, null, 1)
         } finally {
            // The parcel is recycled even when transact throws.
            parcel.recycle ()
         }
      } catch (e: Exception) {
         // On any failure, the failure is reported and logged, and then the pending result is
         // completed with 0.
         r.reportFailure (107, 28, BillingResults.errorResult)
         T_2.h ("BillingClientTesting", "An error occurred while retrieving billing override.", e)
         val integer: Int = 0
         x.d = true
         val completer = x.b
         if (completer != null) {
            val future = completer.b
            // The x fields below are cleared only when this call returns true, so an already
            // completed result leaves them as they are.
            if (Q1_2.f.F (future, null, integer)) {
               Q1_2.d (future)
               x.a = null
               x.b = null
               x.c = null
            }
         }
      }
   }
   /**
    * An index at or past size is ignored. Removing index 0 from [5,6,7] with size 3 leaves [6,7,7]
    * with size 2; the last slot is stale but outside size.
    */
   fun removeAt (v: Int) {
      val max = size
      if (v < max) {
         for (k in v until max - 1) {
            val longs = data as LongArray
            longs [k] = longs [k + 1]
         }
         size--
      }
   }
   /**
    * The marker byte is unused and only gives this constructor a distinct signature. size stays 0
    * and data stays null.
    */
   constructor (kind: Int, marker: Byte) {
      this.kind = kind
   }
   constructor (size: Int, data: Any?, kind: Int) {
      this.kind = kind
      this.size = size
      this.data = data
   }
   /**
    * Same effect as the previous constructor, with the parameters in a different order.
    */
   constructor (data: Any?, size: Int, kind: Int) {
      this.kind = kind
      this.data = data
      this.size = size
   }
   constructor (context: Context) : this (context, ThemedAlertDialog.resolveTheme (context, 0))
   /**
    * size keeps the raw theme argument, which createDialog later passes to the dialog.
    */
   constructor (context: Context, b: Int) {
      kind = 12
      data = DialogParams (ContextThemeWrapper (context, ThemedAlertDialog.resolveTheme (context, b)))
      size = b
   }
   /**
    * Holds a one-element list whose only entry is null, so size is 1.
    */
   constructor () {
      kind = 4
      size = 1
      data = Collections.singletonList (null)
   }
   constructor (list: ArrayList<*>) {
      kind = 4
      size = 0
      data = list
   }
   /**
    * size stores the complication type. Types 7 and 4 also get IMAGE_STYLE set to 1 by default.
    */
   constructor (b: Int) {
      kind = 7
      size = b
      val bundle = Bundle ()
      data = bundle
      if (b == 7 || b == 4) {
         ComplicationData.a (b, "IMAGE_STYLE")
         bundle.putInt ("IMAGE_STYLE", 1)
      }
   }
   /**
    * Grows when capacity is at most x+y, to the larger of x+y and 2x. With capacity 16, x=10 and
    * y=8, s is 18 and the new length is max(18, 20) = 20.
    */
   fun ensureCapacity (x: Int, y: Int) {
      val s = x + y
      val charArray = data as CharArray
      if (charArray.size <= s) {
         data = charArray.copyOf (s.coerceAtLeast (x * 2))
      }
   }
   /**
    * The key is checked against the complication type before any write. A null value removes the
    * key; only String and Parcelable values are stored.
    */
   fun putValue (v: Any?, w: String) {
      ComplicationData.a (size, w)
      val bundle = data as Bundle
      if (v == null) {
         bundle.remove (w)
         return
      }
      when (v) {
         is String -> bundle.putString(w, v)
         is Parcelable -> bundle.putParcelable (w, v)
         else -> throw IllegalArgumentException ("Unexpected object type: ${v.javaClass}")
      }
   }
   /**
    * The uniqueness check is a linear scan. A full array doubles, or grows to 1 from capacity 0,
    * so a full array of 4 grows to 8.
    */
   fun addUnique (v: Long) {
      if (contains (v).not ()) {
         if (size >= (data as LongArray).size) {
            data = (data as LongArray).copyOf (
               newSize = (size + 1).coerceAtLeast ((data as LongArray).size * 2)
            )
         }
         (data as LongArray)[size++] = v
      }
   }
   /**
    * Requires kind 12 data. Copies each set parameter onto the dialog controller, and updates a
    * title, icon or message view directly if it already exists.
    */
   fun createDialog (): ThemedAlertDialog {
      val halma = data as DialogParams
      val context = halma.context
      val alertDialog = ThemedAlertDialog (context, size)
      val customTitleView = halma.customTitleView
      val alertParams = alertDialog.controller
      // A custom title view replaces both the title and the icon, so they are not applied.
      if (customTitleView != null) {
         alertParams.customTitleView = customTitleView
      } else {
         val title = halma.title
         if (title != null) {
            alertParams.title = title
            if (alertParams.titleView != null) {
               alertParams.titleView.setText (title)
            }
         }
         val icon = halma.icon
         if (icon != null) {
            alertParams.icon = icon
            if (alertParams.iconView != null) {
               alertParams.iconView.setVisibility(View.VISIBLE)
               alertParams.iconView.setImageDrawable(icon)
            }
         }
      }
      val title = halma.message
      if (title != null) {
         alertParams.message = title
         if (alertParams.messageView != null) {
            alertParams.messageView.setText (title)
         }
      }
      val positiveText = halma.positiveButtonText
      if (positiveText != null) {
         // -1, -2 and -3 are the DialogInterface positive, negative and neutral button ids.
         alertParams.setButton (
            -1,
            positiveText,
            halma.positiveButtonListener as DialogInterface.OnClickListener?
         )
      }
      val neutralText = halma.negativeButtonText
      if (neutralText != null) {
         alertParams.setButton (
            -2,
            neutralText,
            halma.negativeButtonListener as DialogInterface.OnClickListener?
         )
      }
      val negativeText = halma.neutralButtonText
      if (negativeText != null) {
         alertParams.setButton (
            -3,
            negativeText,
            halma.neutralButtonListener
         )
      }
      // A list is built only when items or an adapter are given. Multi-choice always wraps items,
      // while other modes prefer a supplied adapter.
      if (halma.items != null || halma.adapter != null) {
         val layoutId = alertParams.listLayout
         val recycleListView = halma.inflater.inflate (layoutId, null) as RecycleListView
         val themedContext = halma.context
         val items: Any = if (halma.isMultiChoice) {
            val adapterLayout = alertParams.multiChoiceItemLayout
            val cursor2 = halma.items
            MultiChoiceAdapter (
               halma,
               themedContext,
               adapterLayout,
               cursor2,
               recycleListView
            )
         } else {
            val headlineSTextAppearance = if (halma.isSingleChoice) {
               alertParams.singleChoiceItemLayout
            } else {
               alertParams.listItemLayout
            }
            halma.adapter ?: ChoiceAdapter (themedContext, headlineSTextAppearance, android.R.id.text1, halma.items)
         }
         alertParams.adapter = items as ListAdapter
         alertParams.checkedItem = halma.checkedItem
         // An item click listener takes precedence, so the multi-choice handler is attached only
         // when none is set.
         if (halma.itemClickListener != null) {
            recycleListView.setOnItemClickListener (ItemClickHandler (halma, alertParams))
         } else if (halma.multiChoiceListener != null) {
            recycleListView.setOnItemClickListener (MultiChoiceClickHandler (halma, recycleListView, alertParams))
         }
         if (halma.isSingleChoice) {
            recycleListView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE)
         } else if (halma.isMultiChoice) {
            recycleListView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE)
         }
         alertParams.listView = recycleListView
      }
      val view = halma.view
      if (view != null) {
         alertParams.customView = view
         alertParams.hasViewSpacing = false
      }
      // Every dialog is cancelable, including by touching outside it, and any cancel or dismiss
      // listeners are cleared.
      alertDialog.setCancelable(true)
      alertDialog.setCanceledOnTouchOutside(true)
      alertDialog.setOnCancelListener(null)
      alertDialog.setOnDismissListener(null)
      val onKeyListener = halma.onKeyListener
      if (onKeyListener != null) {
         alertDialog.setOnKeyListener(onKeyListener)
      }
      return alertDialog
   }
   /**
    * Requires kind 12 data. The text and listener are applied later, when createDialog runs.
    */
   fun setPositiveButton (text: CharSequence?, listener: DialogInterface.OnClickListener?) {
      (data as DialogParams).positiveButtonText = text
      (data as DialogParams).positiveButtonListener = listener
   }
   /**
    * Requires data to hold an IntEncoding, and passes size along with it.
    */
   inline fun createEncoder (): IdleState = IdleState (size, data as IntEncoding)
   /**
    * Requires data to hold a BottomSheetBehavior and passes size to it. Always returns true.
    */
   override fun onClick (view: View): Boolean {
      (data as BottomSheetBehavior<View>).I (size)
      return true
   }
   companion object {
      /**
       * Kind 8 with the default encoding; size stays 0.
       */
      @JvmStatic
      fun createDefault() = MultiBuffer (8, 0.toByte()).apply { data = IntEncoding.DEFAULT }
   }
}
