package com.dordarix.vpn.ui.util;

import android.os.CountDownTimer;

import androidx.compose.animation.core.n0_2;

import com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.AlertsSupplier;

public final class PauseCountdownTimer extends CountDownTimer {
   public final n0_2 onTick;
   public final AlertsSupplier finishListener;

   public PauseCountdownTimer(long millisInFuture, n0_2 onTick, AlertsSupplier finishListener) {
      // Ticks every 1000 ms. For example, 300000 ms reports about 300000, then 299000, and so on.
      super(millisInFuture, 1000L);
      this.onTick = onTick;
      this.finishListener = finishListener;
   }

   @Override
   public final void onFinish() {
      // get() is called only for its effect; its result is discarded.
      this.finishListener.get();
   }

   @Override
   public final void onTick(long millisUntilFinished) {
      Long remaining = millisUntilFinished;
      this.onTick.invoke(remaining);
   }
}
