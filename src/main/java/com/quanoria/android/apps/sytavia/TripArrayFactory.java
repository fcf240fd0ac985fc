/*
 * Supplier that returns a fresh array sized to the number of stored flows; a zero-length flows
 * array gives an empty array.
 */
package com.quanoria.android.apps.sytavia;

// Creates the value array, one slot per flow, used when combining the flows.
public final class TripArrayFactory implements kotlin.jvm.functions.Function0<Object> {
    public final kotlinx.coroutines.flow.Flow[] flows;
    public final int kind;

    public TripArrayFactory(kotlinx.coroutines.flow.Flow[] flows, int kind) {
        this.kind = kind;
        this.flows = flows;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return new Object[this.flows.length];
            }
            case 1: {
                return new Object[this.flows.length];
            }
            case 2: {
                // Only kind 2 builds an Enum array, so storing a non-Enum value in it throws
                // ArrayStoreException; kinds 0, 1, 3, 4 and all others give Object arrays.
                return new Enum[this.flows.length];
            }
            case 3: {
                return new Object[this.flows.length];
            }
            case 4: {
                return new Object[this.flows.length];
            }
            default: {
                return new Object[this.flows.length];
            }
        }
    }
}
