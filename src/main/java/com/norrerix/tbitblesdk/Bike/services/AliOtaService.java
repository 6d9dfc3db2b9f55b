/*
 * Streams a firmware file to a device over BLE, driven by the device itself: each block-request
 * packet (command 1, tag 21) names a block index, and the service answers by writing that block
 * chunk by chunk to the SPS RX characteristic. The first request goes through an MTU step, which
 * asks for 153 and falls back to 23 before the file is split for that MTU. Each successful write
 * callback sends the next chunk, and after a block's last chunk the service waits for the next
 * request. update must run first so that the listeners are registered and the callbacks are set.
 */
package com.norrerix.tbitblesdk.Bike.services;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.norrerix.tbitblesdk.Bike.AliOtaFile;
import com.norrerix.tbitblesdk.Bike.services.config.BikeConfig;
import com.norrerix.tbitblesdk.bluetooth.IBleClient;
import com.norrerix.tbitblesdk.bluetooth.listener.RequestMtuListener;
import com.norrerix.tbitblesdk.bluetooth.listener.WriteCharacterListener;
import com.norrerix.tbitblesdk.bluetooth.util.ByteUtil;
import com.norrerix.tbitblesdk.protocol.Packet;
import com.norrerix.tbitblesdk.protocol.PacketValue;
import com.norrerix.tbitblesdk.protocol.callback.ProgressCallback;
import com.norrerix.tbitblesdk.protocol.callback.ResultCallback;
import com.norrerix.tbitblesdk.protocol.dispatcher.PacketResponseListener;
import com.norrerix.tbitblesdk.protocol.dispatcher.ReceivedPacketDispatcher;

import java.util.Arrays;
import java.util.UUID;

public class AliOtaService implements WriteCharacterListener, PacketResponseListener, RequestMtuListener {
    private static final String TAG = "AliOtaService";
    private static final int MAX_RETRY_COUNT = 3;
    private AliOtaFile otaFile;
    /**
     * Set after the final block's last chunk is accepted, or when the device requests the index
     * equal to the block count. The next successful write callback then reports success.
     */
    boolean lastBlockSent = false;
    //当前块内已发送chunk的索引，-1表示当前块尚未发送chunk
    volatile int chunkCounter = -1;
    /**
     * The block being sent. It is set from the device's request, and is advanced only after the
     * client accepts that block's last chunk.
     */
    int blockIndex = 0;
    private int retryCount = 0;
    private IBleClient bleClient;
    private Handler handler;
    private BikeConfig bikeConfig;
    /**
     * Starts at RequestMtu so that the first dispatch negotiates the MTU. It becomes WriteData
     * once the file is initialised.
     */
    private Step step = Step.RequestMtu;
    private ResultCallback resultCallback;
    private ProgressCallback progressCallback;
    private ReceivedPacketDispatcher receivedPacketDispatcher;

    public AliOtaService (IBleClient bleClient, ReceivedPacketDispatcher receivedPacketDispatcher, BikeConfig bikeConfig, AliOtaFile otaFile) {
        this.bleClient = bleClient;
        this.receivedPacketDispatcher = receivedPacketDispatcher;
        this.bikeConfig = bikeConfig;
        this.otaFile = otaFile;
        // Bound to the main looper, so the delayed MTU request and the retried dispatches run on
        // the main thread.
        this.handler = new Handler(Looper.getMainLooper());
    }

    public AliOtaFile getOtaFile() {
        return otaFile;
    }

    private void initOtaFile(int mtu) {
        Log.d(TAG, "initOtaFile mtu: "+mtu);
        otaFile.init(mtu);
    }


    /**
     * On success it sends the next chunk only while chunkCounter is mid-block (0 or more). After a
     * block's last chunk the counter is -1, so sending pauses until the device requests another
     * block. Any non-success status fails the whole update with -4004 and is not retried.
     */
    private void doOnWrite(UUID uuid, int status) {
        Log.d(TAG, "onCharacteristicWrite: " + uuid + " status: " + status);
        if (status == BluetoothGatt.GATT_SUCCESS) {
            retryCount = 0;
            if (lastBlockSent) {
                notifySucceed();
            } else {
                if (chunkCounter >= 0) {
                    Log.d(TAG, "doOnWrite dispatch()" + chunkCounter);
                    dispatch();
                }
            }
        } else {
            notifyFailed();
        }
    }

    @Override
    public boolean onPacketReceived(Packet packet) {
        if (packet.getPacketValue().getSize() < 14) {//至少有14个字节
            return false;
        }
        byte command = packet.getPacketValue().getCommandId();
        PacketValue.DataBean dataBean = packet.getPacketValue().getData().get(0);
        byte tag = dataBean.key;
        if (command == 1 && tag == 21) {
            byte[] b = ByteUtil.byteArrayToUnBoxed(dataBean.value);
            if (b == null || b.length < 10) {
                return false;
            }
            // Bytes 8 and 9 of the unboxed value hold the requested block index. Decoding them as
            // a short can give a negative value, which the check below rejects.
            int requestedBlock = ByteUtil.bytesToShort(Arrays.copyOfRange(b, 8, 10));
            int numberOfBlocks = otaFile.getNumberOfBlocks();
            // Valid indexes are 0 to numberOfBlocks-1. The block count itself is accepted only
            // once the last block has been sent; with 10 blocks, a request for 10 is rejected
            // until lastBlockSent is true.
            if (requestedBlock < 0 || requestedBlock > numberOfBlocks
                    || (requestedBlock == numberOfBlocks && !lastBlockSent)) {
                Log.d(TAG, "onPacketReceived block index out of range: " + requestedBlock);
                return false;
            }
            blockIndex = requestedBlock;
            lastBlockSent = requestedBlock == numberOfBlocks;
            // Resetting the counter makes the requested block restart from its first chunk, even
            // if part of it was already sent.
            chunkCounter = -1;
            Log.d(TAG, "onPacketReceived dispatch()");
            dispatch();
            notifyProgressUpdate();
            return true;
        }
        return false;
    }


    private long preComputeProgressTime = 0;

    /**
     * Reports at most once per second. Example: blockIndex 5 of 20 blocks gives 5 / 20 * 100 = 25.
     */
    private void notifyProgressUpdate() {
        long now = SystemClock.elapsedRealtime();
        if (now - preComputeProgressTime > 1000) {
            preComputeProgressTime = now;
            float progress = blockIndex / (float) otaFile.getNumberOfBlocks() * 100;
            progressCallback.onProgress((int) progress);
        }
    }

    /**
     * 注册OTA升级所需的监听
     *
     * @param resultCallback   结果回调
     * @param progressCallback 进度回调
     */
    public void update(ResultCallback resultCallback, ProgressCallback progressCallback) {
        this.resultCallback = resultCallback;
        this.progressCallback = progressCallback;
        bleClient.getListenerManager().addWriteCharacterListener(this);
        bleClient.getListenerManager().addRequestMtuListener(this);
        receivedPacketDispatcher.addPacketResponseListener(this);
    }

    private void reset() {
        retryCount = 0;
        step = Step.RequestMtu;
        lastBlockSent = false;
        blockIndex = 0;
        chunkCounter = -1;
    }


    /**
     * OTA升级，主要通过多次调用sendBlock
     * <p>
     * 将一块数据分多个chunk发送，每次发送一个chunk
     * 当完成一块时，等待固件端，固件端操作完成ack后，才继续发下一块
     */
    public boolean sendBlock() {
        int currentBlock = blockIndex;
        if (!lastBlockSent) {
            Log.d(TAG, "Sending block " + currentBlock + " of " + otaFile.getNumberOfBlocks());
            byte[][] chunks = otaFile.getBlock(currentBlock);
            //每次要发送的chunk计数
            int chunkIndex = ++chunkCounter;
            boolean isLastChunkInBlock = false;
            if (chunkCounter == chunks.length - 1) {
                isLastChunkInBlock = true;
                chunkCounter = -1;
            }
            byte[] chunk = chunks[chunkIndex];
            otaFile.getChunksPerBlockCount();
            Log.d(TAG, "Sending block " + currentBlock + ", chunk " + (chunkIndex + 1) + ", blocksize: " + chunks.length + ", chunksize " + chunk.length);
            boolean res = bleClient.write(bikeConfig.getUuid().SPS_SERVICE_UUID, bikeConfig.getUuid().SPS_RX_UUID, chunk, false);
            Log.d(TAG, "writeCharacteristic: "+res);
            if (!res) {
                // A rejected chunk is sent again on the next call.
                chunkCounter = chunkIndex - 1;
                return false;
            }
            // Advancing only after an accepted write keeps a rejected last chunk on the same block
            // for the retry.
            if (isLastChunkInBlock) {//更新块的状态
                blockIndex = currentBlock + 1;
                if (blockIndex == otaFile.getNumberOfBlocks()) {
                    lastBlockSent = true;
                }
            }
            return res;
        }
        // Nothing left to send counts as success, so dispatch does not retry.
        return true;
    }

    private boolean writeData() {
        if (!lastBlockSent) {
            return sendBlock();
        }
        return true;
    }


    private void notifyFailed(int code) {
        resultCallback.onResult(code);
    }

    private void notifyFailed() {
        notifyFailed(-4004);
    }

    private boolean notifySucceed() {
        resultCallback.onResult(0);
        return true;
    }

    /**
     * Runs the current step. RequestMtu always counts as success; only a rejected chunk write
     * returns false.
     */
    private void dispatch() {
        Log.d(TAG, "dispatching: " + step);
        boolean success = true;
        switch (step) {
            case RequestMtu: {
                // The MTU request is delayed 200 ms after the first block request.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestMtu(153);
                    }
                }, 200);
            }
            break;
            case WriteData: {
                success = writeData();
            }
            break;
            default: {

            }
        }
        if (success) {
            retryCount = 0;
        } else {
            // Allows up to three reposted attempts. Any success resets retryCount, so the limit
            // counts consecutive rejections.
            if (retryCount < MAX_RETRY_COUNT) {
                Log.d(TAG, "dispatch: " + step + " failed");
                retryCount++;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        dispatch();
                    }
                });
            } else {
                notifyFailed();
            }
        }
    }

    /**
     * If the client refuses to start the request, the fallback runs at once instead of waiting for
     * onMtuChanged.
     */
    private boolean requestMtu(int mtu) {
        final boolean isSuccess = bleClient.requestMtu(mtu);
        if (!isSuccess) {
            onRequestMtuFailed();
        }
        return isSuccess;
    }

    @Override
    public void onMtuChanged(int mtu, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            onRequestMtuSuccess(mtu);
        }
        else {
            onRequestMtuFailed();
        }
    }

    private void onRequestMtuSuccess(int mtu) {
        initOtaFileAndWriteData(mtu);
    }

    /**
     * 23 is the default BLE ATT MTU. It is used when negotiation is refused or fails.
     */
    private void onRequestMtuFailed() {
        initOtaFileAndWriteData(23);
    }

    /**
     * The file is split for the MTU before the step switches to WriteData and the first chunk is
     * sent.
     */
    private void initOtaFileAndWriteData(int mtu) {
        initOtaFile(mtu);
        step = Step.WriteData;
        dispatch();
    }


    @Override
    public void onCharacteristicWrite(BluetoothGattCharacteristic characteristic, int status, byte[] value) {
        final UUID uuid = characteristic.getUuid();
        doOnWrite(uuid, status);
    }

    /**
     * Unregisters all three listeners and drops any MTU request or retry still queued on the
     * handler. It then closes the file.
     */
    public void destroy() {
        receivedPacketDispatcher.removePacketResponseListener(this);
        bleClient.getListenerManager().removeWriteCharacterListener(this);
        bleClient.getListenerManager().removeRequestMtuListener(this);
        handler.removeCallbacksAndMessages(null);
        if (otaFile != null) {
            otaFile.close();
        }
    }

    public enum Step {
        RequestMtu,
        WriteData
    }

}
