/*
 * Shows the boat logs of a trip as a tappable list and passes taps and back presses to callbacks
 * supplied by the caller. BoatLogsScreen reads the list state from BoatLogsListViewModel and hands
 * it to BoatLogsScaffold. BoatLogsScaffold puts a top bar with a back control above BoatLogsList.
 * Each row is a TalvaRiaItem, and tapping a row sends that row's id to routeNavigator.
 */
package com.quanoria.android.barometer.talvaria

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quanoria.android.apps.webcam.coredesignsystem.component.Render
import app.talvaria.ui.TalvaRiaListUI
import java.util.UUID

@Composable
fun TalvaRiaItem(item: TalvaRiaListUI,  onClick: (TalvaRiaListUI) -> Unit, modifier: Modifier = Modifier, ){

    // The clickable modifier covers the whole Render block and returns the item itself to onClick,
    // so the caller chooses what to do with it.
    Render(modifier = modifier.clickable(onClick = { onClick(item) })) {
        Text(item.notes)
    }
}

@Composable
fun BoatLogsScreen(
    modifier: Modifier = Modifier,
    onGoBack: () -> Unit,
    routeNavigator: (UUID) -> Unit,
    viewModel: BoatLogsListViewModel = hiltViewModel()
) {
    // Collection pauses when the lifecycle drops below STARTED. That lets the view model's
    // WhileSubscribed upstream stop after its timeout. The list starts as the view model's empty
    // initial value until the first trip emission arrives.
    val logsState = viewModel.boatLogsState.collectAsStateWithLifecycle()
    viewModel.selectionState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    BoatLogsScaffold(
        logs = logsState.value, routeNavigator, onGoBack = onGoBack, modifier = modifier)

}


@Composable
fun BoatLogsList(
    boatLogs: List<TalvaRiaListUI>,
    routeNavigator: (UUID) -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
    ) {
        // weight(1f) lets the list take whatever height the Column has left.
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            modifier = Modifier.weight(1f)
        ) {
            // No key is passed, so rows are identified by their position in boatLogs.
            items(boatLogs) { talvaRia ->
                TalvaRiaItem(
                    item = talvaRia,
                    onClick = {
                        routeNavigator(talvaRia.id)
                    }
                )

            }
        }
    }
}


@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BoatLogsScaffold(
    logs: List<TalvaRiaListUI>,
    routeNavigator: (UUID) -> Unit,
    onGoBack: () -> Unit,
    modifier: Modifier
){

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("") },
                navigationIcon = {
                    Render(modifier = Modifier.clickable(onClick = onGoBack)) {
                    }
                }
            )
        }
    ) { innerPadding ->
        BoatLogsList(
            boatLogs = logs,
            routeNavigator = routeNavigator,
            modifier = modifier.padding(innerPadding))
    }
}
