// Stands in for the BLE SDK's callback of a set command: only the result code.
package com.norrerix.tbitblesdk.Bike.services.command.callback;

import com.norrerix.tbitblesdk.protocol.callback.ResultCallback;

public interface SimpleCommonCallback extends ResultCallback {
}
