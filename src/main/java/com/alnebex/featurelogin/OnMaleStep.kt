package com.alnebex.featurelogin

import com.quanoria.android.apps.tracker.coremodel.user.Gender

/**
 * Updates the user's gender to [Gender.MALE] in both the in-memory `loginForm`
 * and its corresponding StateFlow `loginFormFlow`.
 *
 * ### How it works step by step:
 * 1. **Update `loginForm`:**
 *    - Sets the `gender` property to [Gender.MALE].
 *
 * 2. **Push updated value to `loginFormFlow`:**
 *    - Calls `loginFormFlow.emit(loginForm)` to propagate the new state
 *      to its collectors.
 */
internal suspend fun LoginViewModel.onMaleStep() {
    // The same mutable loginForm instance is mutated and then re-emitted.
    loginForm.gender = Gender.MALE
    // If loginFormFlow is a StateFlow, emitting an instance equal to the current one may not
    // notify collectors.
    loginFormFlow.emit(loginForm)
}
