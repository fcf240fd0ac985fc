/*
 * Routes one callback entry point to one of several unrelated handlers, chosen by kind. The
 * handlers cover fragment view lifecycle wiring, fragment container views, rewarded ad results,
 * preference writes, picked URIs, location and Bluetooth permission results, sail type selection,
 * a BLE device list and BLE device connection. The constructor fields first, second and third hold
 * whatever objects the chosen branch needs and are cast to that branch's types, while invoke's
 * argument carries the value delivered at call time. Each kind must be paired with matching field
 * types, or the casts throw ClassCastException. Every kind above 9 falls to the BLE connect
 * branch.
 */
package app.callbacks2

import helpers.ActivityWindowHelper
import ads.AdResult
import functions.ActionCallback
import functions.BiValueCallback
import functions.ValueCallback
import storage.FileUriHelper
import compat.LocaleUtils
import app.callbacks.NavEntry
import app.prefs.store.MutablePreferences
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewerImpl
import com.quanoria.android.apps.corelocation.LocationRepositoryImpl
import com.quanoria.android.apps.firebase.manager.lib.android.UserDataManager
import com.quanoria.android.apps.firebase.manager.lib.android.UserPropertyManager
import com.quanoria.android.apps.main.MainViewModel
import com.quanoria.android.apps.tracker.coremodel.boat.SailType
import com.quanoria.android.barometer.datasource.ble.BleDeviceItemRenderer
import com.quanoria.android.barometer.datasource.ble.BleDeviceItemsProvider
import com.quanoria.android.barometer.datasource.ble.BleDeviceKeyLambda
import com.quanoria.android.barometer.datasource.ble.BleDevicesViewModel
import com.quanoria.android.barometer.datasource.ble.BleDialogState
import com.quanoria.android.barometer.databluetooth.BleDeviceState
import com.telvilor.coreui.R
import android.Manifest
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.ViewGroup
import androidx.activity.compose.h_2
import androidx.compose.runtime.Y_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.a_2
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.v_2

class SwitchCallback(
    val first: Any?,
    val kind: Int,
    val second: Any?,
    val third: Any?
) : ValueCallback{
    /**
     * Only kind 1 returns early with a view; every other branch ends at the shared Unit return.
     */
    override fun invoke(p1: Any?): Any? {
        val context = first
        val value = p1
        when(kind){
            0 ->{
                // Attach the view lifecycle observer unless a pending operation already covers this fragment
                val it=value as v_2?
                val context = context as LifecycleBinder
                val backStackSavedStateSyncIds = context.pendingOps
                val f = second as Fragment
                // isNew is true when any pending pair's first element equals the fragment's B, and
                // in that case no observer is attached.
                val isNew = backStackSavedStateSyncIds.any { it.first == f.B }
                if (it != null && !isNew) {
                    val owner = f.viewLifecycleOwner.lifecycle
                    // isAtLeast(CREATED) lets CREATED, STARTED and RESUMED through, while
                    // INITIALIZED and DESTROYED skip attaching.
                    if (owner.b().isAtLeast(Lifecycle.State.CREATED)) {
                        // The observer is made by the binder's factory from the navigation entry
                        // in third and added to the fragment's view lifecycle.
                        val source = context.viewObserverFactory.invoke(third as NavEntry) as LifecycleObserver
                        owner.a(source)
                    }
                }

            }
            1-> {
                val viewContext = value as Context
                val idState = second as Y_2<*>
                // The id comes from the value held in second and is used to look up an existing
                // fragment through C.
                val id = (idState.value as Number).toInt()
                val fragment = (context as FragmentManager).C(id)

                // Reuse the existing fragment view after detaching it from its old parent
                val view = fragment?.K?.also { (it.parent as? ViewGroup)?.removeView(it) }
                    ?: FragmentContainerView(viewContext).apply {
                    // With no existing view, a new container takes the same id, and third receives
                    // the object built from the manager together with that id before f() is called
                    // on it.
                    this.id = (idState.value as Number).toInt()
                    val tx = a_2(context)
                    (third as BiValueCallback).invoke(tx, this.id)
                    tx.f()
                }
                return view
            }
            2-> {
                val result = value as AdResult
                // The result is handled before availability is queried, so the callback in first
                // sees availability after this result for the key in third.
                ActivityWindowHelper.handleResult(result)
                val gr = (second as AdvertViewerImpl)
                val v = gr.rewardedController.isAvailable(third as String)
                (first as ValueCallback).invoke(v)
            }
            3->{
                val value = value as MutablePreferences
                // The stored key is keyPrefix plus the name in second; for example, prefix "ud_"
                // and name "age" give "ud_age".
                val userDataIssueKey = (first as UserDataManager).keyPrefix + (second as String)
                value.set(FileUriHelper.stringKey(userDataIssueKey), third as String)
                val keySet = (first as UserDataManager).userDataKeys
                // The key set is written back only when add reports the name as new, so a repeated
                // name overwrites the value but leaves the stored set unchanged.
                if (keySet.add(second as String)) {
                    value.set((first as UserDataManager).userDataKeysPref, keySet)
                }
            }
            4-> {
                val prefs = value as MutablePreferences
                // The key comes from keyFor, and any earlier value under it is overwritten.
                val watchedPropPref = (first as UserPropertyManager).keyFor(second as String)
                prefs.set(watchedPropPref, third as String)
            }

            // A null URI does nothing; otherwise the Boolean in third sends the URI to first when
            // true and to second when false.
            5-> {
                (value as Uri?)?.let{ uri->
                    if((third as Y_2<*>).value as Boolean){
                        (first as ValueCallback).invoke(uri)
                    }else{
                        (second as ValueCallback).invoke(uri)
                    }
                }
            }

            6 ->{
                val granted = value as Boolean
                val repository = (first as MainViewModel).locationRepository

                if(granted){
                    (repository as LocationRepositoryImpl).onPermissionGranted()
                }else{
                    // On denial with the flag in third set, the app's system details page opens
                    // from a package URI built from the context's package name.
                    if((third as Y_2<*>).value as Boolean) {
                        val uri = Uri.fromParts("package", (second as Context).packageName, null)

                        val i = Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            uri
                        )
                        (second as Context).startActivity(i)
                    }
                    // The permission is checked again even after a denial, and a result of 0
                    // counts as granted for coarse location.
                    val res = LocaleUtils.checkPermission(
                        second as Context,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                    if(res == 0) {
                        (repository as LocationRepositoryImpl).onPermissionGranted()
                    }
                    System.out.println("========= PERM REQ2 " + (res == 0))
                }
            }
            7 ->{
                // The label is stored in second before it is mapped, so a label matching none of
                // the four sail strings throws IllegalArgumentException after second has already
                // changed, leaving second and third out of step.
                val it=value as String
                it.let{
                    (second as Y_2<String>).value = it

                    (third as Y_2<SailType>).value = when {
                        it.equals((first as Context).getString(R.string.sail_jib)) ->
                            SailType.JIB
                        it.equals((first as Context).getString(R.string.sail_genoa)) ->
                            SailType.GENOA
                        it.equals((first as Context).getString(R.string.sail_spinnaker)) ->
                            SailType.SPINNAKER
                        it.equals((first as Context).getString(R.string.sail_main)) ->
                            SailType.MAIN
                        else -> throw IllegalArgumentException()
                    }

                }
            }
            8 ->{
                // The list is cast without a check; its size sets the row count, and the same list
                // feeds both the provider and the renderer, which also gets the callbacks from
                // second and third.
                val items = (first as BleDeviceState).devices as List<BluetoothDevice>

                // Device rows without item keys
                (value as androidx.compose.foundation.lazy.LazyListScope).s(
                    items.size,
                    null,
                    BleDeviceItemsProvider(BleDeviceKeyLambda, items),
                    androidx.compose.runtime.internal.composableLambdaInstance(
                        -632812321,
                        true,
                        BleDeviceItemRenderer(items, second as ActionCallback, third as ValueCallback)
                    )
                )


            }

            9 ->{
                val isGranted = value as Boolean
                // A false result does nothing. From Android 12 (S) on, the scan permission is
                // checked separately: a nonzero result calls a() on the object in second with
                // BLUETOOTH_SCAN, and zero sets the flag in third to true.
                if(isGranted){
                    if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                        val result = LocaleUtils.checkPermission(
                            first as Context,
                            Manifest.permission.BLUETOOTH_SCAN
                        )
                        if (result != 0) {
                            (second as h_2<Any, Boolean>)
                                .a(Manifest.permission.BLUETOOTH_SCAN)
                        } else {
                            BleDialogState.updateState(third as Y_2<Boolean>, true)
                        }
                    }else{
                        // Below Android 12 no scan permission check is made, and the flag is set
                        // directly.
                        BleDialogState.updateState(third as Y_2<Boolean>, true)
                    }
                }
            }

            //BLE

            else -> {
                val device: BluetoothDevice = value as BluetoothDevice
                val vm = (first as BleDevicesViewModel)
                val instance = vm.bleRepository
                // Connecting starts first; then the flag in third and the view model's enabled are
                // cleared before the callback in second runs.
                instance.client.connect(device)

                (third as Y_2<Boolean>).value = false
                vm.enabled = false

                (second as ActionCallback).invoke()
            }
        }
        return Unit
    }

}
