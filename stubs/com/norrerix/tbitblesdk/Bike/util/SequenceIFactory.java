// Stands in for the BLE SDK's sequence ids: 1..127 in turn (0x80 and up are left to prebuilt packets).
package com.norrerix.tbitblesdk.Bike.util;

public class SequenceIFactory {
    private static int sequenceId = 0;

    public static synchronized int createSequenceId() {
        sequenceId = sequenceId % 127 + 1;
        return sequenceId;
    }
}
