// Minified name of com.google.android.material.bottomsheet.BottomSheetDialog.
package Y6

typealias g_2 = com.google.android.material.bottomsheet.BottomSheetDialog
