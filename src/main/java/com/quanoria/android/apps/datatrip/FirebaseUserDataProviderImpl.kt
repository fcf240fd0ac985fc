package com.quanoria.android.apps.datatrip
