/*
 * Asks the device to enter an over-the-air update, then watches the update. The request packs the
 * update file's version code, the chosen mode, the file length and its checksum into a 15-byte
 * payload. The device's reply is matched by command id and key 0x02. A first reply byte of 1 moves
 * the command into the updating state, lengthens its timeout and hands the transfer to the update
 * service, with this object as both result and progress listener. Any other byte ends the command
 * with an error code. Service callbacks are posted back through the handler, and finishing while
 * updating also destroys the service.
 */
package com.norrerix.tbitblesdk.Bike.services.command;

import com.norrerix.tbitblesdk.Bike.AliOtaFile;
import com.norrerix.tbitblesdk.Bike.services.AliOtaService;
import com.norrerix.tbitblesdk.Bike.util.PacketUtil;
import com.norrerix.tbitblesdk.bluetooth.debug.BleLog;
import com.norrerix.tbitblesdk.bluetooth.util.ByteUtil;
import com.norrerix.tbitblesdk.protocol.Packet;
import com.norrerix.tbitblesdk.protocol.PacketValue;
import com.norrerix.tbitblesdk.protocol.callback.ProgressCallback;
import com.norrerix.tbitblesdk.protocol.callback.ResultCallback;

public class AliOtaCommand extends Command implements ResultCallback, ProgressCallback {
    private static final String TAG = "OtaCommand";

    /**
     * state starts at STATE_COMMAND and only onResult moves it to STATE_UPDATING; onFinish reads
     * it to decide whether the update service must be destroyed.
     */
    private static final int STATE_COMMAND = 0;
    private static final int STATE_UPDATING = 1;

    protected ProgressCallback progressCallback;
    protected AliOtaService otaService;
    protected int timeout;
    protected int state;

    protected byte otaMode;

    public AliOtaCommand(AliOtaService otaService,byte otaMode, ResultCallback resultCallback,ProgressCallback progressCallback) {
        super(resultCallback);
        this.progressCallback = progressCallback;
        this.otaService = otaService;
        this.otaMode = otaMode;
        timeout = 10000;
        state = STATE_COMMAND;
    }

    @Override
    protected void onResult(Packet packet) {
        // Only the first data entry is examined; a null entry or an empty value is reported the
        // same way as an unknown status.
        PacketValue.DataBean dataBean = packet.getPacketValue().getData().get(0);
        if (dataBean == null||dataBean.value.length==0){
            response(-4003);
            return;
        }
        byte v = dataBean.value[0];
        if (v == 1) {
            BleLog.log(TAG, "--进入ota模式成功");
            state = STATE_UPDATING;
            //进入OTA模式,取消所有延时通信
            handler.removeCallbacksAndMessages(null);
            // Six minutes is 360000 ms; getTimeout returns this field, so the transfer gets this
            // limit instead of the 10000 ms used while waiting for the reply.
            timeout = 6 * 60 * 1000;
            startTiming();
            otaService.update(this,this);
        } else if (v == 0) {
            BleLog.log(TAG, "--进入ota模式失败，不需要升级");
            response(-4010);
        } else if (v == 2) {
            BleLog.log(TAG, "--进入ota模式失败，升级类型错误");
            response(-4012);
        } else {
            BleLog.log(TAG, "--进入ota模式失败，发生未知错误");
            response(-4003);
        }
    }

    @Override
    protected void onFinish() {
        // Only a successful mode request has called update, so only then is there a running
        // service to destroy.
        if (state == STATE_UPDATING) {
            otaService.destroy();
        }
        super.onFinish();
    }

    @Override
    protected int getTimeout() {
        return timeout;
    }

    @Override
    protected Packet onCreateSendPacket(int sn) {
        AliOtaFile otaFile = otaService.getOtaFile();
        byte otaType = otaMode;
        byte[] versionCode = otaFile.getVersionCode();
        int bytesAvailable = otaFile.getBytesAvailable();
        short crc = otaFile.getCrc();
        byte[] data = new byte[15];
        // Bytes 0-7 hold the version code, byte 8 the mode, bytes 9-12 the length and bytes 13-14
        // the checksum; the version code must have at least 8 bytes or this copy throws.
        System.arraycopy(versionCode,0,data,0,8);
        data[8] = otaType;
        System.arraycopy(ByteUtil.intToByte(bytesAvailable),0,data,9,4);
        System.arraycopy(ByteUtil.shortToByte(crc),0,data,13,2);
        return PacketUtil.createPacket(sn, (byte) 0x01, (byte) 0x01, ByteUtil.byteArrayToBoxed(data));
    }

    @Override
    public boolean compare(Packet packet) {
        return PacketUtil.compareCommandId(packet, getSendPacket())
                && PacketUtil.checkPacketValueContainKey(packet, 0x02);
    }

    @Override
    public void onProgress(final int progress) {
        if (progressCallback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    progressCallback.onProgress(progress);
                }
            });
        }
    }

    @Override
    public void onResult(final int resultCode) {
        // Posting runs response on the handler's looper instead of on whatever thread the update
        // service reports from.
        handler.post(new Runnable() {
            @Override
            public void run() {
                response(resultCode);
            }
        });
    }
}
