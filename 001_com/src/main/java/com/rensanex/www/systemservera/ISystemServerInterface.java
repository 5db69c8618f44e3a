/*
 * The system-server app's AIDL interface, written as the aidl tool would generate it, with the
 * calls that this app makes.
 */
package com.rensanex.www.systemservera;

public interface ISystemServerInterface extends android.os.IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.rensanex.www.systemservera.ISystemServerInterface {
        /**
         * enforceInterface checks this token in every case below, and the proxy writes the same
         * string first, so both processes need it unchanged.
         */
        private static final java.lang.String DESCRIPTOR = "com.rensanex.www.systemservera.ISystemServerInterface";

        /** Construct the stub and attach it to the interface. */
        public Stub() {
            // Lets queryLocalInterface in asInterface hand back this Stub to callers in the same
            // process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.rensanex.www.systemservera.ISystemServerInterface
         * interface, generating a proxy if needed.
         */
        public static com.rensanex.www.systemservera.ISystemServerInterface asInterface(android.os.IBinder obj) {
            // With no binder there is no interface: null comes back, and each caller has to check
            // for it.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // In the same process the Stub itself is returned and calls run as plain method calls;
            // from another process queryLocalInterface returns null and a Proxy wraps the binder.
            if (((iin != null) && (iin instanceof com.rensanex.www.systemservera.ISystemServerInterface))) {
                return ((com.rensanex.www.systemservera.ISystemServerInterface) iin);
            }
            return new com.rensanex.www.systemservera.ISystemServerInterface.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // Each case reads its arguments after the token, in exactly the order the matching
            // Proxy method wrote them; reading in any other order would give the wrong values.
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_setSystemTime: {
                    data.enforceInterface(DESCRIPTOR);
                    // One string, read as the proxy wrote it; a null time written by the caller
                    // arrives as null.
                    this.setSystemTime(data.readString());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setSystemScreenBrightness: {
                    data.enforceInterface(DESCRIPTOR);
                    // Parcelable arguments arrive behind an int flag from writeParcelable. A flag
                    // of 0 means the caller passed null, and the method gets null. Any other value
                    // means the bean's fields follow, and CREATOR rebuilds the bean from them.
                    com.rensanex.www.systemservera.ScreenBrightnessBean _arg0 = null;
                    if ((0 != data.readInt())) {
                        _arg0 = com.rensanex.www.systemservera.ScreenBrightnessBean.CREATOR.createFromParcel(data);
                    }
                    this.setSystemScreenBrightness(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_screenOff: {
                    data.enforceInterface(DESCRIPTOR);
                    this.screenOff();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_screenOn: {
                    data.enforceInterface(DESCRIPTOR);
                    this.screenOn();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateSystemLanguage: {
                    data.enforceInterface(DESCRIPTOR);
                    // Same flag scheme: after a nonzero flag, this bean's CREATOR reads its
                    // fields.
                    com.rensanex.www.systemservera.SystemLanguageBean _arg0 = null;
                    if ((0 != data.readInt())) {
                        _arg0 = com.rensanex.www.systemservera.SystemLanguageBean.CREATOR.createFromParcel(data);
                    }
                    this.updateSystemLanguage(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateMultipleLanguage: {
                    data.enforceInterface(DESCRIPTOR);
                    // After a nonzero flag, MultipleLanguageBean's Parcel constructor reads one
                    // Bundle.
                    com.rensanex.www.systemservera.MultipleLanguageBean _arg0 = null;
                    if ((0 != data.readInt())) {
                        _arg0 = com.rensanex.www.systemservera.MultipleLanguageBean.CREATOR.createFromParcel(data);
                    }
                    this.updateMultipleLanguage(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_writeMac: {
                    data.enforceInterface(DESCRIPTOR);
                    this.writeMac(data.readString());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_writeDeviceConfig: {
                    data.enforceInterface(DESCRIPTOR);
                    // Key first, then value, the order the proxy's writeDeviceConfig uses;
                    // swapping these reads would hand the implementation its two arguments
                    // reversed.
                    java.lang.String _arg0 = data.readString();
                    java.lang.String _arg1 = data.readString();
                    this.writeDeviceConfig(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setSystemIP3: {
                    data.enforceInterface(DESCRIPTOR);
                    // The network bean has the same 0/1 flag in front of it as the other
                    // Parcelable arguments.
                    com.rensanex.www.systemservera.IPBean2 _arg0 = null;
                    if ((0 != data.readInt())) {
                        _arg0 = com.rensanex.www.systemservera.IPBean2.CREATOR.createFromParcel(data);
                    }
                    this.setSystemIP3(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_openTouchVoice: {
                    data.enforceInterface(DESCRIPTOR);
                    this.openTouchVoice();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_closeTouchVoice: {
                    data.enforceInterface(DESCRIPTOR);
                    this.closeTouchVoice();
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes fall through to Binder's handling, which returns false for them.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements com.rensanex.www.systemservera.ISystemServerInterface {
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

            /** Sends one call: the interface token, then what write puts into the parcel. */
            private void call(int code, java.util.function.Consumer<android.os.Parcel> write) throws android.os.RemoteException {
                // Parcels come from Parcel's pool and must go back through recycle; the finally
                // block does this on every path, including a thrown RemoteException.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    // The token goes first because each stub case calls enforceInterface before
                    // reading any argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    write.accept(_data);
                    // Flags 0 makes this a blocking call that waits until onTransact on the other
                    // side finishes.
                    mRemote.transact(code, _data, _reply, 0);
                    // Rethrows an exception that the remote method reported into the reply; on
                    // success it reads the marker written by writeNoException.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes the presence flag the stub tests: a null bean becomes just int 0, and a bean
             * becomes int 1 followed by whatever its writeToParcel writes. For example,
             * ScreenBrightnessBean(0, 80) gives 1, 0, 80.
             */
            private static void writeParcelable(android.os.Parcel _data, android.os.Parcelable value) {
                if ((value != null)) {
                    _data.writeInt(1);
                    value.writeToParcel(_data, 0);
                } else {
                    _data.writeInt(0);
                }
            }

            @Override
            public void setSystemTime(java.lang.String time) throws android.os.RemoteException {
                // Parcel.writeString accepts null, so a null time reaches the stub as null instead
                // of failing here.
                call(Stub.TRANSACTION_setSystemTime, _data -> _data.writeString(time));
            }

            @Override
            public void setSystemScreenBrightness(com.rensanex.www.systemservera.ScreenBrightnessBean bean) throws android.os.RemoteException {
                call(Stub.TRANSACTION_setSystemScreenBrightness, _data -> writeParcelable(_data, bean));
            }

            @Override
            public void screenOff() throws android.os.RemoteException {
                // No arguments: the parcel holds only the interface token.
                call(Stub.TRANSACTION_screenOff, _data -> { });
            }

            @Override
            public void screenOn() throws android.os.RemoteException {
                call(Stub.TRANSACTION_screenOn, _data -> { });
            }

            @Override
            public void updateSystemLanguage(com.rensanex.www.systemservera.SystemLanguageBean bean) throws android.os.RemoteException {
                call(Stub.TRANSACTION_updateSystemLanguage, _data -> writeParcelable(_data, bean));
            }

            @Override
            public void updateMultipleLanguage(com.rensanex.www.systemservera.MultipleLanguageBean bean) throws android.os.RemoteException {
                call(Stub.TRANSACTION_updateMultipleLanguage, _data -> writeParcelable(_data, bean));
            }

            @Override
            public void writeMac(java.lang.String mac) throws android.os.RemoteException {
                call(Stub.TRANSACTION_writeMac, _data -> _data.writeString(mac));
            }

            @Override
            public void writeDeviceConfig(java.lang.String key, java.lang.String value) throws android.os.RemoteException {
                // Key is written first, then value; the stub's case reads them in this order.
                call(Stub.TRANSACTION_writeDeviceConfig, _data -> {
                    _data.writeString(key);
                    _data.writeString(value);
                });
            }

            @Override
            public void setSystemIP3(com.rensanex.www.systemservera.IPBean2 bean) throws android.os.RemoteException {
                call(Stub.TRANSACTION_setSystemIP3, _data -> writeParcelable(_data, bean));
            }

            @Override
            public void openTouchVoice() throws android.os.RemoteException {
                call(Stub.TRANSACTION_openTouchVoice, _data -> { });
            }

            @Override
            public void closeTouchVoice() throws android.os.RemoteException {
                call(Stub.TRANSACTION_closeTouchVoice, _data -> { });
            }
        }

        /**
         * Codes number the methods in declaration order from FIRST_CALL_TRANSACTION, which is 1:
         * setSystemTime is 1, writeMac is 7 and closeTouchVoice is 11. The implementing process
         * must use the same numbers, so inserting a method in the middle would shift every later
         * code onto a different method.
         */
        static final int TRANSACTION_setSystemTime = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_setSystemScreenBrightness = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_screenOff = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_screenOn = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_updateSystemLanguage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_updateMultipleLanguage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_writeMac = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_writeDeviceConfig = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_setSystemIP3 = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_openTouchVoice = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_closeTouchVoice = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    }

    /** Sets the clock, as "yyyy-MM-dd HH:mm:ss". */
    public void setSystemTime(java.lang.String time) throws android.os.RemoteException;

    /**
     * A null bean is sent as flag 0 and reaches the implementation as null.
     */
    public void setSystemScreenBrightness(com.rensanex.www.systemservera.ScreenBrightnessBean bean) throws android.os.RemoteException;

    /**
     * Takes no arguments: only the token is sent, and the call waits until the other side returns.
     */
    public void screenOff() throws android.os.RemoteException;

    /**
     * Like screenOff, a token-only blocking call.
     */
    public void screenOn() throws android.os.RemoteException;

    /**
     * The bean is sent behind the 0/1 presence flag, so the transport allows null.
     */
    public void updateSystemLanguage(com.rensanex.www.systemservera.SystemLanguageBean bean) throws android.os.RemoteException;

    /**
     * Carries a Bundle inside MultipleLanguageBean; every value in the Bundle must be a type
     * Parcel can write, or writing the parcel throws.
     */
    public void updateMultipleLanguage(com.rensanex.www.systemservera.MultipleLanguageBean bean) throws android.os.RemoteException;

    /**
     * The string is passed on as given; the proxy checks no format.
     */
    public void writeMac(java.lang.String mac) throws android.os.RemoteException;

    /**
     * Two strings in one call, with key before value on the wire.
     */
    public void writeDeviceConfig(java.lang.String key, java.lang.String value) throws android.os.RemoteException;

    /** Applies the wired network settings: ip, mask, two DNS servers, MAC and gateway. */
    public void setSystemIP3(com.rensanex.www.systemservera.IPBean2 bean) throws android.os.RemoteException;

    /**
     * Token-only blocking call, paired with closeTouchVoice.
     */
    public void openTouchVoice() throws android.os.RemoteException;

    /**
     * Token-only blocking call with the last code, FIRST_CALL_TRANSACTION + 10.
     */
    public void closeTouchVoice() throws android.os.RemoteException;
}
