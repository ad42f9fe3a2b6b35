/*
 * Defines a Binder IPC contract for the push service in the form of an AIDL-style interface. Stub
 * runs in the service process: onTransact checks the interface token, reads arguments from the
 * incoming Parcel in a fixed order, calls the matching abstract method and writes a no-exception
 * marker followed by any result. Proxy runs in the client: each method writes the token and the
 * arguments in that same order, calls transact with the method's code, then reads back the marker
 * and any result. asInterface chooses between the local object and a Proxy, so callers work only
 * through PushSvc. The two sides stay compatible only while the descriptor, the transaction codes
 * and the argument order all match.
 */
package com.yy.pushsvc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Every method declares RemoteException because a Proxy call crosses a process boundary, which can
 * fail, for example when the service process dies.
 */
public interface PushSvc extends IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends Binder implements PushSvc {
        /**
         * This token is written at the start of every Proxy call, checked by enforceInterface in
         * onTransact, and returned for INTERFACE_TRANSACTION. A peer using a different string is
         * rejected on every call.
         */
        private static final String DESCRIPTOR = "com.yy.pushsvc.IPushSvc";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Registers this stub under DESCRIPTOR so that queryLocalInterface, in the same
            // process, hands back this object instead of a Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.yy.pushsvc.IPushSvc interface,
         * generating a proxy if needed.
         */
        public static PushSvc asInterface(IBinder obj) {
            // A null binder, for example from a failed service bind, gives null rather than a
            // Proxy around nothing.
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface returns the attached object only when the binder lives in this
            // process. Calls then go straight to the implementation as plain Java calls, with no
            // Parcel involved.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof PushSvc))) {
                return ((PushSvc) iin);
            }
            // For a binder from another process, every call is marshalled through Proxy.
            return new Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Runs for each incoming call on a binder thread of the service process; returning true
         * marks the call as handled.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply,
                int flags) throws RemoteException {
            switch (code) {
            // Answers descriptor queries without enforceInterface, since callers use this code to
            // learn the token in the first place.
            case INTERFACE_TRANSACTION: {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            case TRANSACTION_getVersion: {
                // enforceInterface throws SecurityException when the caller's token differs from
                // DESCRIPTOR, so a mismatched caller never reaches getVersion.
                data.enforceInterface(DESCRIPTOR);
                int _result = this.getVersion();
                // The marker comes before the result because Proxy reads the marker with
                // readException before it reads the int.
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            
            case TRANSACTION_sendData: {
                data.enforceInterface(DESCRIPTOR);
                int _arg0;
                _arg0 = data.readInt();
                byte[] _arg1;
                // createByteArray returns null when the proxy wrote a null array, so
                // sendData(type, null) reaches the implementation as null.
                _arg1 = data.createByteArray();
                this.sendData(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_setLogLevel: {
                data.enforceInterface(DESCRIPTOR);
                int _arg0;
                _arg0 = data.readInt();
                this.setLogLevel(_arg0);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_setInterval: {
                data.enforceInterface(DESCRIPTOR);
                long _arg0;
                // The value is read with readLong to match Proxy's writeLong, so the full 64-bit
                // range survives the call.
                _arg0 = data.readLong();
                this.setInterval(_arg0);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_setRetryInterval: {
                data.enforceInterface(DESCRIPTOR);
                long _arg0;
                _arg0 = data.readLong();
                this.setRetryInterval(_arg0);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_uploadLogWithTag: {
                // The read order is int, String, byte array, int for the boolean, then String. It
                // must mirror Proxy.uploadLogWithTag exactly, or later fields are read from the
                // wrong offsets.
                data.enforceInterface(DESCRIPTOR);
                int _arg0;
                _arg0 = data.readInt();
                String _arg1;
                _arg1 = data.readString();
                byte[] _arg2;
                _arg2 = data.createByteArray();
                boolean _arg3;
                // Any non-zero int reads as true; Proxy always writes 1 or 0.
                _arg3 = data.readInt() != 0;
                String _arg4;
                _arg4 = data.readString();
                this.uploadLogWithTag(_arg0, _arg1, _arg2, _arg3, _arg4);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_uploadLog: {
                // The layout is the same as uploadLogWithTag without the trailing suffix string.
                data.enforceInterface(DESCRIPTOR);
                int _arg0;
                _arg0 = data.readInt();
                String _arg1;
                _arg1 = data.readString();
                byte[] _arg2;
                _arg2 = data.createByteArray();
                boolean _arg3;
                _arg3 = data.readInt() != 0;
                this.uploadLog(_arg0, _arg1, _arg2, _arg3);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_getStatus: {
                data.enforceInterface(DESCRIPTOR);
                String _result = this.getStatus();
                reply.writeNoException();
                // writeString and readString carry null, so a null status reaches the caller as
                // null.
                reply.writeString(_result);
                return true;
            }
            case TRANSACTION_flush: {
                data.enforceInterface(DESCRIPTOR);
                this.flush();
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_sendBatchFlagged: {
                data.enforceInterface(DESCRIPTOR);
                List<String> _arg0;
                // createStringArrayList returns null when Proxy wrote a null list, so a null
                // message list reaches the implementation as null.
                _arg0 = data.createStringArrayList();
                byte[] _arg1;
                _arg1 = data.createByteArray();
                boolean _arg2;
                _arg2 = data.readInt() != 0;
                this.sendBatchFlagged(_arg0, _arg1, _arg2);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_sendBatch: {
                data.enforceInterface(DESCRIPTOR);
                List<String> _arg0;
                _arg0 = data.createStringArrayList();
                byte[] _arg1;
                _arg1 = data.createByteArray();
                this.sendBatch(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            // Unknown codes fall through to Binder.onTransact, which handles the framework's own
            // codes and reports any other code as not handled.
            default:
                break;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements PushSvc {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * Get protocol version of the pushservice
             */
            public int getVersion() throws RemoteException {
                // Both Parcels come from a shared pool and are recycled in finally, so they go
                // back even when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make this a blocking call that waits until the service's onTransact
                    // has written the reply.
                    remote.transact(Stub.TRANSACTION_getVersion, _data, _reply,
                            0);
                    // readException rethrows any exception the service wrote instead of the
                    // no-exception marker, which is why it must run before readInt.
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Low-level interface to send data to tunnel
             */
            public void sendData(int type, byte[] data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    // writeByteArray accepts null, which onTransact decodes back to null.
                    _data.writeByteArray(data);
                    remote.transact(Stub.TRANSACTION_sendData, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /** Set logging level */
            public void setLogLevel(int level) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The level is sent as a plain int; its meaning is left to the service
                    // implementation.
                    _data.writeInt(level);
                    remote.transact(Stub.TRANSACTION_setLogLevel, _data, _reply,
                            0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Carries a single long to the service; its units and meaning are defined by the
             * implementation.
             */
            public void setInterval(long in) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(in);
                    remote.transact(Stub.TRANSACTION_setInterval, _data, _reply,
                            0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same wire layout as setInterval, but dispatched under its own transaction code.
             */
            public void setRetryInterval(long in) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(in);
                    remote.transact(
                            Stub.TRANSACTION_setRetryInterval,
                            _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * upload log
             */
            public void uploadLogWithTag(int flag, String logTag, byte[] logData,
                    boolean bZip, String suffix) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(flag);
                    _data.writeString(logTag);
                    _data.writeByteArray(logData);
                    // Booleans are sent as the int 1 or 0, matching the non-zero test in
                    // onTransact.
                    _data.writeInt(((bZip) ? (1) : (0)));
                    _data.writeString(suffix);
                    // The unqualified constant resolves to Stub's field, because Proxy is nested
                    // inside Stub.
                    remote.transact(TRANSACTION_uploadLogWithTag, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * upload log
             */
            public void uploadLog(int flag, String tag, byte[] logData,
                    boolean bZip) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(flag);
                    _data.writeString(tag);
                    _data.writeByteArray(logData);
                    // The same 1 or 0 encoding is used for bZip; no suffix follows, unlike
                    // uploadLogWithTag.
                    _data.writeInt(((bZip) ? (1) : (0)));
                    remote.transact(Stub.TRANSACTION_uploadLog, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Get current status of push service client
             * 
             * @return String of the current data
             */
            public String getStatus() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getStatus, _data, _reply, 0);
                    _reply.readException();
                    // The status string is read only after readException succeeds; if the service
                    // threw, this line is never reached.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * There are no arguments and no result, but the call still waits for the reply, so an
             * exception thrown by the service reaches the caller.
             */
            public void flush() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_flush, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            public void sendBatchFlagged(List<String> message,
                    byte[] param, boolean restore) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeStringList writes the list's size and then each element, and accepts a
                    // null list.
                    _data.writeStringList(message);
                    _data.writeByteArray(param);
                    // The restore flag is appended last, which is the only wire difference from
                    // sendBatch.
                    _data.writeInt(((restore) ? (1) : (0)));
                    remote.transact(Stub.TRANSACTION_sendBatchFlagged,
                            _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * sendBatch without the restore flag.
             */
            public void sendBatch(List<String> message, byte[] param)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStringList(message);
                    _data.writeByteArray(param);
                    // This call is a separate transaction code, so the service cannot confuse it
                    // with sendBatchFlagged even though the payload prefix is identical.
                    remote.transact(Stub.TRANSACTION_sendBatch, _data,
                            _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Each code is the wire identity of one method: consecutive offsets from
         * FIRST_CALL_TRANSACTION, with getVersion at offset 0 and sendBatch at offset 10. Codes
         * below FIRST_CALL_TRANSACTION are reserved for the framework, and a peer that numbers
         * these differently would dispatch calls to the wrong method.
         */
        static final int TRANSACTION_getVersion = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_sendData = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_setLogLevel = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_setInterval = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_setRetryInterval = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_uploadLogWithTag = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_uploadLog = (IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_getStatus = (IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_flush = (IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_sendBatchFlagged = (IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_sendBatch = (IBinder.FIRST_CALL_TRANSACTION + 10);
    }

    /**
     * Get protocol version of the pushservice
     */
    public int getVersion() throws RemoteException;

    /**
     * Low-level interface to send data to tunnel
     */
    public void sendData(int type, byte[] data) throws RemoteException;

    /**
     * Set logging level
     */
    public void setLogLevel(int level) throws RemoteException;

    /**
     * Passed through the binder as a single long, unchanged.
     */
    public void setInterval(long in) throws RemoteException;

    /**
     * Passed through the binder as a single long, unchanged.
     */
    public void setRetryInterval(long in) throws RemoteException;

    /**
     * Takes the same arguments as uploadLog plus a trailing suffix string, and travels under its
     * own transaction code.
     */
    public void uploadLogWithTag(int flag, String logTag, byte[] logData,
            boolean bZip, String suffix) throws RemoteException;
    
    /**
     * upload log
     */
    public void uploadLog(int flag, String tag, byte[] logData, boolean bZip)
            throws RemoteException;

    /**
     * Get current status of push service client
     * 
     * @return String of the current data
     */
    public String getStatus() throws RemoteException;

    /**
     * Takes no arguments and returns nothing, but is synchronous like every other call here.
     */
    public void flush() throws RemoteException;

    /**
     * The restore flag travels as the int 1 or 0.
     */
    public void sendBatchFlagged(List<String> message,
            byte[] param, boolean restore) throws RemoteException;

    /**
     * sendBatch without the restore flag.
     */
    public void sendBatch(List<String> message, byte[] param)
            throws RemoteException;
}
