/*
 * Reads float attributes from a TypedArray only when the XML parser reports the attribute present.
 * It accumulates each typed array's changing-configuration bits in config. Equality and hashing
 * use only the parser and config, not floatHolder.
 */
package app.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import app.util.ValueHolder
import app.xml.XmlUtils

class AndroidVectorParser(val xmlParser: XmlResourceParser) {
  val floatHolder = ValueHolder(20, false)
  var config = 0

  init {
    // Replaces the holder's value with a 64-element float array.
    floatHolder.value = FloatArray(0x40)
  }

  fun addConfig(configuration: Int) {
    // Bitwise OR keeps bits from earlier reads and never clears any.
    config = config or configuration
  }

  fun readFloat(
    typedArray: TypedArray,
    name: String,
    index: Int,
    defaultValue: Float,
  ): Float {
    // An absent attribute returns defaultValue without consulting the typed array.
    val value =
      if (XmlUtils.hasAttribute(
          xmlParser, name
        )
      ) typedArray.getFloat(index, defaultValue) else defaultValue
    // Configuration bits are merged even when the attribute was absent.
    addConfig(typedArray.changingConfigurations)
    return value
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AndroidVectorParser) return false
    if (xmlParser != other.xmlParser) return false
    if (config != other.config) return false

    return true
  }

  override fun hashCode(): Int {
    var result = xmlParser.hashCode()
    result = 31 * result + config
    return result
  }

  override fun toString(): String {
    return "AndroidVectorParser(xmlParser=$xmlParser, config=$config)"
  }

}
