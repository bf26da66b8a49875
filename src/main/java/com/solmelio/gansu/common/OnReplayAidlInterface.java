/*
 * Binder interface with one call, handleReplay(keyId, Bundle), whose Bundle travels both ways. A
 * serving object subclasses Stub, which unpacks incoming transactions in onTransact. asInterface
 * gives a caller either the same-process object or a Proxy that writes a Parcel, transacts, and
 * copies the returned Bundle back. Both sides must use the same descriptor and transaction code.
 * Default is a no-op implementation that can be installed through setDefaultImpl as the fallback
 * for unhandled transactions.
 */
package com.solmelio.gansu.common;

import android.os.Binder;
import android.os.IInterface;

public interface OnReplayAidlInterface extends IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements OnReplayAidlInterface {
        private static final java.lang.String DESCRIPTOR = "com.solmelio.gansu.common.OnReplayAidlInterface";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface find it, which is
            // how asInterface detects a caller in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.solmelio.gansu.common.OnReplayAidlInterface interface,
         * generating a proxy if needed.
         */
        public static com.solmelio.gansu.common.OnReplayAidlInterface asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A matching local interface means the binder lives in this process, so it is returned
            // without any parceling. Otherwise a Proxy wraps the remote binder.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.solmelio.gansu.common.OnReplayAidlInterface))) {
                return ((com.solmelio.gansu.common.OnReplayAidlInterface) iin);
            }
            return new com.solmelio.gansu.common.OnReplayAidlInterface.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                // A descriptor query is answered with the descriptor string.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_handleReplay: {
                    // enforceInterface rejects a parcel whose leading token is not this
                    // descriptor, before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    android.os.Bundle _arg1;
                    // A leading int marks presence: 0 means null, and any other value means a
                    // Bundle follows. This mirrors how the Proxy writes it.
                    if ((0 != data.readInt())) {
                        _arg1 = android.os.Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.handleReplay(_arg0, _arg1);
                    reply.writeNoException();
                    // The Bundle, possibly modified by handleReplay, is written after the
                    // no-exception marker so the caller can read it back into its own instance.
                    if ((_arg1 != null)) {
                        reply.writeInt(1);
                        _arg1.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                default: {
                    // Unknown codes go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements com.solmelio.gansu.common.OnReplayAidlInterface {
            /**
             * Static fallback shared by every Proxy; setDefaultImpl sets it at most once.
             */
            public static com.solmelio.gansu.common.OnReplayAidlInterface sDefaultImpl;
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void handleReplay(int keyId, android.os.Bundle Bundle) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(keyId);
                    if ((Bundle != null)) {
                        _data.writeInt(1);
                        Bundle.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Only when transact returns false and a default is set is the call repeated
                    // on the default implementation instead.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_handleReplay, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().handleReplay(keyId, Bundle);
                        return;
                    }
                    // readException rethrows a remote exception. After that, a non-zero flag means
                    // a Bundle came back, and it is read into the caller's Bundle.
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        Bundle.readFromParcel(_reply);
                    }
                } finally {
                    // Both parcels are recycled on every path, including when an exception is
                    // thrown.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public static boolean setDefaultImpl(com.solmelio.gansu.common.OnReplayAidlInterface impl) {
            // Only the first non-null implementation is kept; every later call returns false.
            if (Stub.Proxy.sDefaultImpl == null && impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static com.solmelio.gansu.common.OnReplayAidlInterface getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        /**
         * The sole transaction code, the first user code. Stub and Proxy both use it.
         */
        static final int TRANSACTION_handleReplay = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    public void handleReplay(int keyId, android.os.Bundle Bundle) throws android.os.RemoteException;

    /**
     * Default implementation for com.solmelio.gansu.common.OnReplayAidlInterface.
     */
    class Default implements com.solmelio.gansu.common.OnReplayAidlInterface {
        @Override
        public void handleReplay(int keyId, android.os.Bundle Bundle) throws android.os.RemoteException {
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
}
