// Stand-in for com.google.firebase.Firebase (firebase-common): only the receiver object the app's
// Firebase.analytics / Firebase.crashlytics calls hang on. No Firebase project exists on this machine.
package com.google.firebase

object Firebase
