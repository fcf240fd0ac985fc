/*
 * The static initializer fills both arrays once. Each array is sized to its enum's value count and
 * maps a constant's ordinal to 1, 2 or 3, and any slot left unset stays 0.
 */
package app.gravity;

import com.quanoria.android.apps.image.model.HorizontalGravity;
import com.quanoria.android.apps.image.model.VerticalGravity;

// Ordinal-to-case tables used by switches over the gravity enums.
public abstract class GravitySwitchMaps {
	/**
	 * final fixes only the array reference; callers can still write into the array's contents.
	 */
	public static final int[] $SwitchMap$com$freemium$android$apps$image$model$VerticalGravity;
	public static final int[] $SwitchMap$com$freemium$android$apps$image$model$HorizontalGravity;

	static {
		int[] verticalMap = new int[VerticalGravity.values().length];
		// Each store sits in its own try, so a NoSuchFieldError for one constant leaves only that
		// slot at 0. For example, with TOP, CENTER and BOTTOM all present,
		// verticalMap[BOTTOM.ordinal()] reads 3.
		try {
			verticalMap[VerticalGravity.TOP.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			verticalMap[VerticalGravity.CENTER.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			verticalMap[VerticalGravity.BOTTOM.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$com$freemium$android$apps$image$model$VerticalGravity = verticalMap;
		int[] horizontalMap = new int[HorizontalGravity.values().length];
		try {
			horizontalMap[HorizontalGravity.LEADING.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			horizontalMap[HorizontalGravity.CENTER.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			horizontalMap[HorizontalGravity.TRAILING.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$com$freemium$android$apps$image$model$HorizontalGravity = horizontalMap;
	}
}
