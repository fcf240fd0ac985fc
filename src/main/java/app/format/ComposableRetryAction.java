/*
 * Adapts three BillingClientExt composable calls to a two-argument function. invoke casts its
 * first argument to a Composer and picks a call by the stored kind: 0 and 1 call showRetry, 2
 * calls showCancel, and 3 calls showDismiss. Each call gets changedBits with its low bit set,
 * passed through c_2.e0, and invoke then returns Unit.
 */
package app.format;

import kotlin.jvm.functions.Function2;

import app.billing.BillingClientExt;

import kotlin.Unit;

public final class ComposableRetryAction implements Function2<Object, Object, Object> {
  public final int kind;
  public final int changedBits;

  /**
   * Arguments come as changedBits then kind, the reverse of the field order.
   */
  public ComposableRetryAction(int changedBits, int kind) {
    this.kind = kind;
    this.changedBits = changedBits;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    // Despite its name, this holds kind, which chooses the call.
    int $changed = this.kind;
    androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) composerArg;
    ((Integer) changedArg).intValue();
    switch ($changed) {
      case 0:
      {
        // OR-ing 1 forces the lowest bit on, so a changedBits of 4 is passed on as 5.
        BillingClientExt.showRetry($composer, androidx.compose.runtime.c_2.e0(this.changedBits | 1));
        return Unit.INSTANCE;
      }
      case 1:
      {
        BillingClientExt.showRetry($composer, androidx.compose.runtime.c_2.e0(this.changedBits | 1));
        return Unit.INSTANCE;
      }
      case 2:
      {
        BillingClientExt.showCancel($composer, androidx.compose.runtime.c_2.e0(this.changedBits | 1));
        return Unit.INSTANCE;
      }
      case 3:
      {
        BillingClientExt.showDismiss($composer, androidx.compose.runtime.c_2.e0(this.changedBits | 1));
        return Unit.INSTANCE;
      }
    }
    // Any kind outside 0 to 3 falls through to showDismiss, the same as kind 3.
    BillingClientExt.showDismiss($composer, androidx.compose.runtime.c_2.e0(this.changedBits | 1));
    return Unit.INSTANCE;
  }
}
