package com.quanoria.android.apps.tracker.dataaccount

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.t_2
import com.alnebex.networkuniprosoft.model.NetworkGarminCallbackUrl
import com.alnebex.networkuniprosoft.model.NetworkGarminUser
import com.alnebex.networkuniprosoft.model.NetworkLoginResponseData
import com.alnebex.networkuniprosoft.model.NetworkReadDeleteRequest
import com.alnebex.networkuniprosoft.model.NetworkStravaUser
import com.alnebex.networkuniprosoft.model.NetworkUser
import com.evritec.osmandcompose.CameraProperty
import com.evritec.osmandcompose.v_2
import mapper.LoginResponseMapper
import model.ReadDeleteRequest
import org.osmdroid.util.GeoPoint

/** Shared function object; [_superactivitycodename] selects which mapping or callback runs. */
public class DispatchingFunction(
  private val _superactivitycodename: Int,
) : (Any?) -> Any? {
  /**
   * The code selects the behaviour; unknown codes return Unit, and codes with a null guard throw
   * IllegalArgumentException on null.
   */
  override fun invoke(value: Any?): Any? =
      when (_superactivitycodename) {
        0 -> value
        1 -> {
          println("================= cam update")
          Unit
        }
        2 -> {
          t_2.f(value as SemanticsPropertyReceiver, "")
          Unit
        }
        3 -> Unit
        4 -> {
          val user = (value as NetworkUser?) ?: throw IllegalArgumentException()
          android.support.v4.media.session.a_2.A(user)
        }
        // Codes 5 and 6 report whether a linked account id is present; a null user counts as not
        // linked.
        5 -> (value as NetworkStravaUser?)?.stravaUserId != null
        6 -> (value as NetworkGarminUser?)?.garminUserId != null
        7 -> {
          // Codes 7, 8, 9 and 13 all map login response data to the domain model.
          val data = (value as NetworkLoginResponseData?) ?: throw IllegalArgumentException()
          LoginResponseMapper.toDomain(data)
        }
        8 -> {
          val data = (value as NetworkLoginResponseData?) ?: throw IllegalArgumentException()
          LoginResponseMapper.toDomain(data)
        }
        9 -> {
          val data = (value as NetworkLoginResponseData?) ?: throw IllegalArgumentException()
          LoginResponseMapper.toDomain(data)
        }
        10 -> {
          val user = (value as NetworkUser?) ?: throw IllegalArgumentException()
          android.support.v4.media.session.a_2.A(user)
        }
        // Codes 11 and 12 return the callback URL and throw if either the object or the URL is
        // null.
        11 -> (value as NetworkGarminCallbackUrl?)?.callbackUrl ?: throw IllegalArgumentException()
        12 -> (value as NetworkGarminCallbackUrl?)?.callbackUrl ?: throw IllegalArgumentException()
        13 -> {
          val data = (value as NetworkLoginResponseData?) ?: throw IllegalArgumentException()
          LoginResponseMapper.toDomain(data)
        }
        14 -> {
          val request = (value as NetworkReadDeleteRequest?) ?: throw IllegalArgumentException()
          ReadDeleteRequest(request.app, request.email)
        }
        15 -> {
          val user = (value as NetworkUser?) ?: throw IllegalArgumentException()
          android.support.v4.media.session.a_2.A(user)
        }
        16 -> com.evritec.osmandcompose.b_2(value as CameraProperty)
        17 -> Unit
        18 -> Unit
        19 -> Unit
        20 -> Unit
        21 -> false
        22 -> {
          // Expects a pair of a GeoPoint and a number; the number is narrowed to Float, so 15.7 as
          // a Double becomes 15.7f.
          val pair = value as Pair<*, *>
          v_2(pair.first as GeoPoint, (pair.second as Number).toFloat())
        }
        23 -> Unit
        24 -> Unit
        25 -> Unit
        26 -> Unit
        27 -> Unit
        28 -> Unit
        else -> Unit
      }
}
