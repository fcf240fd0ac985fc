/*
 * Runs one of many fixed behaviours chosen by the integer given at construction: identity, no-ops,
 * clearing a semantics content description, boolean presence checks, and conversions of network
 * account models into domain objects. The input is cast unchecked to the type each code expects,
 * so a mismatched value throws ClassCastException, and the converting codes throw
 * IllegalArgumentException on null.
 */
package com.quanoria.android.apps.tracker.dataaccount

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.alnebex.networkuniprosoft.toActivityData
import com.alnebex.networkuniprosoft.model.NetworkGarminCallbackUrl
import com.alnebex.networkuniprosoft.model.NetworkGarminUser
import com.alnebex.networkuniprosoft.model.NetworkLoginResponseData
import com.alnebex.networkuniprosoft.model.NetworkReadDeleteRequest
import com.alnebex.networkuniprosoft.model.NetworkStravaUser
import com.alnebex.networkuniprosoft.model.NetworkUser
import mapper.LoginResponseMapper
import model.ReadDeleteRequest

/** Shared function object; [_superactivitycodename] selects which mapping or callback runs. */
public class DispatchingFunction(
  private val _superactivitycodename: Int,
) : (Any?) -> Any? {
  override fun invoke(value: Any?): Any? =
      when (_superactivitycodename) {
        // Identity: the input, null included, comes back unchanged.
        0 -> value
        1 -> {
          println("================= cam update")
          Unit
        }
        // Needs a SemanticsPropertyReceiver and sets its content description to an empty string.
        2 -> {
          (value as SemanticsPropertyReceiver).contentDescription = ""
          Unit
        }
        3 -> Unit
        4 -> {
          // Codes 4, 10 and 15 run the same conversion.
          val user = (value as NetworkUser?) ?: throw IllegalArgumentException()
          user.toActivityData()
        }
        // Yields false when either the user or its id is null, so this code never throws on null.
        5 -> (value as NetworkStravaUser?)?.stravaUserId != null
        6 -> (value as NetworkGarminUser?)?.garminUserId != null
        7 -> {
          // Codes 7, 8, 9 and 13 all map login data through LoginResponseMapper.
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
          user.toActivityData()
        }
        // A null wrapper and a null callbackUrl both throw; codes 11 and 12 behave the same.
        11 -> (value as NetworkGarminCallbackUrl?)?.callbackUrl ?: throw IllegalArgumentException()
        12 -> (value as NetworkGarminCallbackUrl?)?.callbackUrl ?: throw IllegalArgumentException()
        13 -> {
          val data = (value as NetworkLoginResponseData?) ?: throw IllegalArgumentException()
          LoginResponseMapper.toDomain(data)
        }
        14 -> {
          val request = (value as NetworkReadDeleteRequest?) ?: throw IllegalArgumentException()
          // Only app and email are carried into the domain request.
          ReadDeleteRequest(request.app, request.email)
        }
        15 -> {
          val user = (value as NetworkUser?) ?: throw IllegalArgumentException()
          user.toActivityData()
        }
        // Codes 16 and 22 are the map's camera-state lambdas merged into this class (the map
        // package builds its camera state itself); the account data source never selects them.
        16 -> Unit
        17 -> Unit
        18 -> Unit
        19 -> Unit
        20 -> Unit
        // Code 21 is the only code above 15 that returns false; the others, and any unknown code,
        // return Unit and ignore the input.
        21 -> false
        22 -> Unit
        23 -> Unit
        24 -> Unit
        25 -> Unit
        26 -> Unit
        27 -> Unit
        28 -> Unit
        else -> Unit
      }
}
