// Stand-in for BluetoothSPP (com.akexorcist:bluetoothspp, not served), the serial link to the
// Bluetooth label printer. A device, so a plain stand-in: it opens no socket; connect() to a valid
// address goes connecting -> connected, and every byte array sent while connected is kept for
// getSentData(). Listeners are called on the main thread.
package app.akexorcist.bluetotohspp.library;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BluetoothSPP {
    private static final List<byte[]> SENT = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mState = BluetoothState.STATE_NONE;
    private String mAddress;
    private BluetoothConnectionListener mConnectionListener;
    private BluetoothStateListener mStateListener;

    public BluetoothSPP(Context context) {
    }

    public interface OnDataReceivedListener {
        void onDataReceived(byte[] data, String message);
    }

    public interface BluetoothConnectionListener {
        void onDeviceConnected(String name, String address);

        void onDeviceDisconnected();

        void onDeviceConnectionFailed();
    }

    public interface BluetoothStateListener {
        void onServiceStateChanged(int state);
    }

    /** Every byte array sent so far, in order (CR LF included where asked). */
    public static synchronized List<byte[]> getSentData() {
        return new ArrayList<>(SENT);
    }

    public static synchronized void clearSentData() {
        SENT.clear();
    }

    /** No printer answers this stand-in, so the listener is never called. */
    public void setOnDataReceivedListener(OnDataReceivedListener listener) {
    }

    public void setBluetoothConnectionListener(BluetoothConnectionListener listener) {
        mConnectionListener = listener;
    }

    public void setBluetoothStateListener(BluetoothStateListener listener) {
        mStateListener = listener;
    }

    public int getServiceState() {
        return mState;
    }

    public String getConnectedDeviceAddress() {
        return mState == BluetoothState.STATE_CONNECTED ? mAddress : null;
    }

    public void setupService() {
    }

    /** Starts listening; isAndroid picks the SPP flavour, which this stand-in does not need. */
    public void startService(boolean isAndroid) {
        if (mState == BluetoothState.STATE_NONE) setState(BluetoothState.STATE_LISTEN);
    }

    public void stopService() {
        disconnect();
        setState(BluetoothState.STATE_NONE);
    }

    /** Connects on the next main-loop turn; an address that is not a Bluetooth MAC fails. */
    public void connect(final String address) {
        if (!BluetoothAdapter.checkBluetoothAddress(address)) {
            mHandler.post(() -> {
                if (mConnectionListener != null) mConnectionListener.onDeviceConnectionFailed();
            });
            return;
        }
        mAddress = address;
        setState(BluetoothState.STATE_CONNECTING);
        mHandler.post(() -> {
            if (mState != BluetoothState.STATE_CONNECTING || !address.equals(mAddress)) return;
            setState(BluetoothState.STATE_CONNECTED);
            // No link, so no remote name is known.
            if (mConnectionListener != null) mConnectionListener.onDeviceConnected(null, address);
        });
    }

    public void disconnect() {
        boolean wasConnected = mState == BluetoothState.STATE_CONNECTED;
        if (wasConnected || mState == BluetoothState.STATE_CONNECTING) {
            mAddress = null;
            setState(BluetoothState.STATE_LISTEN);
        }
        if (wasConnected) {
            mHandler.post(() -> {
                if (mConnectionListener != null) mConnectionListener.onDeviceDisconnected();
            });
        }
    }

    /** Sends (here: keeps) the bytes while connected. */
    public void send(byte[] data, boolean CRLF) {
        if (mState != BluetoothState.STATE_CONNECTED) return;
        byte[] bytes = data;
        if (CRLF) {
            bytes = new byte[data.length + 2];
            System.arraycopy(data, 0, bytes, 0, data.length);
            bytes[data.length] = '\r';
            bytes[data.length + 1] = '\n';
        }
        synchronized (BluetoothSPP.class) {
            SENT.add(bytes.clone());
        }
    }

    private void setState(final int state) {
        mState = state;
        mHandler.post(() -> {
            if (mStateListener != null) mStateListener.onServiceStateChanged(state);
        });
    }
}
