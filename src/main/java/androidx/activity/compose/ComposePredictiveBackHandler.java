/*
 * Turns back-gesture callbacks into a stream: each started gesture gets a fresh channel and a
 * coroutine launched in scope that consumes it, progress events are offered to that channel,
 * completion closes it, and cancellation cancels both and clears them. The events, job and
 * gestureActive fields hold the per-gesture state, and onBackCancelled is the reset path the other
 * callbacks reuse.
 */
package androidx.activity.compose;

import activity.BackEvent;
import activity.BackPressCallback;

import back.BackEventHandler;

import backevents.BackEventCallback;

import functions.ComposableFunction;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.LaunchedJob;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.channels.SendChannel;

/**
 * Back handler that sends back events into a channel consumed by a coroutine launched in [scope]
 * for each gesture.
 */
public final class ComposePredictiveBackHandler extends BackEventHandler {
    
    public final CoroutineScope scope;
    
    public LaunchedJob job;
    
    public boolean gestureActive;
    
    public BufferedChannel events;
    
    public ComposableFunction currentOnBack;
    
    public ComposePredictiveBackHandler(final CoroutineScope scope, final UserRepository $entryPoint) {
        super($entryPoint);
        this.scope = scope;
        this.currentOnBack = new ComposePredictiveBackHandler$currentOnBack$1(2, null);
    }
    
    @Override
    public final void onBackCancelled() {
        final BufferedChannel events = this.events;
        if (events != null) {
            // The channel is cancelled with a CancellationException here, whereas completion only
            // closes it, so the two endings differ for the consumer.
            events.cancelImpl(new CancellationException("onBack cancelled"), true);
        }
        final Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
        this.events = null;
        this.job = null;
        this.gestureActive = false;
    }
    
    @Override
    public final void onBackCompleted() {
        // A channel left from a gesture that is no longer active is discarded first; if no channel
        // remains, one is created with a fresh consumer, so a back press without a started gesture
        // still reaches the handler before the close below.
        if (this.events != null && !this.gestureActive) {
            this.onBackCancelled();
        }
        if (this.events == null) {
            this.gestureActive = false;
            this.events = ChannelKt.Channel(-2, 4, BufferOverflow.SUSPEND);
            final CoroutineScope scope = this.scope;
            final ComposePredictiveBackHandler$launchNewGesture$1 launchNewGesture = new ComposePredictiveBackHandler$launchNewGesture$1(this, null);
            this.job = BuildersKt.launch(scope, null, null, launchNewGesture, 3);
        }
        final BufferedChannel events = this.events;
        if (events != null) {
            events.close(null);
        }
        this.gestureActive = false;
    }
    
    @Override
    public final void onBackProgressed(final BackEvent backEvent) {
        final SendChannel events = this.events;
        if (events != null) {
            // trySend never suspends the callback thread; when the buffer is full the progress
            // event is not delivered.
            events.trySend(backEvent);
        }
    }
    
    @Override
    public final void onBackStarted() {
        // Any previous gesture is torn down first, so at most one channel and one consumer exist;
        // a disabled handler leaves events null and its progress is then ignored.
        this.onBackCancelled();
        if (super.isEnabled()) {
            this.gestureActive = true;
            this.events = ChannelKt.Channel(-2, 4, BufferOverflow.SUSPEND);
            final CoroutineScope scope = this.scope;
            final ComposePredictiveBackHandler$launchNewGesture$1 launchNewGesture = new ComposePredictiveBackHandler$launchNewGesture$1(this, null);
            this.job = BuildersKt.launch(scope, null, null, launchNewGesture, 3);
        }
    }
    
    public final void setEnabled(final boolean b) {
        // Disabling while a consumer is still running cancels that gesture before both platform
        // callbacks are switched off.
        if (!b && super.isEnabled()) {
            final Job job = this.job;
            if (job != null && !job.isCompleted()) {
                this.onBackCancelled();
            }
        }
        ((BackPressCallback)super.backPressedCallback).setEnabled(b);
        ((BackEventCallback)super.eventCallback).setEnabled(b);
    }
    
}
