// Stands in for the BLE SDK's packet body: a command id, then entries of key, 2-byte length, value.
package com.norrerix.tbitblesdk.protocol;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PacketValue {
    private final byte commandId;
    private final List<DataBean> data;

    public PacketValue(byte commandId, List<DataBean> data) {
        this.commandId = commandId;
        this.data = data;
    }

    /**
     * Parses a body; a truncated last entry keeps only the bytes present.
     */
    public PacketValue(byte[] bytes) {
        commandId = bytes.length > 0 ? bytes[0] : 0;
        data = new ArrayList<>();
        int i = 1;
        while (i + 3 <= bytes.length) {
            int length = ((bytes[i + 1] & 0xff) << 8) | (bytes[i + 2] & 0xff);
            int end = Math.min(bytes.length, i + 3 + length);
            byte[] value = Arrays.copyOfRange(bytes, i + 3, end);
            Byte[] boxed = new Byte[value.length];
            for (int j = 0; j < value.length; j++) boxed[j] = value[j];
            data.add(new DataBean(bytes[i], boxed));
            i = end;
        }
    }

    public byte getCommandId() {
        return commandId;
    }

    public List<DataBean> getData() {
        return data;
    }

    public int getSize() {
        return toByteArray().length;
    }

    public byte[] toByteArray() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(commandId);
        for (DataBean bean : data) {
            out.write(bean.key);
            out.write(bean.value.length >> 8);
            out.write(bean.value.length);
            for (Byte b : bean.value) out.write(b);
        }
        return out.toByteArray();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("cmd=" + String.format("%02X", commandId));
        for (DataBean bean : data) {
            sb.append(String.format(" %02X:", bean.key));
            for (Byte b : bean.value) sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    public static class DataBean {
        public byte key;
        public Byte[] value;

        public DataBean(byte key, Byte[] value) {
            this.key = key;
            this.value = value;
        }
    }
}
