/*
 * The system-server app's AIDL interface of its assistive-touch float, written as the aidl tool
 * would generate it, with the calls that this app makes.
 */
package com.rensanex.www.systemservera;

public interface AssistiveTouchInterface extends android.os.IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.rensanex.www.systemservera.AssistiveTouchInterface {
        /**
         * Interface token: the proxy writes it at the start of each call and onTransact checks it
         * with enforceInterface, so both processes must use the same string.
         */
        private static final java.lang.String DESCRIPTOR = "com.rensanex.www.systemservera.AssistiveTouchInterface";

        /** Construct the stub and attach it to the interface. */
        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface find it, and that
            // is how asInterface hands the Stub itself to callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.rensanex.www.systemservera.AssistiveTouchInterface
         * interface, generating a proxy if needed.
         */
        public static com.rensanex.www.systemservera.AssistiveTouchInterface asInterface(android.os.IBinder obj) {
            // A null binder gives a null result, so callers must check it before calling through.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A local Stub is used directly, with no parceling; for a binder from another process
            // the query yields null and a Proxy is made instead.
            if (((iin != null) && (iin instanceof com.rensanex.www.systemservera.AssistiveTouchInterface))) {
                return ((com.rensanex.www.systemservera.AssistiveTouchInterface) iin);
            }
            return new com.rensanex.www.systemservera.AssistiveTouchInterface.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                // INTERFACE_TRANSACTION is the framework's descriptor query; answering with
                // DESCRIPTOR tells the other side which interface this binder serves.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_showMiniMode: {
                    // Throws SecurityException if the token the proxy wrote differs from
                    // DESCRIPTOR, so showMiniMode never runs on a foreign call.
                    data.enforceInterface(DESCRIPTOR);
                    this.showMiniMode();
                    // Marks the reply as successful; the proxy's readException then reads this
                    // marker and returns normally.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_hideMiniMode: {
                    data.enforceInterface(DESCRIPTOR);
                    this.hideMiniMode();
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes this stub doesn't handle go to Binder, which returns false for them.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements com.rensanex.www.systemservera.AssistiveTouchInterface {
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

            /**
             * Both methods share this path: write the token, make a blocking transact (flags 0
             * waits for the reply), then call readException, which rethrows any exception from the
             * remote side. The finally block recycles both parcels even when transact throws
             * RemoteException.
             */
            private void call(int code) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(code, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void showMiniMode() throws android.os.RemoteException {
                call(Stub.TRANSACTION_showMiniMode);
            }

            @Override
            public void hideMiniMode() throws android.os.RemoteException {
                call(Stub.TRANSACTION_hideMiniMode);
            }
        }

        /**
         * Codes follow declaration order from FIRST_CALL_TRANSACTION, which is 1, so showMiniMode
         * is 1 and hideMiniMode is 2; the implementing process must use the same numbers or a call
         * runs the other method.
         */
        static final int TRANSACTION_showMiniMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_hideMiniMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    }

    /** Shows the floating assistive-touch button. */
    public void showMiniMode() throws android.os.RemoteException;

    /** Hides the floating assistive-touch button. */
    public void hideMiniMode() throws android.os.RemoteException;
}
