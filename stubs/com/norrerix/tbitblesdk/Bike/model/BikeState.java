// Stands in for the BLE SDK's bike state: the system state bits (from every packet header), the
// battery in mV and the function bits (0x01: bonding) from the state entry 0x85.
package com.norrerix.tbitblesdk.Bike.model;

public class BikeState {
    /**
     * One entry per bit of the header's system state byte, bit 0 first: 0 defence (locked),
     * 3 started, 4 and 5 both set when the bike has no power.
     */
    public int[] systemState = new int[8];
    public float battery;
    public int functions;
}
