package com.jalravia.featurehistory;

/**
 * Centralized resource IDs for featurehistory module.
 */
public final class HistoryResourceIds {
    private HistoryResourceIds() {}

    public static final class drawable {
        /**
         * The field is not final, so code can reassign it at runtime.
         */
        public static int ic_import = R.drawable.ic_import;
        private drawable() {}
    }
}
