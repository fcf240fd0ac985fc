// Minified name of the gson annotation com.google.gson.annotations.SerializedName.
package B8

/**
 * Lets gson field annotations be written with this shorter alias name.
 */
typealias b_2 = com.google.gson.annotations.SerializedName
