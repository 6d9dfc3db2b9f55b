/*
 * Holds one vehicle's reported status as Gson fills it from JSON: position with timestamps,
 * battery readings, lock, power and link flags, and nested menu, battery-management and function
 * data. Gson matches keys through the SerializedName annotations, so several Kotlin names differ
 * from the JSON keys they read. The derived checks turn numeric flags into booleans. equals and
 * hashCode compare the whole state field by field, which lets callers tell whether a fresh reading
 * changed anything.
 */
package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName

class VehicleState {
    @SerializedName("machineId")
    var machineId: Int = 0

    @SerializedName("machineNO")
    var machineNO: String? = null

    @SerializedName("posDt")
    var posDt: String? = null

    @SerializedName("posStamp")
    var posStamp: Long? = null

    @SerializedName("batDt")
    var batDt: String? = null

    @SerializedName("batStamp")
    var batStamp: Long? = null

    @SerializedName("lon")
    var lon: Double = 0.toDouble()

    @SerializedName("lat")
    var lat: Double = 0.toDouble()

    @SerializedName("lonC")
    var lonC: Double = 0.toDouble()

    @SerializedName("latC")
    var latC: Double = 0.toDouble()

    @SerializedName("soc")
    var soc: String? = null

    @SerializedName("batteryEI")
    var batteryEI: String? = null

    @SerializedName("batteryEU")
    var batteryEU: String? = null

    /**
     * Filled from the JSON key surplusMileage, not mileageRemain, so renaming the property is
     * harmless but changing the annotation breaks parsing.
     */
    @SerializedName("surplusMileage")
    var mileageRemain: Float? = null

    @SerializedName("socPercent")
    var powerRemain: String? = null

    @SerializedName("bleBattery")
    var bleBattery: Float? = null

    @SerializedName("isBorrow")
    var isBorrow: Int = 0

    @SerializedName("lock")
    var lock: Boolean = false

    @SerializedName("start")
    var start: Boolean = false

    @SerializedName("power")
    var power: Boolean = false

    @SerializedName("onLine")
    var online: Boolean = false

    /**
     * Read from the key bleProtocol, so the Kotlin name does not match the JSON key.
     */
    @SerializedName("bleProtocol")
    var machineType: String? = null

    @SerializedName("ble")
    var ble: Int = 0

    @SerializedName("menuCfg")
    var menuConfig: ButtonMenuConfig? = null

    @SerializedName("bmsInfo")
    var bmsInfo: BmsInfo? = null
        /**
         * Outside code can only read this, yet Gson still fills it because it writes the backing
         * field directly.
         */
        private set

    @SerializedName("netOta")
    var netOta: Int = 0
        private set

    @SerializedName("machineFunctions")
    var machineFunctions: List<MachineFunction> = emptyList()

    @SerializedName("bleOtaProtocol")
    var bleOtaProtocol: Int = 0
        private set

    /**
     * This field has no annotation, so Gson reads it from a key spelled headlight, the field name
     * itself.
     */
    var headlight: Boolean = false

    @SerializedName("gpsSignal")
    var gpsSignal: Int = 0
        private set

    @SerializedName("gsmSignal")
    var gsmSignal: Int = 0
        private set

    /**
     * This field is left out of equals and hashCode, so two states that differ only here compare
     * equal.
     */
    var showAdvert: Boolean = false

    /**
     * Any nonzero ble counts, so 1 or 2 give true and only 0 gives false.
     */
    fun isOnlyBlue(): Boolean {
        return ble != 0
    }

    /**
     * Returns the first H5 menu, or null when menuConfig is null or its list holds no entry.
     */
    fun getWebMenu(): BottomMenu? {
        return menuConfig?.h5Menus?.firstOrNull()
    }

    /**
     * Gives true for any nonzero netOta, e.g. 3 gives true.
     */
    val supportNetOta: Boolean
        get() = this.netOta != 0

    /**
     * Follows the same rule for bleOtaProtocol, where only 0 means no support.
     */
    val supportBleOta: Boolean
        get() = this.bleOtaProtocol != 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so an instance of a subclass never equals a
        // VehicleState.
        if (javaClass != other?.javaClass) return false

        // The class check above guarantees this cast succeeds.
        other as VehicleState

        // Checks every stored field except showAdvert, while nested objects and the function list
        // use their own equals.
        if (machineId != other.machineId) return false
        if (machineNO != other.machineNO) return false
        if (posDt != other.posDt) return false
        if (posStamp != other.posStamp) return false
        if (batDt != other.batDt) return false
        if (batStamp != other.batStamp) return false
        if (lon != other.lon) return false
        if (lat != other.lat) return false
        if (lonC != other.lonC) return false
        if (latC != other.latC) return false
        if (soc != other.soc) return false
        if (batteryEI != other.batteryEI) return false
        if (batteryEU != other.batteryEU) return false
        if (powerRemain != other.powerRemain) return false
        if (mileageRemain != other.mileageRemain) return false
        if (isBorrow != other.isBorrow) return false
        if (lock != other.lock) return false
        if (start != other.start) return false
        if (power != other.power) return false
        if (online != other.online) return false
        if (machineType != other.machineType) return false
        if (ble != other.ble) return false
        if (headlight != other.headlight) return false
        if (machineFunctions != other.machineFunctions) return false
        if (menuConfig != other.menuConfig) return false
        if (bmsInfo != other.bmsInfo) return false
        if (netOta != other.netOta) return false
        if (bleOtaProtocol != other.bleOtaProtocol) return false
        if (gpsSignal != other.gpsSignal) return false
        if (gsmSignal != other.gsmSignal) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from machineId and folds in each field in the order equals checks them,
        // multiplying by 31 at each step. A null field adds 0, and Int fields add their value
        // directly.
        var result = machineId
        result = 31 * result + (machineNO?.hashCode() ?: 0)
        result = 31 * result + (posDt?.hashCode() ?: 0)
        result = 31 * result + (posStamp?.hashCode() ?: 0)
        result = 31 * result + (batDt?.hashCode() ?: 0)
        result = 31 * result + (batStamp?.hashCode() ?: 0)
        result = 31 * result + lon.hashCode()
        result = 31 * result + lat.hashCode()
        result = 31 * result + lonC.hashCode()
        result = 31 * result + latC.hashCode()
        result = 31 * result + (soc?.hashCode() ?: 0)
        result = 31 * result + (batteryEI?.hashCode() ?: 0)
        result = 31 * result + (batteryEU?.hashCode() ?: 0)
        result = 31 * result + (powerRemain?.hashCode() ?: 0)
        result = 31 * result + (mileageRemain?.hashCode() ?: 0)
        result = 31 * result + isBorrow
        result = 31 * result + lock.hashCode()
        result = 31 * result + start.hashCode()
        result = 31 * result + power.hashCode()
        result = 31 * result + online.hashCode()
        result = 31 * result + (machineType?.hashCode() ?: 0)
        result = 31 * result + ble
        result = 31 * result + headlight.hashCode()
        result = 31 * result + machineFunctions.hashCode()
        result = 31 * result + (menuConfig?.hashCode() ?: 0)
        result = 31 * result + (bmsInfo?.hashCode() ?: 0)
        result = 31 * result + netOta.hashCode()
        result = 31 * result + bleOtaProtocol.hashCode()
        result = 31 * result + gpsSignal.hashCode()
        result = 31 * result + gsmSignal.hashCode()
        return result
    }
}
