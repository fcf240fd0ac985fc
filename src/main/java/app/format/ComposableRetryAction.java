package app.format;

import app.callback.BiValueCallback;

import app.billing.BillingClientExt;

import app.core.Unit2;

public final class ComposableRetryAction implements BiValueCallback {
  public final int kind;
  public final int changedBits;

  /**
   * The arguments are in the order changedBits, kind, which is the reverse of the field order.
   */
  public ComposableRetryAction(int changedBits, int kind) {
    this.kind = kind;
    this.changedBits = changedBits;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    // Despite its name, $changed holds kind, which selects the action. changedBits is what reaches
    // the callee.
    int $changed = this.kind;
    androidx.compose.runtime.i_2 $composer = (androidx.compose.runtime.i_2) composerArg;
    ((Integer) changedArg).intValue();
    switch ($changed) {
      case 0:
      {
        // OR-ing in 1 sets the lowest bit of changedBits before the value is passed on through
        // c_2.e0.
        BillingClientExt.showRetry($composer, androidx.compose.runtime.c_2.e0(this.changedBits | 1));
        return Unit2.INSTANCE;
      }
      // Kinds 0 and 1 both call showRetry with the same arguments.
      case 1:
      {
        BillingClientExt.showRetry($composer, androidx.compose.runtime.c_2.e0(this.changedBits | 1));
        return Unit2.INSTANCE;
      }
      case 2:
      {
        BillingClientExt.showCancel($composer, androidx.compose.runtime.c_2.e0(this.changedBits | 1));
        return Unit2.INSTANCE;
      }
      case 3:
      {
        BillingClientExt.showDismiss($composer, androidx.compose.runtime.c_2.e0(this.changedBits | 1));
        return Unit2.INSTANCE;
      }
    }
    // Any kind outside 0 to 3 falls through to showDismiss, the same as kind 3.
    BillingClientExt.showDismiss($composer, androidx.compose.runtime.c_2.e0(this.changedBits | 1));
    return Unit2.INSTANCE;
  }
}
