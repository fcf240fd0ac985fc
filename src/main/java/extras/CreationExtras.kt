/*
 * EmptyExtras is the extras object that holds no entries at all.
 */
package extras

// Readable names the code uses for the lifecycle library's view model creation extras.
typealias ViewModelExtras = androidx.lifecycle.viewmodel.CreationExtras
typealias EmptyExtras = androidx.lifecycle.viewmodel.CreationExtras.Empty
