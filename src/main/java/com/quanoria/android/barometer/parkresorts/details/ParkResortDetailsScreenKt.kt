/*
 * Renders the details screen for one park resort. A route entry point reads the view model's state
 * and passes it, together with the view model's toggle and select-all callbacks, to a scaffold.
 * The scaffold shows the resort name in a top bar and, once the state is non-null, a content
 * column. The top half of that column is a map that draws only the selected routes. The rest is a
 * select-all button above a scrolling list of tiles, and clicking a tile toggles its own route.
 */
@file:JvmName("ParkResortDetailsScreenKt")

package com.quanoria.android.barometer.parkresorts.details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.evritec.osmandcompose.CameraState
import com.quanoria.android.apps.map.OSMMap
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import ui.map.MapDataUI
import ui.map.ParkResortMapDataUI
import effects.OnLifecycleEvent
import resorts.ParkInfo
import resorts.ParkRouteItem

/**
 * Connects the Hilt-provided view model to the screen. Its state is collected only while the
 * lifecycle is at least started, so updates stop reaching the screen when it goes to the
 * background.
 */
@Composable
fun ParkResortDetailsRoute(
    onBackClicked: () -> Unit,
    padding: NavHostController?,
    modifier: Modifier = Modifier,
    viewModel: ParkResortDetailsViewModel = hiltViewModel(),
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // Reading .value gives the screen a plain ParkInfo? and makes it recompose on every emission.
    // The value stays null until something writes a park into the view model's state.
    val state = viewModel.state.collectAsStateWithLifecycle().value
    ParkResortDetailsScreen(
        state = state,
        onClick = viewModel::toggle,
        onSelectAll = viewModel::selectAll,
        onBackClicked = onBackClicked,
        padding = padding,
        modifier = modifier,
    )
    OnLifecycleEvent { _, _ -> lifecycleOwner.lifecycle.currentState }
}

/**
 * The top bar is always drawn and shows an empty title while the state is null. The body stays
 * blank until a park is present, so there is no loading or empty view.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ParkResortDetailsScreen(
    state: ParkInfo?,
    onClick: (ParkRouteItem) -> Unit,
    onSelectAll: () -> Unit,
    onBackClicked: () -> Unit,
    padding: NavHostController?,
    modifier: Modifier,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = state?.name.orEmpty()) },
                navigationIcon = {
                    IconButton(onClick = onBackClicked) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
        content = { innerPadding ->
            if (state != null) {
                // The caller's modifier is combined with the scaffold's inner padding here, so the
                // content starts below the top bar instead of behind it.
                ParkResortDetailsContent(
                    data = state,
                    onClick = onClick,
                    onSelectAll = onSelectAll,
                    padding = padding,
                    modifier = modifier.padding(innerPadding),
                )
            }
        },
    )
}

/**
 * Draws one route as a card. Unselected routes are drawn at 30% opacity and selected ones fully
 * opaque. A click hands this exact item back so the view model can find it by equality. The
 * distance and vertical values are each formatted as their first part, a space, then their second
 * part, and trimmed. For example, parts ("12", "km") and ("800", "") give "12 km · 800".
 */
@Composable
fun ParkResortTile(
    data: ParkRouteItem,
    onClick: (ParkRouteItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier
            .clickable { onClick(data) }
            .alpha(if (data.selected) 1.0f else 0.3f),
        colors = CardDefaults.cardColors(containerColor = Color.White, contentColor = Color.Black),
        elevation = CardDefaults.cardElevation(defaultElevation = 24.dp),
    ) {
        Text(text = data.name, modifier = Modifier.padding(16.dp))
        // The trail's length and vertical drop in the user's units, in the trail's colour.
        Text(
            text = listOf(data.distance, data.vertical).joinToString(" · ") { "${it.first} ${it.second}".trim() },
            color = data.color,
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        )
    }
}

/**
 * Splits the available space: the map box takes half of the column's height, and the
 * button-and-list column takes the remainder through weight(1f).
 */
@Composable
fun ParkResortDetailsContent(
    data: ParkInfo,
    onClick: (ParkRouteItem) -> Unit,
    onSelectAll: () -> Unit,
    padding: NavHostController?,
    modifier: Modifier,
) {
    Column(modifier = modifier.fillMaxSize()) {
        Box(modifier = Modifier.fillMaxHeight(0.5f).clipToBounds()) {
            // Only selected items contribute their route to the map
            val routes = data.items.mapNotNull { if (it.selected) it.route else null }
            // Keyed on the list of selected routes, so the map data is rebuilt only when that list
            // changes, such as after a toggle or select-all. Other recompositions reuse the same
            // map data.
            val mapData = remember(routes) {
                MapDataUI().apply { parkResorts = listOf(ParkResortMapDataUI(data.name, routes)) }
            }
            val points = routes.flatMap { it.points }
            // With no selected routes there are no points, so no bounding box is passed and
            // fromGeoPointsSafe is never called with an empty list.
            val fitBox = if (points.isEmpty()) null else BoundingBox.fromGeoPointsSafe(points)
            // The camera state is remembered without keys, so it is created once at latitude 0,
            // longitude 0, zoom 3 and survives recomposition. Fitting the view to the selected
            // routes is left to the boundingBox argument.
            OSMMap(
                cameraState = remember { CameraState(GeoPoint(0.0, 0.0), 3.0) },
                data = mapData,
                tileSource = null,
                tilesOverlays = emptyList(),
                onMapMove = {},
                modifier = Modifier.clipToBounds(),
                boundingBox = fitBox,
                hideBoundingBox = true,
            )
        }
        Column(modifier = Modifier.weight(1f)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 32.dp)
                    .padding(vertical = 10.dp),
                horizontalArrangement = Arrangement.End,
            ) {
                // Invokes the view model's select-all, which marks every route selected. As a
                // result every tile turns opaque and every route is added to the map data.
                TextButton(onClick = { onSelectAll() }) {
                    Text(text = "Select all")
                }
            }
            LazyColumn(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Tiles are identified by position only. Each tile passes its own item to onClick
                // unchanged.
                items(data.items) { item ->
                    ParkResortTile(item, onClick)
                }
            }
        }
    }
}
