/*
 * Wraps one untyped value that each constructor fills and each method casts to the type it needs,
 * so one class can act as a task listener, connection callbacks, a diff callback, an insets
 * listener and a string encoder. An instance works only with the methods that match what it was
 * built with. Other methods fail with ClassCastException, or with NullPointerException after the
 * no-argument constructor leaves value null. Only validateProducts replaces value after
 * construction.
 */
package app.encoding;

import tracking.FrameMetricsTracker;

import metrics.FrameMetricsListener;

import connection.UnregisterListenerAction;

import diff.DiffCallbackData;
import diff.DiffConfig;

import preview.PreviewState;

import viewcompat.ViewCompat;
import viewcompat.WindowInsetsCompat;
import viewcompat.WindowInsetsImpl;
import viewcompat.WindowInsetsListener;

import layout.ChildLayoutParams;

import app.ui.util.Task;
import app.ui.util.TaskListener;

import billing.override.ProductDetail;

import settings.ConnectedListener;
import settings.ConnectionFailedListener;
import settings.ConnectionManager;
import settings.ConnectionSuspendedListener;

import states.DefaultStates;

import scanner.ScannerIds;

import com.google.android.gms.internal.play_billing.zzbs;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.profileinstaller.ProfileInstallReceiver;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.io.StringWriter;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

public class ObjectHolder implements TaskListener, WindowInsetsListener, ConnectedListener, ConnectionSuspendedListener, ConnectionFailedListener {
    public Object value;

    /**
     * Picks a preset by code: 9 stores a FrameMetricsTracker built with 3, 20 an empty
     * LinkedHashSet, and any other code, such as 0, the shared DefaultStates.DEFAULT.
     */
    public ObjectHolder(int i) {
        switch (i) {
            case 9:
                this.value = new FrameMetricsTracker(3);
                return;
            case 20:
                this.value = new LinkedHashSet();
                return;
            default:
                this.value = DefaultStates.DEFAULT;
                return;
        }
    }

    public ObjectHolder(Object obj) {
        this.value = obj;
    }

    @Override
    public void onTaskComplete(Task task) {
        // The exception is checked first, so a cancelled task that also failed takes the exception
        // path through kotlin.b_2.a into resumeWith. A cancelled task with no exception goes to
        // h(null). Otherwise the task's result goes to resumeWith.
        Exception exception = task.getException();
        if (exception == null) {
            if (task.canceled) {
                ((kotlinx.coroutines.g_2) this.value).h(null);
            } else {
                ((kotlinx.coroutines.g_2) this.value).resumeWith(task.getResult());
            }
        } else {
            ((kotlinx.coroutines.g_2) this.value).resumeWith(kotlin.b_2.a(exception));
        }
    }

    /**
     * Status code 0 notifies the manager with a null argument and the manager's own result code.
     * Any other code goes to the failure listener if one is set, and is dropped if none is.
     */
    @Override
    public void onResultReceived(UnregisterListenerAction result) {
        boolean status = result.statusCode == 0;
        ConnectionManager manager = (ConnectionManager) value;
        if (status) {
            manager.notifyResult(null, manager.getResultCode());
        } else {
            ConnectionFailedListener failureListener = manager.failureListener;
            if (failureListener != null) {
                failureListener.onConnectionFailed(result);
            }
        }
    }

    /**
     * Calling getClass on the config's delegate throws NullPointerException when it is null,
     * before any comparison. Two present items are compared with equals after casting to the
     * entity type, two nulls are equal, and exactly one null throws AssertionError.
     */
    public boolean areContentsTheSame(int i, int i2) {
        DiffCallbackData diffCallbackData = (DiffCallbackData) value;
        Object oldItem = ((List) diffCallbackData.oldItems).get(i);
        Object newItem = ((List) diffCallbackData.newItems).get(i2);
        if (oldItem != null && newItem != null) {
            ((DiffConfig) diffCallbackData.config).delegate.getClass();
            return ((com.chuckerteam.chucker.internal.data.entity.b_2) oldItem)
                    .equals((com.chuckerteam.chucker.internal.data.entity.b_2) newItem);
        }
        if (oldItem != null || newItem != null) {
            throw new AssertionError();
        }
        return true;
    }

    @Override
    public void onConnectionFailed(UnregisterListenerAction result) {
        ((com.google.android.gms.common.api.d_2) this.value).d(result);
    }

    /**
     * Unlike areContentsTheSame, exactly one null returns false instead of throwing, and two nulls
     * count as the same item. Two present items match only when their a fields are ==; differing
     * values return false without further checks.
     */
    public boolean areItemsTheSame(int i, int i2) {
        DiffCallbackData diffCallbackData = (DiffCallbackData) value;
        Object oldItem = ((List) diffCallbackData.oldItems).get(i);
        Object newItem = ((List) diffCallbackData.newItems).get(i2);
        if (oldItem != null && newItem != null) {
            ((DiffConfig) diffCallbackData.config).delegate.getClass();
            com.chuckerteam.chucker.internal.data.entity.b_2 oldEntity = (com.chuckerteam.chucker.internal.data.entity.b_2) oldItem;
            com.chuckerteam.chucker.internal.data.entity.b_2 newEntity = (com.chuckerteam.chucker.internal.data.entity.b_2) newItem;
            if (oldEntity.a != newEntity.a) {
                return false;
            }
        } else if (oldItem != null || newItem != null) {
            return false;
        }
        return true;
    }

    @Override
    public void onConnectionSuspended(int i) {
        ((com.google.android.gms.common.api.c_2) this.value).f(i);
    }

    @Override
    public void onConnected() {
        ((com.google.android.gms.common.api.c_2) this.value).g();
    }

    /**
     * value must be an EncoderConfig. Each call builds a fresh EncodingWriter over a StringWriter
     * from the config's two maps, fallback and ignoreNullValues. It then encodes, finishes and
     * flushes before the text is read.
     */
    public String encodeToString(Object object) {
        StringWriter writer = new StringWriter();
        try {
            EncoderConfig config = (EncoderConfig) this.value;
            EncodingWriter encodingWriter = new EncodingWriter(writer, config.encoders, config.instanceEncoders, config.fallbackEncoder, config.ignoreNullValues);
            encodingWriter.encodeValue(object);
            encodingWriter.finish();
            encodingWriter.writer.flush();
        } catch (IOException e) {
            // Writing to a StringWriter does not fail; whatever was written is returned.
        }
        return writer.toString();
    }

    /**
     * Returns nothing and only checks. Either item null throws AssertionError, and the casts throw
     * ClassCastException when an item is not the entity type.
     */
    public void checkItemsAreComparable(int i, int i2) {
        DiffCallbackData diffCallbackData = (DiffCallbackData) value;
        Object oldItem = ((List) diffCallbackData.oldItems).get(i);
        Object newItem = ((List) diffCallbackData.newItems).get(i2);
        if (oldItem == null || newItem == null) {
            throw new AssertionError();
        }
        ((DiffConfig) diffCallbackData.config).delegate.getClass();
        com.chuckerteam.chucker.internal.data.entity.b_2 oldEntity = (com.chuckerteam.chucker.internal.data.entity.b_2) oldItem;
        com.chuckerteam.chucker.internal.data.entity.b_2 newEntity = (com.chuckerteam.chucker.internal.data.entity.b_2) newItem;
    }

    public void onItemRangeChanged(int i, int i2) {
        ((com.chuckerteam.chucker.internal.ui.transaction.f_2) value).a.d(i, i2);
    }

    /**
     * Holding the preview state's lock makes the running check and the message send one step
     * against other code that locks it. When not running, nothing is sent.
     */
    public void onHandlerStopped() {
        synchronized (((PreviewState) this.value).lock) {
            if (((PreviewState) this.value).running) {
                Handler handler = (Handler) ((PreviewState) this.value).handler;
                handler.obtainMessage(ScannerIds.zxing_preview_failed).sendToTarget();
            }
        }
    }

    public void onItemMoved(int i, int i2) {
        ((com.chuckerteam.chucker.internal.ui.transaction.f_2) value).a.e(i, i2);
    }

    /**
     * Insets equal to the ones last stored on the layout return unchanged at once. New insets are
     * stored, whether the top system inset is above 0 is recorded, and willNotDraw is false when
     * that holds or a background exists. A layout pass is then requested, and the same insets are
     * returned.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.value;
        if (!Objects.equals(coordinatorLayout.F, insets)) {
            coordinatorLayout.F = insets;
            coordinatorLayout.G = insets.getSystemWindowInsetTop() > 0;
            coordinatorLayout.setWillNotDraw((coordinatorLayout.G || coordinatorLayout.getBackground() != null) ? false : true);
            WindowInsetsImpl windowInsetsImpl = insets.impl;
            if (!windowInsetsImpl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                int i = 0;
                while (true) {
                    if (i >= childCount) {
                        break;
                    }
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap weakHashMap = ViewCompat.viewMap;
                    if (childAt.getFitsSystemWindows() && ((ChildLayoutParams) childAt.getLayoutParams()).behavior != null && windowInsetsImpl.isConsumed()) {
                        break;
                    }
                    i++;
                }
            }
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    /**
     * Names codes 1 to 8, 10 and 11; any other code, such as 9, logs an empty message. Codes 6, 7
     * and 8 log at error level with payload cast to Throwable, so payload must be a Throwable or
     * null there; for example, 7 logs RESULT_IO_EXCEPTION with it. Every code is then set as the
     * receiver's result code.
     */
    public void logInstallResult(int resultCode, Serializable payload) {
        String str = "";
        switch (resultCode) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", str, (Throwable) payload);
        } else {
            Log.d("ProfileInstaller", str);
        }
        ((ProfileInstallReceiver) value).setResultCode(resultCode);
    }

    /**
     * Drops the first weak reference whose referent is this activity. The break right after remove
     * stops the iterator from advancing over the changed list, which would throw
     * ConcurrentModificationException. The window listener is removed even when no reference
     * matched.
     */
    public void removeFrameListener(Activity activity) {
        FrameMetricsTracker frameMetricsTracker = (FrameMetricsTracker) value;
        Iterator it = ((ArrayList) frameMetricsTracker.references).iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Reference next = (WeakReference) it.next();
            if (next.get() == activity) {
                ((ArrayList) frameMetricsTracker.references).remove(next);
                break;
            }
        }
        activity.getWindow().removeOnFrameMetricsAvailableListener((FrameMetricsListener) frameMetricsTracker.listener);
    }

    /**
     * Rejects an empty list, then collects product types while ignoring play_pass_subs, so
     * play-pass items may mix with one other type. For example, subs, play_pass_subs, subs passes,
     * while inapp with subs throws. On success value becomes what zzbs.s returns for the list.
     */
    public void validateProducts(ArrayList arrayList) {
        if (arrayList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        HashSet hashSet = new HashSet();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ProductDetail productDetail = (ProductDetail) arrayList.get(i);
            if (!"play_pass_subs".equals(productDetail.productType)) {
                hashSet.add(productDetail.productType);
            }
        }
        if (hashSet.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        this.value = zzbs.s(arrayList);
    }

    /**
     * A null manager fails here with NullPointerException rather than later inside the callbacks.
     */
    public ObjectHolder(ConnectionManager connectionManager) {
        Objects.requireNonNull(connectionManager);
        this.value = connectionManager;
    }

    /**
     * Android backups leave out the no-backup directory. A missing marker file next to non-empty
     * preferences therefore means the preferences came back from a restore, so they are cleared
     * with a blocking commit after the marker is created. If the marker exists, or createNewFile
     * returns false, nothing is cleared. A failed create is logged only when debug level 3 is
     * loggable for the FirebaseMessaging tag.
     */
    public ObjectHolder(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
        this.value = sharedPreferences;
        File noBackupFilesDir = context.getNoBackupFilesDir();
        File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        if (!file.exists()) {
            try {
                if (file.createNewFile()) {
                    boolean empty;
                    synchronized (this) {
                        empty = sharedPreferences.getAll().isEmpty();
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        synchronized (this) {
                            sharedPreferences.edit().clear().commit();
                        }
                    }
                }
            } catch (IOException e) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                }
            }
        }
    }

    public ObjectHolder() {
    }
}
