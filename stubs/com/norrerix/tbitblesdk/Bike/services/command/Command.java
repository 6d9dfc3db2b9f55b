// Stands in for the BLE SDK's command: sends its packet, waits for the reply that compare accepts
// and reports one result code (-2 on timeout, -1004 when the bike is not connected).
package com.norrerix.tbitblesdk.Bike.services.command;

import android.os.Handler;
import android.os.Looper;

import com.norrerix.tbitblesdk.Bike.util.SequenceIFactory;
import com.norrerix.tbitblesdk.bluetooth.debug.BleLog;
import com.norrerix.tbitblesdk.protocol.Packet;
import com.norrerix.tbitblesdk.protocol.callback.ResultCallback;
import com.norrerix.tbitblesdk.protocol.dispatcher.PacketResponseListener;
import com.norrerix.tbitblesdk.protocol.dispatcher.ReceivedPacketDispatcher;

public abstract class Command implements PacketResponseListener {
    private static final String TAG = "Command";

    /**
     * Timeout and retries run here; removing all its callbacks stops both.
     */
    protected final Handler handler = new Handler(Looper.getMainLooper());
    private final ResultCallback resultCallback;
    private Sender sender;
    private Packet sendPacket;
    private int sequenceId;
    private int retryCount;
    private boolean finished;

    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            response(-2);
        }
    };

    public Command(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    protected abstract void onResult(Packet packet);

    protected abstract Packet onCreateSendPacket(int sequenceId);

    public abstract boolean compare(Packet packet);

    protected int getRetryTimes() {
        return 0;
    }

    protected int getTimeout() {
        return 10000;
    }

    public void execute(Sender sender) {
        this.sender = sender;
        sender.getDispatcher().addPacketResponseListener(this);
        startTiming();
        send();
    }

    /**
     * Each send, first or retried, takes a new sequence id and builds the packet again.
     */
    private void send() {
        sequenceId = SequenceIFactory.createSequenceId();
        sendPacket = onCreateSendPacket(sequenceId);
        if (!sender.send(sendPacket)) {
            response(-1004);
        }
    }

    protected boolean canRetry() {
        return retryCount < getRetryTimes();
    }

    protected void retryDelayed(long delayMillis) {
        retryCount++;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!finished) send();
            }
        }, delayMillis);
    }

    protected void startTiming() {
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, getTimeout());
    }

    @Override
    public boolean onPacketReceived(Packet packet) {
        if (finished || sendPacket == null || !compare(packet)) return false;
        onResult(packet);
        return true;
    }

    /**
     * Only the first result is reported.
     */
    protected void response(int resultCode) {
        if (finished) return;
        finished = true;
        BleLog.log(TAG, getClass().getSimpleName() + " result: " + resultCode);
        onFinish();
        if (resultCallback != null) resultCallback.onResult(resultCode);
    }

    protected void onFinish() {
        handler.removeCallbacksAndMessages(null);
        if (sender != null) {
            sender.getDispatcher().removePacketResponseListener(this);
            sender.onFinished(this);
        }
    }

    /**
     * Stops the command without a result.
     */
    public void cancel() {
        if (finished) return;
        finished = true;
        onFinish();
    }

    public Packet getSendPacket() {
        return sendPacket;
    }

    public int getSequenceId() {
        return sequenceId;
    }

    /**
     * The link a command runs on.
     */
    public interface Sender {
        boolean send(Packet packet);

        ReceivedPacketDispatcher getDispatcher();

        void onFinished(Command command);
    }
}
