// Stands in for the BLE SDK's command whose reply carries nothing to read: any reply that compare
// accepts is success.
package com.norrerix.tbitblesdk.Bike.services.command.bikecommand;

import com.norrerix.tbitblesdk.Bike.services.command.Command;
import com.norrerix.tbitblesdk.protocol.Packet;
import com.norrerix.tbitblesdk.protocol.callback.ResultCallback;

public abstract class AckOnlyCommand extends Command {

    public AckOnlyCommand(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void onResult(Packet packet) {
        response(0);
    }
}
