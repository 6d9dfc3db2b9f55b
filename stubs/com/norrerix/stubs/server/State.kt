// Stands in for the maker's backend (see Backend.kt): the data it holds. Property names are the
// JSON keys the app reads; @Transient ones stay on the server.
package com.norrerix.stubs.server

import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

private val ids = AtomicInteger(1000)
fun nextId() = ids.incrementAndGet()
fun now() = System.currentTimeMillis()
fun time(ms: Long = now()): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(ms))
fun day(ms: Long): Long = SimpleDateFormat("yyyy-MM-dd").run { parse(format(Date(ms)))!!.time }
fun hms(ms: Long) = (ms / 1000).let { "%02d:%02d:%02d".format(it / 3600, it / 60 % 60, it % 60) }

class User(val userId: Int, var phone: String?, var countrycode: String?, var mail: String?) {
    @Transient var password: String? = null
    val accountId = 2
    var name: String? = null
    var sex: String? = null
    var idNO: String? = null
    var birthDay: String? = null
    var remark: String? = null
    var nameAuth = false
    var money = 0.0
    var depositState = 0
    var depositMoney = 0.0
    var userImageId: String? = null
    var imageUrl: String? = null
    val joinTime = time()
    var updateTime = time()
    @Transient val registrationIds = mutableSetOf<String>()
    @Transient val userSwitches = mutableMapOf<Int, Int>()
    @Transient val pushSwitches = mutableMapOf<Int, Boolean>()
    val account get() = phone ?: mail
}

class Machine(val machineId: Int, val machineNo: String) {
    var mcode: String? = null
    /** Nonzero: a BLE-only device. */
    var ble = 0
    var bleProtocol: String? = null
    var secret: String = UUID.randomUUID().toString().replace("-", "").take(16)
    var secretDateStamp = 0L
    val functions = mutableListOf<String>()
    /** VehicleState keys of getMachineStatusST: onLine, lock, start, power, lat, lon, socPercent ... */
    val status = mutableMapOf<String, Any?>("onLine" to true, "lock" to true, "start" to false, "power" to false, "headlight" to false)
    var menuCfg: Any? = null
    var netOta = 0
    var bleOtaProtocol = 0
    var advertHidden = false
    var schemeId: Int? = null
    var machineImageId: String? = null
    val switches = linkedMapOf<String, Int>()
    val params = linkedMapOf<String, String>()
    val detail = linkedMapOf<String, Any?>()
    var policy: MutableMap<String, Any?>? = null
    var bms: MutableMap<String, Any?>? = null
    /** SimInfo keys; "expireTime" as yyyy-MM-dd HH:mm:ss. */
    var sim: MutableMap<String, Any?>? = null
    /** Firmware versions on the device by module (hardName). */
    val firmware = linkedMapOf<String, String>()
    val otaProgress = mutableListOf<OtaProgress>()
    val alarms = mutableListOf<Alarm>()
    val messages = mutableListOf<Message>()
    val track = mutableListOf<TrackPoint>()
    val rides = mutableListOf<Ride>()
    val uploads = mutableListOf<Upload>()
    /** BLE packets the server hands the app on its next data upload. */
    val offlineCommands = ArrayDeque<ByteArray>()
    val online get() = status["onLine"] == true

    fun moveTo(lat: Double, lon: Double, at: Long = now()) {
        status.putAll(mapOf("lat" to lat, "lon" to lon, "latC" to lat, "lonC" to lon, "posStamp" to at, "posDt" to time(at)))
    }
}

class Binding(val boundId: Int, var machineId: Int, val userId: Int, var isMaster: Int) {
    var nickName: String? = null
    val createTime = time()
    var updateTime = time()
}

class Fence(val fenceId: Int, @Transient val creatorId: Int) {
    var fenceName: String? = null
    var pointsStrC: String? = null
    var enteringNotify = false
    var leavingNotify = false
    var remark: String? = null
    @Transient val machines = mutableSetOf<String>()
}

class Alarm(val machineNo: String, val type: Int, val message: String, val lat: Double, val lon: Double, val adress: String? = null) {
    val msgId = nextId().toString()
    val createTimeST = now()
    val createTime = time(createTimeST)
    val latC = lat
    val lonC = lon
    var isRead = false
}

class Message(val machineNo: String, val type: Int, val content: String, val la: Double = 0.0, val lo: Double = 0.0) {
    val machineMsgId = nextId()
    val timeStamp = now()
    val createTime = time(timeStamp)
    val laC = la
    val loC = lo
    var remark: String? = null
    @Transient var read = false
}

class TrackPoint(val machineNO: String, val lat: Double, val lon: Double, val stamp: Long = now(), val speed: Int = 0, val dir: Int = 0) {
    val latC = lat
    val lonC = lon
    val dt = time(stamp)
    val pointType = 0
}

class Ride(val machineNo: String, val startTime: Long, val endTime: Long, val mile: Float,
           val sLa: Double? = null, val sLo: Double? = null, val eLa: Double? = null, val eLo: Double? = null,
           val sArea: String? = null, val eArea: String? = null) {
    val rideTime = hms(endTime - startTime)
    /** km/h */
    val speed = if (endTime > startTime) mile * 3_600_000f / (endTime - startTime) else 0f
}

class Upload(val pkgs: ByteArray, val lat: Double?, val lon: Double?, val mapType: Int?, val ts: Long)

class Outlet(val name: String, val area: String, val la: Double, val lo: Double, val phone: String? = null, val contactsName: String? = null) {
    val netId = nextId()
    val accountId = 2
    var url: String? = null
    var state = 1
}

class Place(val name: String, val lat: Double, val lon: Double)

class PushMsg(@Transient val toUser: Int, val title: String, val message: String, val source: Int = 1) {
    val id = nextId()
    val userId = toUser
    val busId = id
    val activePush = true
    val createTime = time()
    var read = false
}

class Scheme(val schemeId: Int, val name: String, val batteryVoltage: Int, @Transient val scopes: List<Scope>) {
    val createTime = time()
}

class Scope(val schemeId: Int, val minVoltage: Float, val maxVoltage: Float, val percentLeft: Int, val mileLeft: Float) {
    val batteryScopeId = nextId()
}

class SimFee(val name: String, val money: Double, val type: Int = 1, val remark: String? = null,
             val firstFeeDiscount: Double = 1.0, val secondFeeDiscount: Double = 1.0, val thirdFeeDiscount: Double = 1.0) {
    val feeId = nextId()
    val accountId = 2
    val amount = 1
}

class Order(@Transient val userId: Int, @Transient val machineNo: String, @Transient val fee: SimFee,
            @Transient val years: Int, @Transient val money: Double) {
    val prepayid = "wx" + UUID.randomUUID().toString().replace("-", "")
    val noncestr = UUID.randomUUID().toString().replace("-", "").take(16)
    val time = (now() / 1000).toString()
    @Transient var paid = false
}

class Firmware(val hardName: String, val toVer: String, val url: String, val firmSize: Int, val firmCrc: Int) {
    val updateCode = nextId()
    val updateType = "full"
}

class OtaProgress(val module: String, var ver: String?, val rVer: String, @Transient val updateCode: Int, @Transient val net: Boolean) {
    var percent = 0
    /** null while running, "1" when done */
    var exeRet: String? = null
}

class SentCode(val to: String, val type: Int, val code: String) {
    val time = now()
    var used = false
}

class AppVersion(var v: Int = 1, var name: String = "1.0.0", var u: String? = null, var f: Int = 0,
                 var uniV: Int = 0, var uniName: String? = null, var uniU: String? = null, var uniF: Int = 0)

class BackendState {
    val users = linkedMapOf<Int, User>()
    val tokens = linkedMapOf<String, Int>()
    val machines = linkedMapOf<String, Machine>()
    val bindings = mutableListOf<Binding>()
    /** Every auth code the server "sent" (no SMS or mail leaves the machine). */
    val sentCodes = mutableListOf<SentCode>()
    /** Text of the last picture code per phone. */
    val picCodes = mutableMapOf<String, String>()
    var codeLoginEnabled = true
    val countryCodes = mutableListOf<Map<String, String>>(mapOf("code" to "CN", "country" to "China", "countrycode" to "86",
        "regx" to "^1\\d{10}$"))
    val attributes = linkedMapOf("SMS_REX" to "^[a-z0-9A-Z]+[- | a-z0-9A-Z . _]+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-z]{2,}$")
    val images = mutableMapOf<String, ByteArray>()
    /** Files the hosts serve for download (firmware, APKs, wgt packages) by host and path. */
    val files = mutableMapOf<String, ByteArray>()
    var homeImage: String? = null
    val wheelImages = mutableListOf<String>()
    val feedback = mutableListOf<Map<String, Any?>>()
    val pushMsgs = mutableListOf<PushMsg>()
    var advertSource = "1"
    val shareUuids = mutableMapOf<String, String>()
    val commands = mutableMapOf<String, Pair<Int, String>>()
    val fences = mutableListOf<Fence>()
    val outlets = mutableListOf<Outlet>()
    val places = mutableListOf<Place>()
    val schemes = mutableListOf<Scheme>()
    val simFees = mutableListOf<SimFee>()
    val orders = mutableListOf<Order>()
    val payRecords = mutableListOf<Map<String, Any?>>()
    val transactions = mutableListOf<Map<String, Any?>>()
    val firmwares = mutableListOf<Firmware>()
    /** OTA host: app id -> secret the requests are signed with. */
    val otaApps = mutableMapOf<String, String>()
    val appVersion = AppVersion()
    /** Update notes by file (v1, uni), then language -> lines. */
    val updateNotes = mutableMapOf("v1" to linkedMapOf<String, List<String>>(), "uni" to linkedMapOf())

    fun addUser(phone: String? = null, mail: String? = null, password: String? = null, countryCode: String? = "86") =
        User(nextId(), phone, phone?.let { countryCode }, mail).also { it.password = password; users[it.userId] = it }

    fun addMachine(machineNo: String) = Machine(nextId(), machineNo).also { machines[machineNo] = it }

    fun bind(user: User, machine: Machine, master: Boolean = true) =
        Binding(nextId(), machine.machineId, user.userId, if (master) 1 else 0).also { it.nickName = machine.machineNo; bindings += it }

    fun binding(user: User, machine: Machine) = bindings.find { it.userId == user.userId && it.machineId == machine.machineId }

    fun machineOf(binding: Binding) = machines.values.first { it.machineId == binding.machineId }

    fun machinesOf(user: User) = bindings.filter { it.userId == user.userId }.map { machineOf(it) }

    /** The name of the place within 1 km nearest to the point, or "". */
    fun addressAt(lat: Double, lon: Double) =
        places.map { it to km(lat, lon, it.lat, it.lon) }.filter { it.second < 1.0 }.minByOrNull { it.second }?.first?.name ?: ""

    fun userByAccount(account: String?) = users.values.find { account != null && (it.phone == account || it.mail == account) }

    /** Signs a user in without the app (as the app's login would) and gives the token. */
    fun signIn(user: User) = UUID.randomUUID().toString().replace("-", "").also { tokens[it] = user.userId }

    fun sendCode(to: String, type: Int) = SentCode(to, type, "%06d".format((0..999_999).random())).also { sentCodes += it }

    /** The newest live code sent to [to] for one of [types]; codes live 10 minutes. */
    fun checkCode(to: String?, types: Set<Int>, code: String?): SentCode =
        sentCodes.lastOrNull { it.to == to && it.type in types && now() - it.time < 600_000 && !it.used }
            ?.takeIf { it.code == code } ?: throw Fail(Err.WRONG_CODE, "Wrong or expired verification code")

    /** The payment host's notice: the order is paid, the SIM runs [Order.years] years longer. */
    fun payOrder(prepayid: String) {
        val order = orders.first { it.prepayid == prepayid && !it.paid }
        order.paid = true
        payRecords += mapOf("payTime" to time(), "money" to order.money, "machineNo" to order.machineNo, "userId" to order.userId)
        transactions += mapOf("accountId" to 2, "money" to order.money, "operaTime" to time(), "type" to order.fee.type,
            "userId" to order.userId, "remark" to order.fee.name, "extraInfo" to order.machineNo)
        val sim = machines[order.machineNo]?.let { it.sim ?: mutableMapOf<String, Any?>("machineNo" to it.machineNo).also { s -> it.sim = s } } ?: return
        val from = maxOf(now(), (sim["expireTime"] as? String)?.let { SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(it)?.time } ?: 0L)
        sim["expireTime"] = time(from + order.years * 365L * 86_400_000L)
    }
}
