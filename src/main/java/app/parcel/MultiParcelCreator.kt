/*
 * Rebuilds objects of 30 types from a Parcel: whichCreator indices 0 to 28 each pick one type, and
 * every other index picks Scope. createFromParcel reads the chosen type and newArray makes an
 * array of it, and both use the same index-to-type map. Cases 0, 1 and 2 and the fallback read
 * id-tagged fields in a loop through the ParcelFieldReader helpers. The other cases read untagged
 * values in a fixed order, often by handing the parcel to a constructor or to another creator.
 * Each read starts where the last one stopped, so every branch must read exactly what its writer
 * wrote, in the same order.
 */
package app.parcel

import android.graphics.Bitmap
import android.media.MediaDescription
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.ResultReceiver
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.ParcelableVolumeInfo
import android.support.v4.media.session.PlaybackStateCompat
import androidx.versionedparcelable.ParcelImpl
import com.facebook.AccessToken
import com.facebook.AuthenticationToken
import com.facebook.AuthenticationTokenClaims
import com.facebook.AuthenticationTokenHeader
import com.facebook.FacebookRequestError
import com.facebook.GraphRequest
import com.facebook.Profile
import com.quanoria.android.apps.billing.lib.android.model.data.Icon
import com.quanoria.android.apps.billing.lib.android.model.data.MFeature
import com.quanoria.android.apps.recommendation.lib.android.more.AppInfo
import com.google.android.gms.common.api.Scope
import com.google.android.gms.wearable.ConnectionConfiguration
import com.google.android.gms.wearable.zzf
import com.google.android.gms.wearable.zzh
import com.zalrovia.legacylabtrip.LABQuickTrip
import com.zalrovia.legacylabtrip.LABTrip
import com.zalrovia.legacylabtrip.LABTripPoint
import com.zalrovia.legacylabtrip.LABWaypoint
import com.zalrovia.legacylabtrip.Photo
import com.zalrovia.legacylabtrip.TripState
import parcelreader.ParcelFieldReader.checkAtEnd
import parcelreader.ParcelFieldReader.readBooleanField
import parcelreader.ParcelFieldReader.readIntField
import parcelreader.ParcelFieldReader.readListField
import parcelreader.ParcelFieldReader.readObjectHeader
import parcelreader.ParcelFieldReader.readParcelableField
import parcelreader.ParcelFieldReader.readStringField
import parcelreader.ParcelFieldReader.readTypedListField
import parcelreader.ParcelFieldReader.skipField

// One creator for several Parcelable types; whichCreator selects the type that is built.
class MultiParcelCreator(val whichCreator: Int) : Parcelable.Creator<Any?> {
  /**
   * Each branch reads only its own object's data and leaves the parcel position just after it.
   * This matters because several cases call other creators partway through a read and carry on
   * from where those creators stop. The return type is Any? because the branches build unrelated
   * types and case 11 can yield null.
   */
  override fun createFromParcel(parcel: Parcel): Any? = when (whichCreator) {
    0 -> {
      // end is the parcel position where this object's fields stop, and it bounds the loop below;
      // anything past it belongs to whatever follows in the parcel.
      val end = readObjectHeader(parcel)
      var field2: String? = null
      var field3: String? = null
      var field8: String? = null
      var field10: String? = null
      var field11: String? = null
      var field13: ArrayList<String>? = null
      var field16: zzf? = null
      // field15 is the only field that defaults to true, so a parcel without id 15 still builds
      // with true; every other absent field stays false, 0 or null.
      var field15 = true
      var field4 = 0
      var field5 = 0
      var field6 = false
      var field7 = false
      var field9 = false
      var field12 = 0
      var field14 = false
      // Fields are read by their id until the end of the object; unknown ids are skipped
      while (parcel.dataPosition() < end) {
        val header = parcel.readInt()
        // The field id is the low 16 bits of the header: a header of 0x00080004 masks to 4 and is
        // read into field4. The whole header, not just the id, is passed to each reader and to
        // skipField.
        when ((65535.toChar().toInt() and header).toChar()) {
          '\u0002' -> field2 = readStringField(parcel, header)
          '\u0003' -> field3 = readStringField(parcel, header)
          '\u0004' -> field4 = readIntField(parcel, header)
          '\u0005' -> field5 = readIntField(parcel, header)
          '\u0006' -> field6 = readBooleanField(parcel, header)
          '\u0007' -> field7 = readBooleanField(parcel, header)
          '\b' -> field8 = readStringField(parcel, header)
          '\t' -> field9 = readBooleanField(parcel, header)
          '\n' -> field10 = readStringField(parcel, header)
          '\u000b' -> field11 = readStringField(parcel, header)
          '\u000c' -> field12 = readIntField(parcel, header)
          '\r' -> field13 = readListField(parcel, header)
          '\u000e' -> field14 = readBooleanField(parcel, header)
          '\u000f' -> field15 = readBooleanField(parcel, header)
          '\u0010' -> field16 = readParcelableField(parcel, header, zzf.CREATOR) as zzf?
          else -> skipField(parcel, header)
        }
      }
      checkAtEnd(parcel, end)
      // The arguments follow field ids 2 through 16 in order, so a new id needs both a branch
      // above and its place in this call.
      ConnectionConfiguration(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16)
    }
    1 -> {
      val end = readObjectHeader(parcel)
      // This is the same tagged loop as case 0 with ids 1 to 3: field1 holds objects built by
      // zzh.CREATOR, while field2 and field3 hold strings.
      var field1: java.util.ArrayList<zzh>? = null
      var field2: java.util.ArrayList<String>? = null
      var field3: java.util.ArrayList<String>? = null
      while (parcel.dataPosition() < end) {
        val header = parcel.readInt()
        when ((65535.toChar().toInt() and header).toChar()) {
          '\u0001' -> field1 = readTypedListField(parcel, header, zzh.CREATOR)
          '\u0002' -> field2 = readListField(parcel, header)
          '\u0003' -> field3 = readListField(parcel, header)
          else -> skipField(parcel, header)
        }
      }
      checkAtEnd(parcel, end)
      zzf(field1, field2, field3)
    }
    2 -> {
      val end = readObjectHeader(parcel)
      var uri: Uri? = null
      var field2 = 0
      while (parcel.dataPosition() < end) {
        val header = parcel.readInt()
        when ((65535.toChar().toInt() and header).toChar()) {
          '\u0001' -> uri = readParcelableField(parcel, header, Uri.CREATOR) as Uri?
          '\u0002' -> field2 = readIntField(parcel, header)
          else -> skipField(parcel, header)
        }
      }
      checkAtEnd(parcel, end)
      zzh(uri, field2)
    }
    // ParcelImpl reads itself from the parcel, starting at the current position.
    3 -> ParcelImpl(parcel)
    4 -> {
      // A nullable Long is written as an int flag and then the value. A flag of 0 gives null and
      // reads no long; any other flag reads the long that follows.
      val l = if (parcel.readInt() == 0) null else parcel.readLong()
      val readInt = parcel.readInt()
      val readString = parcel.readString()
      val readInt2 = parcel.readInt()
      val readLong = parcel.readLong()
      val readFloat = parcel.readFloat()
      val readFloat2 = parcel.readFloat()
      val readFloat3 = parcel.readFloat()
      val readBoolean = parcel.readInt() != 0
      val readBoolean2 = parcel.readInt() != 0
      // The point list is a count followed by that many points, each read by LABTripPoint.CREATOR
      // from where the previous one stopped. A count of 0 gives an empty list, and a negative
      // count makes the ArrayList constructor throw.
      val pointCount = parcel.readInt()
      val points = ArrayList<LABTripPoint>(pointCount)
      for (index in 0 until pointCount) {
        points.add(LABTripPoint.CREATOR.createFromParcel(parcel))
      }
      LABQuickTrip(l, readInt, readString, readInt2, readLong, readFloat, readFloat2, readFloat3, readBoolean, readBoolean2, points)
    }
    5 -> {
      // The order is fixed and unlabelled: scalars, a byte array, more scalars, three counted
      // lists and then the trip state. Inserting or moving one read shifts every value after it.
      val readString2 = parcel.readString()
      val readInt4 = parcel.readInt()
      val readInt5 = parcel.readInt()
      val readInt6 = parcel.readInt()
      val readString3 = parcel.readString()
      val readLong2 = parcel.readLong()
      val readLong3 = parcel.readLong()
      val readInt7 = parcel.readInt()
      val readLong4 = parcel.readLong()
      val readLong5 = parcel.readLong()
      val readLong6 = parcel.readLong()
      val readLong7 = parcel.readLong()
      val readFloat4 = parcel.readFloat()
      val readFloat5 = parcel.readFloat()
      val readFloat6 = parcel.readFloat()
      val readFloat7 = parcel.readFloat()
      val readFloat8 = parcel.readFloat()
      val readFloat9 = parcel.readFloat()
      val readFloat10 = parcel.readFloat()
      // createByteArray reads a length and then that many bytes; a negative length gives null.
      val bytes = parcel.createByteArray()
      val readFloat11 = parcel.readFloat()
      val readInt8 = parcel.readInt()
      val readInt9 = parcel.readInt()
      val readFloat12 = parcel.readFloat()
      val readFloat13 = parcel.readFloat()
      // Every quick trip is read in full before the next count, so the point and waypoint counts
      // are found only after all quick trips have been consumed.
      val quickTripCount = parcel.readInt()
      val quickTrips = ArrayList<LABQuickTrip>(quickTripCount)
      for (index in 0 until quickTripCount) {
        quickTrips.add(LABQuickTrip.CREATOR.createFromParcel(parcel))
      }
      val pointCount = parcel.readInt()
      val points = ArrayList<LABTripPoint>(pointCount)
      for (index in 0 until pointCount) {
        points.add(LABTripPoint.CREATOR.createFromParcel(parcel))
      }
      val waypointCount = parcel.readInt()
      val waypoints = ArrayList<LABWaypoint>(waypointCount)
      for (index in 0 until waypointCount) {
        waypoints.add(LABWaypoint.CREATOR.createFromParcel(parcel))
      }
      // The trip state has no count or flag: TripState.CREATOR reads it as the last value,
      // straight after the waypoints.
      LABTrip(readString2, readInt4, readInt5, readInt6, readString3, readLong2, readLong3, readInt7, readLong4, readLong5, readLong6, readLong7, readFloat4, readFloat5, readFloat6, readFloat7, readFloat8, readFloat9, readFloat10, bytes, readFloat11, readInt8, readInt9, readFloat12, readFloat13, quickTrips, points, waypoints, TripState.CREATOR.createFromParcel(parcel))
    }
    // Kotlin evaluates these arguments left to right, so the parcel is read in parameter order.
    // Four values use the int-flag form for null: the first Long, an Integer and two later Floats.
    // For example, a flag of 0 for the Integer leaves it null, and the next read is the long that
    // follows. The photo list comes last, as a count plus that many photos.
    6 -> LABTripPoint(if (parcel.readInt() == 0) null else parcel.readLong(), parcel.readInt(), parcel.readString(), if (parcel.readInt() == 0) null else Integer.valueOf(parcel.readInt()), parcel.readLong(), parcel.readDouble(), parcel.readDouble(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readLong(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), if (parcel.readInt() == 0) null else parcel.readFloat(), if (parcel.readInt() == 0) null else parcel.readFloat(), parcel.readInt().let { photoCount -> ArrayList<Photo>(photoCount).apply { repeat(photoCount) { add(Photo.CREATOR.createFromParcel(parcel)) } } })
    // A nullable Long with an int flag comes first, then eight plain values read in parameter
    // order.
    7 -> LABWaypoint(if (parcel.readInt() == 0) null else parcel.readLong(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readLong(), parcel.readDouble(), parcel.readDouble(), parcel.readFloat())
    // The Bitmap is read with Photo's class loader. The optional Integer uses the same flag form
    // as the trip point, and the final int becomes a Boolean that is true for any non-zero value.
    8 -> Photo(parcel.readString(), parcel.readInt(), parcel.readString(), if (parcel.readInt() == 0) null else Integer.valueOf(parcel.readInt()), parcel.readParcelable<Bitmap>(Photo::class.java.classLoader), parcel.createByteArray(), parcel.readString(), parcel.readString(), parcel.readInt() != 0)
    // The value is looked up by name, so the string must match a constant's name exactly; a null
    // string fails the !! check.
    9 -> TripState.valueOf(parcel.readString()!!)
    10 -> MediaBrowserCompat.MediaItem(parcel)
    // The platform MediaDescription is read first, and its values are then copied into the compat
    // type.
    11 -> when (val description = MediaDescription.CREATOR.createFromParcel(parcel)) {
      null -> null
      else -> {
        val mediaId = description.getMediaId()
        val title = description.getTitle()
        val subtitle = description.getSubtitle()
        val description2 = description.getDescription()
        val iconBitmap = description.getIconBitmap()
        val iconUri = description.getIconUri()
        var extras: Bundle? = description.getExtras()
        val mediaUri = extras?.let {
          // The class loader is set on the extras before the URI is read from them.
          it.classLoader = android.support.v4.media.session.a_2::class.java.classLoader
          it.getParcelable<Uri>("android.support.v4.media.description.MEDIA_URI")
        }
        // A media URI kept in the extras is taken out of them; extras holding nothing else are dropped
        if (mediaUri != null) {
          // Example: extras holding only the media URI and the null-bundle flag have size 2 and
          // become null. Extras with the URI and one other key have the URI removed and keep the
          // other key.
          if (extras!!.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
            extras = null
          } else {
            extras.remove("android.support.v4.media.description.MEDIA_URI")
            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
          }
        }
        // A URI found in the extras takes the place of the description's own media URI, which is
        // used only when the extras held none.
        MediaDescriptionCompat(mediaId, title, subtitle, description2, iconBitmap, iconUri, extras, mediaUri ?: description.getMediaUri()).apply { i = description }
      }
    }
    12 -> MediaMetadataCompat(parcel)
    // The parcel holds an int and then a float, passed to the constructor in that order.
    13 -> RatingCompat(parcel.readInt(), parcel.readFloat())
    14 -> MediaSessionCompat.QueueItem(parcel)
    // The wrapper is built empty and then given a ResultReceiver read by the platform creator.
    15 -> MediaSessionCompat.ResultReceiverWrapper().apply { a = ResultReceiver.CREATOR.createFromParcel(parcel) }
    16 -> MediaSessionCompat.Token(parcel.readParcelable<Parcelable?>(null))
    // The five ints are assigned in the order a, c, d, e, b, which is the order they come from the
    // parcel. Reordering these lines would put values on the wrong properties.
    17 -> ParcelableVolumeInfo().apply {
      a = parcel.readInt()
      c = parcel.readInt()
      d = parcel.readInt()
      e = parcel.readInt()
      b = parcel.readInt()
    }
    18 -> PlaybackStateCompat(parcel)
    19 -> Icon(parcel.readInt())
    // Two strings come first, then an Icon read inline by Icon.CREATOR. There is no null flag, so
    // the Icon's data must always be present.
    20 -> MFeature(parcel.readString(), parcel.readString(), Icon.CREATOR.createFromParcel(parcel))
    21 -> AccessToken(parcel)
    22 -> AuthenticationToken(parcel)
    23 -> AuthenticationTokenClaims(parcel)
    24 -> AuthenticationTokenHeader(parcel)
    // Only three ints and four strings come from the parcel. The last three constructor arguments
    // are fixed as null, null and false and are never read.
    25 -> FacebookRequestError(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), null, null, false)
    26 -> GraphRequest.ParcelableResourceWithMimeType<Parcelable>(parcel)
    27 -> Profile(parcel)
    // Four strings come first, then a flag: 0 leaves the Double null, and any other value reads
    // it.
    28 -> AppInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else parcel.readDouble())
    else -> {
      // Any whichCreator outside 0 to 28, negative ones included, ends here. Scope is built from
      // id 1, an int that is 0 if absent, and id 2, a string that is null if absent.
      val end = readObjectHeader(parcel)
      var field2: String? = null
      var field1 = 0
      while (parcel.dataPosition() < end) {
        val header = parcel.readInt()
        when ((65535.toChar().toInt() and header).toChar()) {
          '\u0001' -> field1 = readIntField(parcel, header)
          '\u0002' -> field2 = readStringField(parcel, header)
          else -> skipField(parcel, header)
        }
      }
      checkAtEnd(parcel, end)
      Scope(field1, field2)
    }
  }

  /**
   * This uses the same index-to-type map as createFromParcel, so the two must be changed together.
   * Each array keeps its concrete element type at runtime, so storing a value of any other type
   * throws ArrayStoreException despite the cast to Array<Any?>. All slots start null, and a
   * negative size throws.
   */
  override fun newArray(i: Int): Array<Any?> = when (whichCreator) {
    0 -> arrayOfNulls<ConnectionConfiguration>(i)
    1 -> arrayOfNulls<zzf>(i)
    2 -> arrayOfNulls<zzh>(i)
    3 -> arrayOfNulls<ParcelImpl>(i)
    4 -> arrayOfNulls<LABQuickTrip>(i)
    5 -> arrayOfNulls<LABTrip>(i)
    6 -> arrayOfNulls<LABTripPoint>(i)
    7 -> arrayOfNulls<LABWaypoint>(i)
    8 -> arrayOfNulls<Photo>(i)
    9 -> arrayOfNulls<TripState>(i)
    10 -> arrayOfNulls<MediaBrowserCompat.MediaItem>(i)
    11 -> arrayOfNulls<MediaDescriptionCompat>(i)
    12 -> arrayOfNulls<MediaMetadataCompat>(i)
    13 -> arrayOfNulls<RatingCompat>(i)
    14 -> arrayOfNulls<MediaSessionCompat.QueueItem>(i)
    15 -> arrayOfNulls<MediaSessionCompat.ResultReceiverWrapper>(i)
    16 -> arrayOfNulls<MediaSessionCompat.Token>(i)
    17 -> arrayOfNulls<ParcelableVolumeInfo>(i)
    18 -> arrayOfNulls<PlaybackStateCompat>(i)
    19 -> arrayOfNulls<Icon>(i)
    20 -> arrayOfNulls<MFeature>(i)
    21 -> arrayOfNulls<AccessToken>(i)
    22 -> arrayOfNulls<AuthenticationToken>(i)
    23 -> arrayOfNulls<AuthenticationTokenClaims>(i)
    24 -> arrayOfNulls<AuthenticationTokenHeader>(i)
    25 -> arrayOfNulls<FacebookRequestError>(i)
    26 -> arrayOfNulls<GraphRequest.ParcelableResourceWithMimeType<*>>(i)
    27 -> arrayOfNulls<Profile>(i)
    28 -> arrayOfNulls<AppInfo>(i)
    else -> arrayOfNulls<Scope>(i)
  } as Array<Any?>
}
