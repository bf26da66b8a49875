/*
 * Binder contract in two halves: Stub, on the service side, unpacks each incoming transaction in
 * onTransact and calls the matching abstract method, while Proxy, on the caller side, packs the
 * same arguments in the same order and sends them over the binder. asInterface decides which half
 * a caller gets, and the three transaction codes and the DESCRIPTOR token must match on both
 * sides. A static default implementation can take over a call when the remote end does not handle
 * it.
 */
package com.solmelio.gansu.common;

import android.os.Binder;
import android.os.IInterface;

/**
 * The calls a presenter makes on ALogicService: register its reply listener under its name, drop
 * it again, and send a request Bundle.
 */
public interface SendRequestAidlInterface extends IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements SendRequestAidlInterface {
        /**
         * Interface token written by every Proxy call, checked by every Stub case and used to find
         * a same-process object; changing it on one side only makes enforceInterface reject the
         * calls.
         */
        private static final java.lang.String DESCRIPTOR = "com.solmelio.gansu.common.SendRequestAidlInterface";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface return it
            // directly, so in-process callers skip parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.solmelio.gansu.common.SendRequestAidlInterface
         * interface, generating a proxy if needed.
         */
        public static com.solmelio.gansu.common.SendRequestAidlInterface asInterface(android.os.IBinder obj) {
            // A null binder gives a null interface rather than a proxy.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // Same process: the real object is returned and calls are direct Java calls.
            if (((iin != null) && (iin instanceof com.solmelio.gansu.common.SendRequestAidlInterface))) {
                return ((com.solmelio.gansu.common.SendRequestAidlInterface) iin);
            }
            // Another process: calls go through a Proxy that parcels them.
            return new com.solmelio.gansu.common.SendRequestAidlInterface.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers the framework's descriptor query with the token.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_registerListener: {
                    // Rejects a parcel whose token does not match DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    com.solmelio.gansu.common.OnReplayAidlInterface _arg0;
                    // The listener binder is read first, then the presenter name, the same order
                    // the Proxy writes them.
                    _arg0 = com.solmelio.gansu.common.OnReplayAidlInterface.Stub.asInterface(data.readStrongBinder());
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    this.registerListener(_arg0, _arg1);
                    // Tells the Proxy's readException that the call finished without an exception.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unRegisterListener: {
                    data.enforceInterface(DESCRIPTOR);
                    com.solmelio.gansu.common.OnReplayAidlInterface _arg0;
                    // Only the listener binder is sent to unregister, no name.
                    _arg0 = com.solmelio.gansu.common.OnReplayAidlInterface.Stub.asInterface(data.readStrongBinder());
                    this.unRegisterListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendRequest: {
                    data.enforceInterface(DESCRIPTOR);
                    android.os.Bundle _arg0;
                    // A leading int marks whether a Bundle follows: 0 means null, anything else
                    // means a parceled Bundle.
                    if ((0 != data.readInt())) {
                        _arg0 = android.os.Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.sendRequest(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Unknown codes go to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements com.solmelio.gansu.common.SendRequestAidlInterface {
            /**
             * Fallback used when transact reports the code unhandled; process-wide and settable
             * once through setDefaultImpl.
             */
            public static com.solmelio.gansu.common.SendRequestAidlInterface sDefaultImpl;
            /**
             * Binder of the remote Stub that every call is sent through.
             */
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
            public void registerListener(com.solmelio.gansu.common.OnReplayAidlInterface listener, java.lang.String presenter) throws android.os.RemoteException {
                // Both parcels come from the shared pool and are recycled in finally, even when
                // the call throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    _data.writeString(presenter);
                    // Flag 0 makes the call synchronous: it blocks until the reply parcel is
                    // filled.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_registerListener, _data, _reply, 0);
                    // A false status means the remote did not handle the code; the default
                    // implementation, if set, then runs locally instead.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().registerListener(listener, presenter);
                        return;
                    }
                    // Rethrows an exception that the service side wrote into the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unRegisterListener(com.solmelio.gansu.common.OnReplayAidlInterface listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null listener is sent as a null binder, which the Stub turns back into a
                    // null listener.
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_unRegisterListener, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().unRegisterListener(listener);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void sendRequest(android.os.Bundle bundle) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The 1 or 0 flag mirrors the Stub's read, so a null Bundle arrives as null.
                    if ((bundle != null)) {
                        _data.writeInt(1);
                        bundle.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_sendRequest, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().sendRequest(bundle);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Only the first non-null implementation is accepted; later calls, and any call with null,
         * return false and change nothing.
         */
        public static boolean setDefaultImpl(com.solmelio.gansu.common.SendRequestAidlInterface impl) {
            if (Stub.Proxy.sDefaultImpl == null && impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static com.solmelio.gansu.common.SendRequestAidlInterface getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION; both ends must agree on this numbering,
         * so reordering them breaks callers built against the old numbers.
         */
        static final int TRANSACTION_registerListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_unRegisterListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_sendRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    }

    /**
     * Ties a reply listener to the presenter name; across processes a dead binder surfaces as
     * RemoteException.
     */
    public void registerListener(com.solmelio.gansu.common.OnReplayAidlInterface listener, java.lang.String presenter) throws android.os.RemoteException;

    public void unRegisterListener(com.solmelio.gansu.common.OnReplayAidlInterface listener) throws android.os.RemoteException;

    /**
     * The Bundle may be null; the flag in the parcel carries that across.
     */
    public void sendRequest(android.os.Bundle bundle) throws android.os.RemoteException;

    /**
     * Default implementation for com.solmelio.gansu.common.SendRequestAidlInterface.
     */
    class Default implements com.solmelio.gansu.common.SendRequestAidlInterface {
        /**
         * Each method does nothing, so a fallback built on Default silently drops the call.
         */
        @Override
        public void registerListener(com.solmelio.gansu.common.OnReplayAidlInterface listener, java.lang.String presenter) throws android.os.RemoteException {
        }

        @Override
        public void unRegisterListener(com.solmelio.gansu.common.OnReplayAidlInterface listener) throws android.os.RemoteException {
        }

        @Override
        public void sendRequest(android.os.Bundle bundle) throws android.os.RemoteException {
        }

        @Override
        public android.os.IBinder asBinder() {
            // No binder stands behind this implementation.
            return null;
        }
    }
}
