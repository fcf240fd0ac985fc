/*
 * Groups a banner slot's id, host layout, activity, banner mode and a size flag that defaults to
 * true.
 */
package app.ads.banner

import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.quanoria.android.apps.ads.lib.android.data.BannerMode

data class AdContainer(
    val id: String,
    val container: RelativeLayout,
    val activity: FragmentActivity,
    val staticSize: Boolean = true,
    val bannerMode: BannerMode,
)
