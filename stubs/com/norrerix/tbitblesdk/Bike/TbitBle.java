// Stands in for the BLE SDK's entry point: finds a bike by machine number (known results first,
// then a scan), links, sends the key, then runs commands over the link and keeps the bike state
// that every received packet header carries. All callbacks arrive on the main looper.
package com.norrerix.tbitblesdk.Bike;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.norrerix.tbitblesdk.Bike.model.BikeState;
import com.norrerix.tbitblesdk.Bike.services.AliOtaService;
import com.norrerix.tbitblesdk.Bike.services.command.AliOtaCommand;
import com.norrerix.tbitblesdk.Bike.services.command.Command;
import com.norrerix.tbitblesdk.Bike.services.command.CommonCommand;
import com.norrerix.tbitblesdk.Bike.services.command.bikecommand.LockCommand;
import com.norrerix.tbitblesdk.Bike.services.command.bikecommand.UnlockCommand;
import com.norrerix.tbitblesdk.Bike.services.command.callback.SimpleCommonCallback;
import com.norrerix.tbitblesdk.Bike.services.config.BikeConfig;
import com.norrerix.tbitblesdk.Bike.tasks.manufacturer.IManufacturer;
import com.norrerix.tbitblesdk.Bike.tasks.manufacturer.ManufacturerFactory;
import com.norrerix.tbitblesdk.Bike.tasks.manufacturer.SearchResultProvider;
import com.norrerix.tbitblesdk.Bike.util.PacketUtil;
import com.norrerix.tbitblesdk.bluetooth.IBleClient;
import com.norrerix.tbitblesdk.bluetooth.debug.BleLog;
import com.norrerix.tbitblesdk.bluetooth.listener.ChangeCharacterListener;
import com.norrerix.tbitblesdk.bluetooth.listener.ConnectStateChangeListener;
import com.norrerix.tbitblesdk.bluetooth.listener.ReadRssiListener;
import com.norrerix.tbitblesdk.bluetooth.model.SearchResult;
import com.norrerix.tbitblesdk.device.FakeBleClient;
import com.norrerix.tbitblesdk.protocol.Packet;
import com.norrerix.tbitblesdk.protocol.ProtocolAdapter;
import com.norrerix.tbitblesdk.protocol.callback.BikeStateChangeCallback;
import com.norrerix.tbitblesdk.protocol.callback.PacketCallback;
import com.norrerix.tbitblesdk.protocol.callback.ProgressCallback;
import com.norrerix.tbitblesdk.protocol.callback.ResultCallback;
import com.norrerix.tbitblesdk.protocol.callback.RssiCallback;
import com.norrerix.tbitblesdk.protocol.callback.StateCallback;
import com.norrerix.tbitblesdk.protocol.dispatcher.PacketResponseListener;
import com.norrerix.tbitblesdk.protocol.dispatcher.ReceivedPacketDispatcher;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class TbitBle {
    private static final String TAG = "TbitBle";
    private static final int SCAN_TIMEOUT = 10000;
    private static final byte COMMAND_AUTH = 0x02;
    private static final byte COMMAND_UPLOAD = 0x05;
    private static final byte COMMAND_STATE_REPORT = 0x06;

    private static IBleClient bleClient;
    private static ProtocolAdapter protocolAdapter;
    private static Handler handler;
    private static final ReceivedPacketDispatcher dispatcher = new ReceivedPacketDispatcher();
    private static final List<Command> commands = new CopyOnWriteArrayList<>();
    private static final BikeState state = new BikeState();
    private static BikeConfig config;
    /**
     * True once the bike accepted the key; cleared when the link drops.
     */
    private static boolean connected;
    private static Runnable scanTimeout;
    private static ConnectStateChangeListener pendingLink;
    private static PacketCallback uploadDataCallback;
    private static BikeStateChangeCallback bikeStateChangeCallback;

    private static final Command.Sender sender = new Command.Sender() {
        @Override
        public boolean send(Packet packet) {
            return TbitBle.send(packet);
        }

        @Override
        public ReceivedPacketDispatcher getDispatcher() {
            return dispatcher;
        }

        @Override
        public void onFinished(Command command) {
            commands.remove(command);
        }
    };

    /**
     * Every packet updates the system state bits; upload data (0x05) and state reports (0x06) of
     * the bike are claimed here, everything else goes on to the commands.
     */
    private static final PacketResponseListener stateListener = new PacketResponseListener() {
        @Override
        public boolean onPacketReceived(Packet packet) {
            BleLog.log(TAG, "received " + packet);
            byte systemState = packet.getHeader().getSystemState();
            boolean changed = false;
            for (int i = 0; i < 8; i++) {
                int bit = (systemState >> i) & 1;
                if (state.systemState[i] != bit) {
                    state.systemState[i] = bit;
                    changed = true;
                }
            }
            byte commandId = packet.getPacketValue().getCommandId();
            if (commandId == COMMAND_STATE_REPORT && config != null) {
                config.getResolver().resolveAll(state, packet.getHeader().getProtocolVersion(), PacketUtil.getValue(packet, 0x85));
                changed = true;
            }
            if (changed && bikeStateChangeCallback != null) bikeStateChangeCallback.onStateChanged();
            if (commandId == COMMAND_UPLOAD && uploadDataCallback != null) uploadDataCallback.onPacketReceived(packet);
            return commandId == COMMAND_UPLOAD || commandId == COMMAND_STATE_REPORT;
        }
    };

    private static final ChangeCharacterListener notifyListener = new ChangeCharacterListener() {
        @Override
        public void onCharacteristicChanged(UUID characterUuid, byte[] value) {
            if (config != null && characterUuid.equals(config.getUuid().SPS_TX_UUID)) dispatcher.receive(value);
        }
    };

    private static final ConnectStateChangeListener linkListener = new ConnectStateChangeListener() {
        @Override
        public void onConnectionStateChange(boolean linkUp) {
            if (!linkUp) {
                BleLog.log(TAG, "link lost");
                connected = false;
                dispatcher.reset();
            }
        }
    };

    public static void initialize(Context context, ProtocolAdapter adapter) {
        protocolAdapter = adapter;
        handler = new Handler(Looper.getMainLooper());
        bleClient = new FakeBleClient();
        bleClient.getListenerManager().changeCharacterListeners.add(notifyListener);
        bleClient.getListenerManager().connectStateChangeListeners.add(linkListener);
        dispatcher.addPacketResponseListener(stateListener);
        cancelAllCommand();
        connected = false;
    }

    public static void setUploadDataCallback(PacketCallback callback) {
        uploadDataCallback = callback;
    }

    public static void setBikeStateChangeCallback(BikeStateChangeCallback callback) {
        bikeStateChangeCallback = callback;
    }

    public static void setDebugListener(BleLog.DebugListener listener) {
        BleLog.setDebugListener(listener);
    }

    public static boolean isConnected() {
        return connected && bleClient.isConnected();
    }

    public static BikeState getState() {
        return state;
    }

    public static BikeConfig getConfig() {
        return config;
    }

    /**
     * Result codes: 0 connected, -2002 not found within the scan time, -8001 key refused, -1004 link
     * lost before the key was checked, -2 no answer.
     */
    public static void connect(final String machineNo, final String key, final ResultCallback resultCallback, final StateCallback stateCallback) {
        disConnect();
        SearchResult known = SearchResultProvider.getSearchResult(machineNo);
        // A known device that cannot be reached falls back to a scan.
        if (known != null && link(known, machineNo, key, resultCallback, stateCallback)) return;
        BleLog.log(TAG, "scanning for " + machineNo);
        scanTimeout = new Runnable() {
            @Override
            public void run() {
                bleClient.stopScan();
                resultCallback.onResult(-2002);
            }
        };
        handler.postDelayed(scanTimeout, SCAN_TIMEOUT);
        bleClient.scan(new IBleClient.ScanListener() {
            @Override
            public void onDeviceFounded(BluetoothDevice device, int rssi, byte[] broadcastData) {
                IManufacturer manufacturer = ManufacturerFactory.find(machineNo, device, rssi, broadcastData);
                if (manufacturer == null) return;
                bleClient.stopScan();
                handler.removeCallbacks(scanTimeout);
                if (!link(new SearchResult(device, rssi, broadcastData, manufacturer), machineNo, key, resultCallback, stateCallback)) {
                    resultCallback.onResult(-1);
                }
            }
        });
    }

    private static boolean link(SearchResult result, final String machineNo, final String key, final ResultCallback resultCallback, final StateCallback stateCallback) {
        config = result.getManufacturer().resolve(result);
        pendingLink = new ConnectStateChangeListener() {
            @Override
            public void onConnectionStateChange(boolean linkUp) {
                bleClient.getListenerManager().connectStateChangeListeners.remove(this);
                pendingLink = null;
                if (!linkUp) {
                    resultCallback.onResult(-1004);
                    return;
                }
                Byte[] authValue = protocolAdapter.getAuthValue(machineNo, key);
                commonCommand(new CommonCommand(COMMAND_AUTH, (byte) 0x01, authValue, new ResultCallback() {
                    @Override
                    public void onResult(int resultCode) {
                        if (resultCode == 0) {
                            connected = true;
                            resultCallback.onResult(0);
                            update(new ResultCallback() {
                                @Override
                                public void onResult(int resultCode) {
                                }
                            }, stateCallback);
                        } else {
                            bleClient.disconnect();
                            // The bike answers a wrong key as an illegal command (status 1).
                            resultCallback.onResult(resultCode == -3001 ? -8001 : resultCode);
                        }
                    }
                }, null));
            }
        };
        bleClient.getListenerManager().connectStateChangeListeners.add(pendingLink);
        if (bleClient.connect(result.getDevice())) return true;
        bleClient.getListenerManager().connectStateChangeListeners.remove(pendingLink);
        pendingLink = null;
        return false;
    }

    /**
     * Writes the packet in chunks of the link's MTU less 3. Until the key is accepted only the key
     * command goes out.
     */
    private static boolean send(Packet packet) {
        if (bleClient == null || !bleClient.isConnected()) return false;
        if (!connected && packet.getPacketValue().getCommandId() != COMMAND_AUTH) return false;
        BleLog.log(TAG, "send " + packet);
        byte[] bytes = packet.toByteArray();
        int size = bleClient.getMtu() - 3;
        for (int i = 0; i < bytes.length; i += size) {
            byte[] chunk = Arrays.copyOfRange(bytes, i, Math.min(bytes.length, i + size));
            if (!bleClient.write(config.getUuid().SPS_SERVICE_UUID, config.getUuid().SPS_RX_UUID, chunk, false)) {
                return false;
            }
        }
        return true;
    }

    public static void commonCommand(Command command) {
        commands.add(command);
        command.execute(sender);
    }

    public static void commonCommand(byte commandId, byte key, Byte[] value, ResultCallback resultCallback, PacketCallback packetCallback) {
        commonCommand(new CommonCommand(commandId, key, value, resultCallback, packetCallback));
    }

    public static void commonCommand(byte commandId, byte key, Byte[] value, SimpleCommonCallback callback) {
        commonCommand(new CommonCommand(commandId, key, value, callback, null));
    }

    public static void lock(ResultCallback resultCallback) {
        commonCommand(new LockCommand(resultCallback));
    }

    public static void unlock(ResultCallback resultCallback) {
        commonCommand(new UnlockCommand(resultCallback));
    }

    /**
     * Reads the state entry (0x04/0x05) into the bike state, then reports it.
     */
    public static void update(ResultCallback resultCallback, final StateCallback stateCallback) {
        commonCommand((byte) 0x04, (byte) 0x05, null, resultCallback, new PacketCallback() {
            @Override
            public void onPacketReceived(Packet packet) {
                config.getResolver().resolveAll(state, packet.getHeader().getProtocolVersion(), PacketUtil.getValue(packet, 0x85));
                stateCallback.onStateUpdated(state);
            }
        });
    }

    public static void readRssi(final ResultCallback resultCallback, final RssiCallback rssiCallback) {
        if (!isConnected()) {
            resultCallback.onResult(-1004);
            return;
        }
        ReadRssiListener listener = new ReadRssiListener() {
            @Override
            public void onReadRemoteRssi(int rssi, int status) {
                bleClient.getListenerManager().readRssiListeners.remove(this);
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    rssiCallback.onRssiReceived(rssi);
                    resultCallback.onResult(0);
                } else {
                    resultCallback.onResult(-1);
                }
            }
        };
        bleClient.getListenerManager().readRssiListeners.add(listener);
        if (!bleClient.readRssi()) {
            bleClient.getListenerManager().readRssiListeners.remove(listener);
            resultCallback.onResult(-1004);
        }
    }

    /**
     * -4002 when the file cannot be read; other codes come from AliOtaCommand and AliOtaService.
     */
    public static void aliOta(File file, byte[] versionCode, int fileBlockSize, short crc, byte otaMode,
                              ResultCallback resultCallback, ProgressCallback progressCallback) {
        AliOtaFile otaFile;
        try {
            otaFile = AliOtaFile.getByFile(file, versionCode, fileBlockSize, crc);
        } catch (IOException e) {
            BleLog.log(TAG, "ota file: " + e);
            resultCallback.onResult(-4002);
            return;
        }
        AliOtaService otaService = new AliOtaService(bleClient, dispatcher, config, otaFile);
        commonCommand(new AliOtaCommand(otaService, otaMode, resultCallback, progressCallback));
    }

    /**
     * Stops every running command without a result.
     */
    public static void cancelAllCommand() {
        for (Command command : commands) {
            command.cancel();
        }
    }

    public static void disConnect() {
        connected = false;
        if (bleClient == null) return;
        if (scanTimeout != null) handler.removeCallbacks(scanTimeout);
        if (pendingLink != null) bleClient.getListenerManager().connectStateChangeListeners.remove(pendingLink);
        pendingLink = null;
        bleClient.stopScan();
        bleClient.disconnect();
        dispatcher.reset();
    }
}
