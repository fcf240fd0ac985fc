/*
 * Lays out the weather card's row from a prepared WeatherUI, with every size chosen by the view
 * size.
 */
package com.quanoria.android.apps.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quanoria.android.apps.sytavia.model.ViewSize
import ui.summary.WeatherUI

/**
 * The weather card's row: the conditions' icon (when the forecast's symbol has one; the lookup
 * gives 0 for a symbol without a drawable), the temperature and the cloudiness, bigger for a big
 * [viewSize].
 */
@Composable
fun WeatherContent(weather: WeatherUI, viewSize: ViewSize) {
    // One flag picks every size: BIG gives a 40 dp icon, 28 sp temperature and 18 sp cloudiness;
    // otherwise they are 28 dp, 20 sp and 14 sp.
    val big = viewSize == ViewSize.BIG
    Row(
        Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both a null id and 0 skip the image, because 0 is never a valid resource id for
        // painterResource.
        weather.conditionsIcoResId?.takeIf { it != 0 }?.let {
            Image(painterResource(it), null, Modifier.size(if (big) 40.dp else 28.dp))
        }
        // Temperature and cloudiness arrive as ready-formatted strings, so nothing is converted
        // here.
        Text(weather.temperature, fontSize = if (big) 28.sp else 20.sp, fontWeight = FontWeight.Bold)
        Text(weather.cloudiness, fontSize = if (big) 18.sp else 14.sp)
    }
}
