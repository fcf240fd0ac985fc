/*
 * Adds the billing library's mapper once, in the constructor, so binding lookups for that
 * library's layouts go through it. The constructor is package-private, so only
 * androidx.databinding code can create the mapper.
 */
package androidx.databinding;

/**
 * The app's data binder mapper, as the data binding compiler would generate it (no annotation
 * processor runs in this build): DataBindingUtil looks it up by this name and it hands the billing
 * library's layouts to that library's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.quanoria.android.apps.billing.lib.android.DataBinderMapperImpl());
    }
}
