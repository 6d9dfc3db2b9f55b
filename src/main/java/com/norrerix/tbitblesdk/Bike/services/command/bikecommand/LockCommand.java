/*
 * Sends the lock request (command 0x03, key 0x01, payload 1) and turns the device's status byte
 * under key 0x81 into a result code. A nonzero status is retried after 500 ms while canRetry
 * allows it, with getRetryTimes reporting 3 and a 15-second timeout. A zero status, or any status
 * once retries are used up, is mapped and reported.
 */
package com.norrerix.tbitblesdk.Bike.services.command.bikecommand;

import com.norrerix.tbitblesdk.Bike.services.command.Command;
import com.norrerix.tbitblesdk.Bike.util.PacketUtil;
import com.norrerix.tbitblesdk.protocol.Packet;
import com.norrerix.tbitblesdk.protocol.PacketValue;
import com.norrerix.tbitblesdk.protocol.callback.ResultCallback;

public class LockCommand extends Command {

    public LockCommand(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void onResult(Packet packet) {
        for (PacketValue.DataBean dataBean : packet.getPacketValue().getData()) {
            int key = dataBean.key&0xff;
            Byte[] v = dataBean.value;
            // Only the first 0x81 entry counts; the loop breaks after handling it.
            if (key==0x81){
                if (v[0]!=0&&canRetry()){
                    retryDelayed(500);
                }else {
                    myResponse(v[0]);
                }
                break;
            }
        }
    }

    private void myResponse(byte v) {
        int resultCode;
        // Statuses 1, 2 and 3 map to -3001 through -3003, 9 and 10 map to -3004 and -3005, and
        // anything else maps to -1; for example, status 9 yields -3004.
        switch (v){
            case 0:
                resultCode = 0;
                break;
            case 1:
                resultCode = -3001;
                break;
            case 2:
                resultCode = -3002;
                break;
            case 3:
                resultCode = -3003;
                break;
            case 9:
                resultCode = -3004;
                break;
            case 10:
                resultCode = -3005;
                break;
            default:
                resultCode = -1;
        }
        response(resultCode);
    }

    @Override
    protected Packet onCreateSendPacket(int sn) {
        return PacketUtil.createPacket(sn,(byte) 0x03,(byte) 0x01,new Byte[]{1});
    }

    @Override
    public boolean compare(Packet packet) {
        return PacketUtil.compareCommandId(packet,getSendPacket())
                &&PacketUtil.checkPacketValueContainKey(packet,0x81);
    }

    @Override
    protected int getRetryTimes() {
        return 3;
    }

    @Override
    protected int getTimeout() {
        return 15000;
    }
}
