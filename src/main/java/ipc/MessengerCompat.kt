package ipc

import android.os.IBinder

/**
 * The remote end of a "com.google.android.gms.iid.IMessengerCompat" binder (Google's package-private
 * IMessengerCompat proxy), kept by the messenger holder beside android.os.Messenger.
 */
class MessengerCompat(val binder: IBinder)
