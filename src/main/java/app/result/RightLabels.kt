package app.result

/**
 * The right-hand case, holding its data.
 */
data class RightLabels(
	val dataR: List<Any?>?,
): ActivityTypeFlowCollector()
{
	/**
	 * Overrides the data-class default so the output reads Right(dataR=...).
	 */
	override fun toString(): String = "Right(dataR=$dataR)"
}
