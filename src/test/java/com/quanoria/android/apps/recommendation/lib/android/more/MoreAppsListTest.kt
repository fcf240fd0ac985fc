package com.quanoria.android.apps.recommendation.lib.android.more

import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J45: the recommended apps come from the stub server's list and keep only the valid entries. */
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class MoreAppsListTest {
    private lateinit var server: Process
    private lateinit var baseUrl: String

    private val dataManager = object : IMoreAppsDataManager {
        override val json = Json { ignoreUnknownKeys = true }
    }

    @Before
    fun startStubServer() {
        server = ProcessBuilder("python3", "stubs/server.py", "--port", "0")
            .directory(File(System.getProperty("user.dir")))
            .redirectErrorStream(true)
            .start()
        val firstLine = server.inputStream.bufferedReader().readLine()
        baseUrl = firstLine.substringAfter("listening on ").trim()
    }

    @After
    fun stopStubServer() {
        server.destroy()
    }

    @Test
    fun theServersListIsParsedIntoApps() = runBlocking {
        val apps = fetchApiApps("${baseUrl}api/recommend/android/com.quanoria.test?language=en&format=json", dataManager)
            .mapNotNull { it.toAppInfo().getOrNull() }

        assertTrue(apps.isNotEmpty())
        assertEquals(4.5, apps.first().rating)
        assertTrue(apps.all { it.domain.isNotBlank() && it.name.isNotBlank() })
    }

    @Test
    fun anEntryWithoutNameOrWithARatingOutOfRangeIsDropped() {
        val list = dataManager.json.decodeFromString(
            kotlinx.serialization.builtins.ListSerializer(ApiAppInfo.serializer()),
            """[{"domain":"a.b","imageUrl":"https://i/x.png","name":null,"description":"d","rating":"4"},
               {"domain":"a.c","imageUrl":"https://i/y.png","name":"C","description":"d","rating":"7"},
               {"domain":"a.d","imageUrl":"https://i/z.png","name":"D","description":"d","rating":null,"extra":1}]""",
        )

        assertEquals(listOf("a.d"), list.mapNotNull { it.toAppInfo().getOrNull()?.domain })
    }
}
