// Minified name of androidx.lifecycle.viewmodel.CreationExtras.
package v1

typealias c_2 = androidx.lifecycle.viewmodel.CreationExtras
