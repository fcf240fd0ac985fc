package webcam

import androidx.datastore.core.DataStore

/** The preferences store of the weather setup (webcams and weather criteria). */
class WebcamStore(val dataStore: DataStore<*>)
