/*
 * Checks that recommended apps from the stub server's list are parsed and converted, and that
 * entries failing conversion are dropped. Both tests decode with a Json that ignores unknown keys
 * and keep only the entries whose toAppInfo() succeeds. The first test fetches the list over HTTP
 * from the URL in the BackendUrl system property; the second decodes an inline JSON array.
 */
package com.quanoria.android.apps.recommendation.lib.android.more

import com.quanoria.android.apps.StubServer
import com.quanoria.android.apps.tracker.corenetwork.BackendUrl
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The recommended apps come from the stub server's list and keep only the valid entries. */
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class MoreAppsListTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startStub() = StubServer.start()

        @AfterClass
        @JvmStatic
        fun stopStub() = StubServer.stop()
    }

    /**
     * ignoreUnknownKeys lets entries such as the third one below, which has an extra field, still
     * decode.
     */
    private val dataManager = object : IMoreAppsDataManager {
        override val json = Json { ignoreUnknownKeys = true }
    }

    @Test
    fun theServersListIsParsedIntoApps() = runBlocking {
        // mapNotNull with getOrNull keeps only the entries whose conversion succeeded.
        val apps = fetchApiApps("${System.getProperty(BackendUrl.PROPERTY)}api/recommend/android/com.quanoria.test?language=en&format=json", dataManager)
            .mapNotNull { it.toAppInfo().getOrNull() }

        assertTrue(apps.isNotEmpty())
        // The stub server's first valid entry has a rating of 4.5.
        assertEquals(4.5, apps.first().rating)
        assertTrue(apps.all { it.domain.isNotBlank() && it.name.isNotBlank() })
    }

    @Test
    fun anEntryWithoutNameOrWithARatingOutOfRangeIsDropped() {
        // The first entry has no name, the second has a rating of "7", and the third has a null
        // rating plus an unknown key.
        val list = dataManager.json.decodeFromString(
            kotlinx.serialization.builtins.ListSerializer(ApiAppInfo.serializer()),
            """[{"domain":"a.b","imageUrl":"https://i/x.png","name":null,"description":"d","rating":"4"},
               {"domain":"a.c","imageUrl":"https://i/y.png","name":"C","description":"d","rating":"7"},
               {"domain":"a.d","imageUrl":"https://i/z.png","name":"D","description":"d","rating":null,"extra":1}]""",
        )

        // Only a.d remains, so a null rating is accepted, while a missing name or a rating of 7
        // fails the conversion.
        assertEquals(listOf("a.d"), list.mapNotNull { it.toAppInfo().getOrNull()?.domain })
    }
}
