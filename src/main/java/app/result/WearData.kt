/*
 * Holds a Bundle, a key and optional assets, with equality and hash built from all three. Bundle
 * uses identity equality, so equal contents in different Bundle instances never match.
 */
package app.result

import android.os.Bundle
import com.google.android.gms.wearable.Asset

class WearData(
	val data: Bundle,
	val key: String,
	val assets: List<Asset>?
)
{
	override fun equals(other: Any?): Boolean
	{
		if (this === other) return true
		if (other !is WearData) return false

		if (key != other.key) return false
		if (data != other.data) return false
		return assets == other.assets
	}

	override fun hashCode(): Int
	{
		var result = key.hashCode()
		result = 31 * result + data.hashCode()
		result = 31 * result + (assets?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String
	{
		return "WearData(key=$key, data=$data, assets=$assets)"
	}
}
