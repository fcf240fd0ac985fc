package androidx.databinding;

/**
 * The app's binding component, as the data binding compiler would generate it (no annotation
 * processor runs in this build): the billing layouts use only static binding adapters, so it
 * declares no adapter getters.
 */
public interface DataBindingComponent {
}
