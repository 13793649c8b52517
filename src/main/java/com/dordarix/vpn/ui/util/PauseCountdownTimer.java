/*
 * CountDownTimer that ticks every 1000 ms. Each tick passes the remaining milliseconds, boxed as a
 * Long, to onTick, and completion calls finishListener. Starting and cancelling use the inherited
 * CountDownTimer methods.
 */
package com.dordarix.vpn.ui.util;

import android.os.CountDownTimer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PauseCountdownTimer extends CountDownTimer {
   public final Function1 onTick;
   public final Function0 finishListener;

   public PauseCountdownTimer(long millisInFuture, Function1 onTick, Function0 finishListener) {
      super(millisInFuture, 1000L);
      this.onTick = onTick;
      this.finishListener = finishListener;
   }

   @Override
   public final void onFinish() {
      this.finishListener.invoke();
   }

   @Override
   public final void onTick(long millisUntilFinished) {
      Long remaining = millisUntilFinished;
      this.onTick.invoke(remaining);
   }
}
