/*
 * Converts a platform BluetoothDevice, replacing a null name with an empty string.
 */
@file:JvmName("BluetoothLocalDeviceKt")

package com.quanoria.android.apps.webcam.coremodel

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice

@SuppressLint("MissingPermission")
fun BluetoothDevice.toLocal() = BluetoothLocalDevice(name.orEmpty(), address, this)
