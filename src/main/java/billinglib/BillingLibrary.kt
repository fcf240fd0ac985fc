/*
 * Holds one process-wide BillingLibrary in a mutable static field, which stays null until
 * something assigns it.
 */
package billinglib

/** The billing library's set-up marker; one instance per process, installed at start-up. */
class BillingLibrary(val configVersion: Int) {
    companion object {
        @JvmField
        var instance: BillingLibrary? = null
    }
}
