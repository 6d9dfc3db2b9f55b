// Stand-in for the e-bike's BLE controller. A run creates it with a machine number and a hex key and
// puts it in range; a scan then finds it by the machine number it advertises. It checks the key at
// connect, answers the app's commands by changing and reporting its own state (defence, start-up,
// find, headlight, saddle, time, bond, params, state and real-time status, OTA blocks), and can raise
// upload data and state reports. Replies echo the command id and sequence id; every header carries
// the system state (bit 0 defence, bit 3 started, bits 4 and 5 no power).
package com.norrerix.tbitblesdk.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.norrerix.tbitblesdk.Bike.services.config.Uuid;
import com.norrerix.tbitblesdk.Bike.util.PacketUtil;
import com.norrerix.tbitblesdk.bluetooth.util.ByteUtil;
import com.norrerix.tbitblesdk.protocol.Packet;
import com.norrerix.tbitblesdk.protocol.PacketValue;
import com.norrerix.tbitblesdk.protocol.dispatcher.PacketResponseListener;
import com.norrerix.tbitblesdk.protocol.dispatcher.ReceivedPacketDispatcher;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class FakeBike implements PacketResponseListener {
    public static final int MAX_MTU = 247;
    private static final List<FakeBike> IN_RANGE = new CopyOnWriteArrayList<>();

    private final String machineNo;
    private final byte[] key;
    private final BluetoothDevice device;
    private final Uuid uuid = new Uuid();
    private final ReceivedPacketDispatcher receiver = new ReceivedPacketDispatcher();
    private FakeBleClient client;
    private boolean authorized;

    private boolean defence = true;
    private boolean started;
    private boolean powered = true;
    private boolean headlight;
    private boolean saddleOpen;
    private int findCount;
    private int batteryMv = 48000;
    private int rssi = -60;
    /**
     * Speeds in tenths of km/h, mileages in tenths of km, ride time in seconds.
     */
    private int speed;
    private int maxSpeed;
    private int tripMileage;
    private int totalMileage;
    private int rideTime;
    private int noSenseType;
    private int bondUserId = -1;
    private int time;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<Integer, byte[]> settings = new HashMap<>();
    private byte[] otaVersion;
    private int otaSize;
    private int otaBlock;
    private ByteArrayOutputStream otaImage;
    private byte[] firmware;

    public FakeBike(String machineNo, String key) {
        this.machineNo = machineNo;
        this.key = ByteUtil.byteArrayToUnBoxed(ByteUtil.stringToBytes(key));
        int h = machineNo.hashCode();
        String mac = String.format("02:%02X:%02X:%02X:%02X:%02X", machineNo.length() & 0xff,
                (h >> 24) & 0xff, (h >> 16) & 0xff, (h >> 8) & 0xff, h & 0xff);
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        params.put("BLE_VER", "1.0.0");
        receiver.addPacketResponseListener(this);
    }

    static List<FakeBike> inRange() {
        return IN_RANGE;
    }

    static FakeBike find(String address) {
        for (FakeBike bike : IN_RANGE) {
            if (bike.device.getAddress().equals(address)) return bike;
        }
        return null;
    }

    public void putInRange() {
        if (!IN_RANGE.contains(this)) IN_RANGE.add(this);
    }

    public void leaveRange() {
        IN_RANGE.remove(this);
        FakeBleClient linked = client;
        if (linked != null) {
            unlink();
            linked.onLinkLost();
        }
    }

    /**
     * Flags, then the manufacturer data: company id 0x015A and the machine number in ASCII.
     */
    byte[] getBroadcastData() {
        byte[] number = machineNo.getBytes(StandardCharsets.US_ASCII);
        byte[] data = new byte[3 + 4 + number.length];
        data[0] = 2;
        data[1] = 0x01;
        data[2] = 0x06;
        data[3] = (byte) (3 + number.length);
        data[4] = (byte) 0xff;
        data[5] = 0x5A;
        data[6] = 0x01;
        System.arraycopy(number, 0, data, 7, number.length);
        return data;
    }

    boolean accepts(UUID serviceUuid, UUID characterUuid) {
        return uuid.SPS_SERVICE_UUID.equals(serviceUuid) && uuid.SPS_RX_UUID.equals(characterUuid);
    }

    void link(FakeBleClient client) {
        this.client = client;
        authorized = false;
        receiver.reset();
    }

    void unlink() {
        client = null;
        authorized = false;
    }

    void receive(byte[] chunk) {
        receiver.receive(chunk);
    }

    /**
     * Commands before the right key, and commands it does not know, get no answer.
     */
    @Override
    public boolean onPacketReceived(Packet packet) {
        byte commandId = packet.getPacketValue().getCommandId();
        List<PacketValue.DataBean> data = packet.getPacketValue().getData();
        if (data.isEmpty()) return true;
        int key = data.get(0).key & 0xff;
        byte[] value = ByteUtil.byteArrayToUnBoxed(data.get(0).value);
        if (commandId == 0x02 && key == 0x01) {
            authorized = Arrays.equals(value, this.key);
            reply(packet, 0x81, new byte[]{(byte) (authorized ? 0 : 1)});
        } else if (authorized && commandId == 0x03) {
            onSet(packet, key, value);
        } else if (authorized && commandId == 0x04) {
            onQuery(packet, key, new String(value, StandardCharsets.US_ASCII));
        } else if (authorized && commandId == 0x01) {
            onOta(packet, key, value);
        }
        return true;
    }

    /**
     * Answers key | 0x80 with a status: 0 done, 1 illegal, 2 moving, 3 no power, 10 bonded to another
     * user. Keys it has no rule for are stored as settings.
     */
    private void onSet(Packet packet, int key, byte[] value) {
        int v = value.length > 0 ? value[0] : -1;
        int status = 0;
        switch (key) {
            case 0x01:
                // 1 lock, 5 auto lock, 0 unset defence
                if (v == 1 || v == 5) {
                    if (speed > 0) {
                        status = 2;
                    } else {
                        defence = true;
                        started = false;
                    }
                } else if (v == 0) {
                    defence = false;
                } else {
                    status = 1;
                }
                break;
            case 0x02:
                // 0 unlock and start, 3 auto start
                if (v != 0 && v != 3) {
                    status = 1;
                } else if (!powered) {
                    status = 3;
                } else {
                    defence = false;
                    started = true;
                }
                break;
            case 0x04:
                findCount++;
                break;
            case 0x0F:
                headlight = v == 1;
                break;
            case 0x24:
                saddleOpen = true;
                break;
            case 0x25:
                if (value.length >= 4) time = ByteUtil.bytesToInt(value, 0);
                break;
            case 0x2B:
                status = bond(value);
                break;
            case 0xFD:
                reply(packet, 0xFD, setParams(new String(value, StandardCharsets.US_ASCII)).getBytes(StandardCharsets.US_ASCII));
                return;
            default:
                settings.put(key, value);
        }
        reply(packet, key | 0x80, new byte[]{(byte) status});
    }

    /**
     * No-sense type, 0, user id (4 bytes); type 0 removes that user's bond.
     */
    private int bond(byte[] value) {
        if (value.length < 6) return 1;
        int userId = ByteUtil.bytesToInt(value, 2);
        if (value[0] == 0) {
            if (userId == bondUserId) {
                bondUserId = -1;
                noSenseType = 0;
            }
            return 0;
        }
        if (bondUserId != -1 && bondUserId != userId) return 10;
        bondUserId = userId;
        noSenseType = value[0];
        return 0;
    }

    /**
     * "a=1;b=2": known keys are set and listed after "Y:", the others after "N:".
     */
    private String setParams(String request) {
        List<String> done = new ArrayList<>();
        List<String> failed = new ArrayList<>();
        for (String pair : request.split(";")) {
            String[] kv = pair.split("=", 2);
            String name = kv[0].trim().toUpperCase();
            if (kv.length == 2 && params.containsKey(name)) {
                params.put(name, kv[1].trim());
                done.add(name);
            } else {
                failed.add(name);
            }
        }
        return paramAnswer(done, failed);
    }

    private static String paramAnswer(List<String> done, List<String> failed) {
        String answer = done.isEmpty() ? "" : "Y:" + String.join(",", done);
        return failed.isEmpty() ? answer : answer + "N:" + String.join(",", failed);
    }

    private void onQuery(Packet packet, int key, String request) {
        if (key == 0x05) {
            byte[] state = Arrays.copyOf(ByteUtil.intToByte(batteryMv), 5);
            // function bits: 0x01 bonding
            state[4] = 0x01;
            int noSense = bondUserId == -1 || noSenseType == 0 ? 0 : 0x81 | (noSenseType == 2 ? 0x02 : 0);
            send(packet.getPacketValue().getCommandId(), packet.getHeader().getSequenceId(),
                    entry(0x85, state), entry(0xB6, new byte[]{(byte) noSense}));
        } else if (key == 0x32) {
            reply(packet, 0xB2, realTimeStatus());
        } else if (key == 0xFD) {
            // "a;b": "Y:A=1,B=2" for known keys, "N:C" for the others
            List<String> found = new ArrayList<>();
            List<String> failed = new ArrayList<>();
            for (String name : request.split(";")) {
                String upper = name.trim().toUpperCase();
                if (params.containsKey(upper)) found.add(upper + "=" + params.get(upper));
                else failed.add(upper);
            }
            reply(packet, 0xFD, paramAnswer(found, failed).getBytes(StandardCharsets.US_ASCII));
        }
    }

    /**
     * Gear, voltage (0.1 V, 2), trip (2), then 4-byte total, average speed, speed, max speed, ride
     * time; battery %, range in km, and a state byte (bit 4 headlight, bit 5 no-sense on, bit 6 by
     * vibration).
     */
    private byte[] realTimeStatus() {
        byte[] b = new byte[28];
        b[0] = (byte) (started ? 1 : 0);
        System.arraycopy(ByteUtil.shortToByte((short) (batteryMv / 100)), 0, b, 1, 2);
        System.arraycopy(ByteUtil.shortToByte((short) tripMileage), 0, b, 3, 2);
        int[] ints = {totalMileage, rideTime > 0 ? tripMileage * 3600 / rideTime : 0, speed, maxSpeed, rideTime};
        for (int i = 0; i < ints.length; i++) {
            System.arraycopy(ByteUtil.intToByte(ints[i]), 0, b, 5 + i * 4, 4);
        }
        int percent = getPowerRemain();
        b[25] = (byte) percent;
        b[26] = (byte) (percent / 2);
        int noSense = bondUserId == -1 ? 0 : noSenseType;
        b[27] = (byte) ((headlight ? 0x10 : 0) | (noSense != 0 ? 0x20 : 0) | (noSense == 2 ? 0x40 : 0));
        return b;
    }

    /**
     * Key 0x01 starts (version 8, mode, size 4, crc 2; answer key 0x02: 1 go, 0 same version, 2 wrong
     * mode); then it asks for each block by index with key 0x15 (version 8, index 2), starting at 0;
     * key 0x16 carries a block (version 8, index 2, data). The new version is taken once all bytes
     * are in.
     */
    private void onOta(Packet packet, int key, byte[] value) {
        if (key == 0x01 && value.length >= 15) {
            byte[] version = Arrays.copyOf(value, 8);
            int status;
            if (value[8] != 1 && value[8] != 2) {
                status = 2;
            } else if (versionName(version).equals(params.get("BLE_VER"))) {
                status = 0;
            } else {
                status = 1;
                otaVersion = version;
                otaSize = ByteUtil.bytesToInt(value, 9);
                otaBlock = 0;
                otaImage = new ByteArrayOutputStream();
            }
            reply(packet, 0x02, new byte[]{(byte) status});
            if (status == 1) requestBlock(packet);
        } else if (key == 0x16 && otaImage != null && value.length >= 10) {
            int index = ByteUtil.bytesToShort(Arrays.copyOfRange(value, 8, 10)) & 0xffff;
            if (index == otaBlock) {
                otaImage.write(value, 10, Math.min(value.length - 10, otaSize - otaImage.size()));
                otaBlock++;
            }
            if (otaImage.size() >= otaSize) {
                firmware = otaImage.toByteArray();
                params.put("BLE_VER", versionName(otaVersion));
                otaImage = null;
            }
            requestBlock(packet);
        }
    }

    private void requestBlock(Packet packet) {
        byte[] request = Arrays.copyOf(otaVersion, 10);
        System.arraycopy(ByteUtil.shortToByte((short) otaBlock), 0, request, 8, 2);
        reply(packet, 0x15, request);
    }

    private static String versionName(byte[] version) {
        return new String(version, StandardCharsets.US_ASCII).replace("\u0000", "").trim();
    }

    private static PacketValue.DataBean entry(int key, byte[] value) {
        return new PacketValue.DataBean((byte) key, ByteUtil.byteArrayToBoxed(value));
    }

    private void reply(Packet request, int key, byte[] value) {
        send(request.getPacketValue().getCommandId(), request.getHeader().getSequenceId(), entry(key, value));
    }

    private void send(byte commandId, byte sequenceId, PacketValue.DataBean... data) {
        FakeBleClient linked = client;
        if (linked == null) return;
        Packet packet = PacketUtil.createPacket(sequenceId, commandId, data);
        packet.getHeader().setSystemState(getSystemState());
        linked.notify(uuid.SPS_TX_UUID, packet.toByteArray());
    }

    public byte getSystemState() {
        return (byte) ((defence ? 0x01 : 0) | (started ? 0x08 : 0) | (powered ? 0 : 0x30));
    }

    /**
     * Upload data (command 0x05) as the bike raises it on its own.
     */
    public void raiseUpload(int key, byte[] value) {
        send((byte) 0x05, (byte) 0, entry(key, value));
    }

    /**
     * A state report (command 0x06) with the state entry, as after a change on the bike itself.
     */
    public void reportState() {
        byte[] state = Arrays.copyOf(ByteUtil.intToByte(batteryMv), 5);
        state[4] = 0x01;
        send((byte) 0x06, (byte) 0, entry(0x85, state));
    }

    /**
     * Locked or unlocked on the bike itself (key fob); reported at once.
     */
    public void setDefence(boolean defence) {
        this.defence = defence;
        if (defence) started = false;
        reportState();
    }

    public void setPowered(boolean powered) {
        this.powered = powered;
        reportState();
    }

    public void setBatteryMv(int batteryMv) {
        this.batteryMv = batteryMv;
        reportState();
    }

    /**
     * Rides at speed (0.1 km/h) for the given seconds; a speed above 0 keeps it moving.
     */
    public void ride(int speed, int seconds) {
        this.speed = speed;
        maxSpeed = Math.max(maxSpeed, speed);
        rideTime += seconds;
        int distance = speed * seconds / 3600;
        tripMileage += distance;
        totalMileage += distance;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public void putParam(String name, String value) {
        params.put(name.toUpperCase(), value);
    }

    public int getPowerRemain() {
        return Math.max(0, Math.min(100, (batteryMv - 42000) / 120));
    }

    public String getMachineNo() {
        return machineNo;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public int getRssi() {
        return rssi;
    }

    public boolean isDefence() {
        return defence;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isPowered() {
        return powered;
    }

    public boolean isHeadlight() {
        return headlight;
    }

    public boolean isSaddleOpen() {
        return saddleOpen;
    }

    public int getFindCount() {
        return findCount;
    }

    public int getNoSenseType() {
        return noSenseType;
    }

    public int getBondUserId() {
        return bondUserId;
    }

    public int getTime() {
        return time;
    }

    public String getParam(String name) {
        return params.get(name.toUpperCase());
    }

    public byte[] getSetting(int key) {
        return settings.get(key);
    }

    public byte[] getFirmware() {
        return firmware;
    }
}
