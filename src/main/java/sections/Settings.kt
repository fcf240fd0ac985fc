/*
 * Each alias is the app.settings.ui type itself, not a copy, so values pass between both packages
 * unchanged.
 */
package sections

/** The settings screen's model (app.settings.ui) under the package the settings view model imports. */
typealias SettingsUiState = app.settings.ui.SettingsUiState
typealias SettingsSection<T> = app.settings.ui.SettingsSection<T>
typealias SettingsRowItem = app.settings.ui.SettingsRowItem
typealias SettingsSwitchItem = app.settings.ui.SettingsSwitchItem
