// Stand-in for BluetoothSPP's BluetoothState (com.akexorcist:bluetoothspp, not served): the
// service states.
package app.akexorcist.bluetotohspp.library;

public class BluetoothState {
    public static final int STATE_NONE = 0;
    public static final int STATE_LISTEN = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;
}
