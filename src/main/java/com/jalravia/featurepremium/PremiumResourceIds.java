package com.jalravia.featurepremium;

/**
 * Centralized resource IDs for featurepremium module.
 */
public final class PremiumResourceIds {
    private PremiumResourceIds() {}

    public static final class drawable {
        /**
         * The field is not final, so code can reassign it at runtime.
         */
        public static int checkbox_premium = R.drawable.checkbox_premium;
        private drawable() {}
    }
}
