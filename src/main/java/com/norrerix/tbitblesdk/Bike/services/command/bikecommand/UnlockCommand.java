/*
 * Sends the unlock request (command 0x03, key 0x02, payload 0) and reports the status byte found
 * under key 0x82 as a result code. It overrides neither retries nor timeout, so a nonzero status
 * is reported at once and is not retried.
 */
package com.norrerix.tbitblesdk.Bike.services.command.bikecommand;

import com.norrerix.tbitblesdk.Bike.services.command.Command;
import com.norrerix.tbitblesdk.Bike.util.PacketUtil;
import com.norrerix.tbitblesdk.protocol.Packet;
import com.norrerix.tbitblesdk.protocol.PacketValue;
import com.norrerix.tbitblesdk.protocol.callback.ResultCallback;

public class UnlockCommand extends Command {

    public UnlockCommand( ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void onResult(Packet packet) {
        for (PacketValue.DataBean dataBean : packet.getPacketValue().getData()) {
            int key = dataBean.key&0xff;
            Byte[] v = dataBean.value;
            // The first 0x82 entry decides the result; entries with other keys are skipped.
            switch (key){
                case 0x82:
                    myResponse(v[0]);
                    return;
            }
        }
        // no unlock result key in the packet
        response(-1);
    }

    private void myResponse(byte v) {
        int resultCode;
        // Same mapping as the lock command: 0 is success, 1-3 give -3001 to -3003, 9 gives -3004,
        // 10 gives -3005, and any other status, such as 5, gives -1.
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
        return PacketUtil.createPacket(sn,(byte) 0x03,(byte) 0x02,new Byte[]{0});
    }

    @Override
    public boolean compare(Packet packet) {
        return PacketUtil.compareCommandId(packet,getSendPacket())
                &&PacketUtil.checkPacketValueContainKey(packet,0x82);
    }
}
