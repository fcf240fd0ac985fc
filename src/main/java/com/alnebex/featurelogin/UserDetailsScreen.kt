/*
 * Builds a Compose profile screen that shows the user's photo, name and email. When
 * showDetailsForm is set, it also shows weight and height inputs and a confirm button, with
 * account-delete and logout buttons pinned below. UserDetailsScreen lays out PhotoSection,
 * WeightSection and HeightSection. These sections only read the UserUi they are given and report
 * edits through callbacks, so the caller owns the data and must pass an updated user back before
 * new values show. Each section keeps its own remembered flags for which picker is open. The
 * delete and logout buttons only raise a flag that shows a confirming ActionDialog, which then
 * calls the matching screen callback.
 */
package com.alnebex.featurelogin

import android.net.Uri

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Photo
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.quanoria.android.apps.tracker.coremodel.base.Unit as UnitSystem
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionDialog
import com.telvilor.coreui.R
import com.alnebex.featurelogin.model.UserUi
import com.alnebex.featurelogin.model.heightCm
import com.alnebex.featurelogin.model.showDetailsForm
import com.alnebex.featurelogin.model.weight
import effects.LifecycleEffect
import kotlin.math.ceil
import kotlin.math.floor

@Composable
fun UserDetailsScreen(
    user: UserUi,
    onImage: (Uri?) -> Unit,
    onWeightChange: (Int) -> Unit,
    onHeightChangeCm: (Int) -> Unit,
    onHeightChangeFtIn: (Int, Int) -> Unit,
    onRequestAccountDelete: () -> Unit,
    onConfirm: () -> Unit,
    onLogout: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Read here so the same owner is handed to LifecycleScreenObserver at the end of this
    // function.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Dialog visibility is held in remember, so it survives recomposition but starts again at
    // false if this screen leaves the composition.
    val showDeleteDialog = remember {
        mutableStateOf(false)
    }
    val showLogoutDialog = remember {
        mutableStateOf(false)
    }


    Column(
        verticalArrangement = Arrangement.spacedBy(14.dp),
        modifier = modifier
    ) {
        // Only this upper block scrolls. The delete and logout buttons sit outside it, so they
        // stay reachable however long the form grows.
        Column(
            modifier = Modifier.verticalScroll(
                state = rememberScrollState()
            ),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {

            PhotoSection(user = user, onImage = onImage)

            // When the flag is false, the scrolling block holds only the photo row, and no weight,
            // height or confirm controls are composed.
            if (user.showDetailsForm) {
                Text(
                    stringResource(R.string.user_details_disclaimer),
                    color = Color.White,
                    style = MaterialTheme.typography.bodySmall
                )
                WeightSection(
                    user,
                    onWeightChange,
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp)
                )

                // Height edits arrive through two callbacks: one with a single centimetre value
                // and one with separate feet and inches.
                HeightSection(user, onHeightChangeCm, onHeightChangeFtIn)

                Button(
                    onClick = onConfirm,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp)
                ) {
                    Text(stringResource(R.string.confirm))
                }
            }
        }

        // Weight 1f gives this spacer whatever height the outer column has left. That pushes the
        // button group to the bottom, provided the caller's modifier gives the column a bounded
        // height.
        Spacer(
            modifier = Modifier.weight(1f)
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(6.dp),
            modifier = Modifier.fillMaxWidth()
        ) {

            // The click only opens the confirmation dialog. onRequestAccountDelete is reached
            // solely through that dialog.
            Button(
                onClick = {
                    showDeleteDialog.value=true
                },
                colors = ButtonDefaults.textButtonColors(contentColor = Color.White),
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(stringResource(R.string.request_account_delete))
            }

            // Like the delete button, this only shows a dialog, and onLogout runs from the
            // dialog's confirm callback.
            Button(
                onClick = {
                        showLogoutDialog.value=true;
                },
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White,
                    contentColor = Color.Black
                ),
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(stringResource(R.string.logout))
            }
        }

    }


    // Only the third callback clears showDeleteDialog. The confirm callback calls onRequestAccountDelete
    // without resetting the flag.
    ActionDialog(
        title = stringResource(R.string.request_account_delete),
        message = stringResource(R.string.request_account_delete_info),
        show = showDeleteDialog.value,
        {
            // A TrackedAction is built with the value 2 and the delete callback, then invoked
            // immediately, each time this callback fires.
            TrackedAction(2, onRequestAccountDelete).invoke()
        },
        {},
        {
            showDeleteDialog.value=false;
        }
    )

    ActionDialog(
        title = stringResource(R.string.logout),
        message = stringResource(R.string.are_you_sure_logout),
        show =showLogoutDialog.value,
        {
            // Same pattern as the delete dialog, with the value 3 and onLogout.
            TrackedAction(3, onLogout).invoke()
        },
        {},
        {
            showLogoutDialog.value=false;
        }
    )
    // The observer is built with the current owner and 0. It is not remembered, so a new one is
    // constructed on every recomposition of this screen.
    LifecycleEffect(LifecycleScreenObserver(lifecycleOwner, 0))
}

@Composable
fun PhotoSection(
    user: UserUi,
    onImage: (Uri?) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // The picker's result is forwarded unchanged, so onImage receives null when the user backs
        // out without choosing.
        val launcher = androidx.activity.compose.rememberLauncherForActivityResult(
            contract = ActivityResultContracts.PickVisualMedia(),
            onResult = { uri -> onImage(uri) }
        )

        // A newly picked uri takes priority over the stored photoUrl. Tapping the avatar in any
        // state opens the image-only system picker.
        AvatarImage(
            photoUrl =user.photoUrl,
            uri =user.newImageUri,
            onClick = {
                launcher.launch(
                    PickVisualMediaRequest(
                        PickVisualMedia.ImageOnly
                    )
                )
            },
            modifier = Modifier.size(92.dp)
        )

        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            Text(
                text = user.fullName,
                color = Color.White,
                fontWeight = FontWeight.Medium,
                maxLines = 2,
                style = MaterialTheme.typography.headlineSmall.copy(
                    shadow = Shadow(color = Color.Black, blurRadius = 8f)
                )
            )
            // The email line is left out entirely when the user has no email.
            user.email?.let {
                Text(
                    text = it,
                    color = Color.White,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        shadow = Shadow(color = Color.Black, blurRadius = 8f)
                    )
                )
            }
        }
    }
}

@Composable
fun WeightSection(
    user: UserUi,
    onChange: (Int) -> Unit,
    modifier: Modifier
) {
    // Toggled by the weight button. The picker also clears it through onExpand.
    val expanded = remember {
        mutableStateOf(false)
    }
    // The range is remembered once, from the unit at first composition, and has no key, so a later
    // unit change keeps the old bounds. METRIC gives 20, and IMPERIAL gives ceil(44.09245) = 45.
    val start = remember  {
        mutableIntStateOf(
            when (user.unit) {
                UnitSystem.METRIC -> 20
                UnitSystem.IMPERIAL -> ceil(44.09245f).toInt()
            }
        )

    }
    // METRIC gives 200, and IMPERIAL gives floor(440.9245) = 440. Rounding the lower bound up and
    // the upper bound down keeps both ends inside the fractional range.
    val end = remember {
        mutableIntStateOf(
            when (user.unit) {
                UnitSystem.METRIC -> 200
                UnitSystem.IMPERIAL -> floor(440.9245f).toInt()
            }
        )
    }

    Column(
        modifier = modifier
            .fillMaxWidth(),
         verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(
            text = stringResource(R.string.weight),
            modifier = Modifier.padding(start = 16.dp),
            style = MaterialTheme.typography.bodySmall,
            color = Color.White
        )
        Button(
            onClick = {
                expanded.value = !expanded.value
            },
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(32),
            colors = ButtonDefaults.buttonColors(containerColor = Color.White)
        ) {
            // With no stored weight, the button shows a fallback: 70 kg for METRIC, or 154 lbs for
            // IMPERIAL, since toInt truncates 154.32358.
            when (user.unit) {
                UnitSystem.METRIC -> {
                    val currentWeight = user.weight ?: 70

                    Text("$currentWeight ${stringResource(R.string.kg)}")
                }
                UnitSystem.IMPERIAL -> {
                    val currentWeight = user.weight ?: 154.32358f.toInt()

                    Text("$currentWeight ${stringResource(R.string.lbs)}")

                }
            }


        }
        // startWith uses the same fallbacks as the button, so the picker opens on the value the
        // user just saw. onChange is passed straight through, so it receives a whole number in the
        // current unit.
        if(expanded.value) {
             showUnitPicker(
                 start.intValue,
                 end.intValue,
                 startWith = user.weight ?: when (user.unit) {
                     UnitSystem.METRIC -> 70
                     UnitSystem.IMPERIAL -> 154.32358f.toInt()
                 },
                 unit = when (user.unit) {
                     UnitSystem.METRIC -> stringResource(R.string.kg)
                     UnitSystem.IMPERIAL -> stringResource(R.string.lbs)
                 },
                 onExpand = {
                     expanded.value = false
                 },

                 onChange = onChange

             )
        }
    }
}



@Composable
fun AvatarImage(
    photoUrl: String?,
    uri: Uri?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {

    // The three branches give a fixed precedence: newly picked image, then remote photo, then a
    // placeholder button.
    if (uri != null) {
        coil3.compose.AsyncImage(
            model = uri,
            contentDescription = null,
            modifier = modifier
                .clip(
                    CircleShape
                )
                .clickable (onClick = onClick),
            contentScale = ContentScale.Crop
        )
    } else if (photoUrl != null) {
        coil3.compose.AsyncImage(
            model = photoUrl,
            contentDescription = null,
            modifier = modifier
                .clip( CircleShape)
                .clickable (onClick = onClick),
            contentScale = ContentScale.Crop
        )
    } else {
            // The placeholder receives the same modifier as the images, so it keeps the 92 dp size
            // set by PhotoSection.
            Button(
                onClick = onClick,
                modifier = modifier,
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White,
                    contentColor = Color.LightGray
                )
            ) {
                Icon(
                    imageVector = Icons.Default.Photo,
                    contentDescription = null
                )
            }

    }
}


@Composable
fun HeightSection(
    user: UserUi,
    onChangeCm: (Int) -> Unit,
    onChangeFtIn: (Int, Int) -> Unit,
    modifier: Modifier = Modifier
) {

    // Each unit has its own flag, so only the picker matching user.unit at click time is opened.
    val cmExpanded = remember { mutableStateOf(false)}
    val ftExpanded = remember { mutableStateOf(false)}

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(
            stringResource(R.string.height),
            modifier = Modifier.padding(start = 16.dp),
            style = MaterialTheme.typography.bodySmall,
            color = Color.White
            )
        // The button only ever opens a picker. Closing is left to the picker's onExpand callback.
        Button(
            onClick = {
                if (user.unit == UnitSystem.IMPERIAL) {
                    ftExpanded.value = true
                } else {
                    cmExpanded.value = true
                }
            },

            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(32),
            colors = ButtonDefaults.buttonColors(containerColor = Color.White),
        ) {
            when (user.unit) {
                // Without stored values, the button shows 170 cm, or 5' 7" for IMPERIAL.
                UnitSystem.METRIC -> Text("${user.heightCm ?: 170} cm")
                UnitSystem.IMPERIAL -> Text("${user.heightFt ?: 5}' ${user.heightIn ?: 7}\"")
            }
        }

        if (cmExpanded.value) {
            // Under METRIC a missing height starts the picker at 170. The IMPERIAL branch yields
            // 66, because toInt truncates 66.92913.
            val cm = user.heightCm ?: when (user.unit) {
                UnitSystem.METRIC -> 170
                UnitSystem.IMPERIAL -> 66.92913f.toInt()
            }
            showHeightCmPicker(
                currentCm = cm,
                onExpand = {
                    cmExpanded.value=false
                },
                onChange = onChangeCm,
            )

        }

        if (ftExpanded.value) {
            // defaults: 170 cm (66.92914 in) split into feet and remaining inches
            val ftSt  = user.heightFt ?: floor(5.5774283f).toInt()
            // Traced: floor(5.5774283) = 5 feet, and 66.92914 − 5 × 12 = 6.92914, which ceil turns
            // into 7 inches. That matches the 5' 7" shown on the button when nothing is stored.
            val inSt  = user.heightIn ?: ceil(66.92914f - floor(5.5774283f).toInt() * 12.0f).toInt()
            // Feet and inches defaults fall back independently, so a stored feet value can pair
            // with the default 7 inches.
            showHeightFtInPicker(
                baseFt = ftSt,
                baseIn = inSt,
                onChange = onChangeFtIn,
                onExpand = {
                    ftExpanded.value=false
                },
            )
        }
    }
}
