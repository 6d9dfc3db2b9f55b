// Stands in for the maker's backend (see Backend.kt): fences, alarms, device messages, tracks,
// rides and their statistics, leader board, addresses, service outlets and uploaded device data.
package com.norrerix.stubs.server

import java.security.MessageDigest
import java.util.Base64
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

fun md5(text: String) = MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02X".format(it) }

/** Great-circle distance in km. */
fun km(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val r = Math.PI / 180
    val h = sin((lat2 - lat1) * r / 2).pow(2) + cos(lat1 * r) * cos(lat2 * r) * sin((lon2 - lon1) * r / 2).pow(2)
    return 12742 * asin(sqrt(h))
}

fun Call.page(items: List<Any>, data: (List<Any>) -> Any): Map<String, Any> {
    val pageNo = int("pageNO")
    val rows = int("rowCount")
    return mapOf("currentPage" to pageNo, "pageSize" to rows, "recordCount" to items.size,
        "data" to data(items.drop((pageNo - 1) * rows).take(rows)))
}

private fun stats(machineNo: String, rides: List<Ride>): Map<String, Any> {
    val mile = rides.sumOf { it.mile.toDouble() }
    val ms = rides.sumOf { it.endTime - it.startTime }
    return mapOf("machineNo" to machineNo, "mile" to mile, "rideTime" to hms(ms), "speed" to if (ms > 0) mile * 3_600_000 / ms else 0.0)
}

private fun Call.ridesOn(m: Machine, dayStart: Long) = m.rides.filter { day(it.startTime) == dayStart }

private fun Call.fence(): Fence {
    val fence = state.fences.find { it.fenceId == int("fenceId") } ?: throw Fail(Err.NOT_FOUND, "Fence not found")
    if (fence.creatorId != user.userId && state.machinesOf(user).none { it.machineNo in fence.machines })
        throw Fail(Err.NOT_ALLOWED, "Not your fence")
    return fence
}

private fun Call.editFence(f: Fence) {
    f.fenceName = str("fenceName")
    f.pointsStrC = str("pointsStrC")
    f.enteringNotify = str("enteringNotify").toBoolean()
    f.leavingNotify = str("leavingNotify").toBoolean()
    f.remark = opt("remark")
}

private fun Call.geo(f: Fence, machineNo: String) = Backend.gson.toJsonTree(f).asJsonObject.apply {
    val points = f.pointsStrC.orEmpty().split(";").map { it.split(",") }.filter { it.size == 2 }
        .map { it[1].toDouble() to it[0].toDouble() }
    addProperty("bound", machineNo in f.machines)
    addProperty("centerPtLatC", if (points.isEmpty()) 0.0 else points.map { it.first }.average())
    addProperty("centerPtLonC", if (points.isEmpty()) 0.0 else points.map { it.second }.average())
    addProperty("creatorType", if (f.creatorId == user.userId) 3 else 1)
}

private fun Call.board(): List<Map<String, Any?>> {
    val dayStart = day(long("date") ?: now())
    return state.users.values.mapNotNull { u ->
        val owned = state.bindings.filter { it.userId == u.userId && it.isMaster == 1 }.map { state.machineOf(it) }
        val rides = owned.flatMap { ridesOn(it, dayStart) }
        if (rides.isEmpty()) return@mapNotNull null
        mapOf("userId" to u.userId, "countrycode" to u.countrycode, "dateStamp" to dayStart, "mail" to u.mail, "phone" to u.phone,
            "imageId" to u.userImageId, "machineNo" to owned.first().machineNo, "mile" to rides.sumOf { it.mile.toDouble() },
            "remark" to u.remark, "showName" to (u.name ?: u.account), "time" to (rides.sumOf { it.endTime - it.startTime } / 60_000).toInt())
    }.sortedByDescending { it["mile"] as Double }
}

private fun Call.outlets(list: List<Outlet>): List<Any> {
    val la = double("la")
    val lo = double("lo")
    val radius = double("distance")
    return list.map { o -> o to if (la != null && lo != null) km(la, lo, o.la, o.lo) else 0.0 }
        .filter { radius == null || it.second <= radius }.sortedBy { it.second }
        .map { (o, d) -> Backend.gson.toJsonTree(o).asJsonObject.apply { addProperty("distance", d) } }
}

val recordRoutes = routes {
    "eFence/query.do" {
        val m = bound()
        state.fences.filter { it.creatorId == user.userId || m.machineNo in it.machines }.map { geo(it, m.machineNo) }
    }
    "eFence/add.do" {
        val m = bound()
        state.fences += Fence(nextId(), user.userId).also { editFence(it); it.machines += m.machineNo }
        null
    }
    "eFence/edit.do" { editFence(fence()); null }
    "eFence/delete.do" {
        val f = fence()
        if (f.creatorId != user.userId) throw Fail(Err.NOT_ALLOWED, "Not your fence")
        state.fences -= f
        null
    }
    "eFence/bind.do" { fence().machines += bound().machineNo; null }
    "eFence/unbind.do" { fence().machines -= bound().machineNo; null }
    "alarmMsg/getAlarmMsgST.do" {
        bound().alarms.maxByOrNull { it.createTimeST }?.let { a ->
            Backend.gson.toJsonTree(a).asJsonObject.apply { addProperty("adress", a.adress ?: state.addressAt(a.lat, a.lon)) }
        }
    }
    "alarmMsg/readAlarmMsg.do" {
        (bound().alarms.find { it.msgId == str("msgId") } ?: throw Fail(Err.NOT_FOUND, "Alarm not found")).isRead = true
        null
    }
    "machineMsg/getMsg.do" {
        page(bound().messages.sortedByDescending { it.timeStamp }) { items ->
            mapOf("daymile" to items.groupBy { day((it as Message).timeStamp) }.map { mapOf("date" to it.key, "machineMsgs" to it.value) })
        }
    }
    "machineMsg/getMsgTotal.do" {
        val since = long("readTime") ?: 0
        mapOf("total" to state.machinesOf(user).sumOf { m -> m.messages.count { !it.read && it.timeStamp > since } })
    }
    "machineMsg/msgRead.do" { state.machinesOf(user).forEach { m -> m.messages.forEach { it.read = true } }; null }
    "history/queryST.do" {
        val from = long("startTimeST") ?: 0
        val to = long("endTimeST") ?: Long.MAX_VALUE
        bound().track.filter { it.stamp in from..to }.sortedBy { it.stamp }
    }
    "history/getRideMileageST.do" { bound().let { m -> stats(m.machineNo, listOfNotNull(m.rides.maxByOrNull { it.endTime })) } }
    "history/getRideByDateST.do" { bound().let { m -> stats(m.machineNo, ridesOn(m, day(long("dateStamp") ?: now()))) } }
    "history/getRideByTimeST.do" {
        val m = bound()
        val last = day(long("dateStamp") ?: now())
        (0 until 7).map { stats(m.machineNo, ridesOn(m, day(last - it * 86_400_000L + 43_200_000L))) }
    }
    "ridelog/getRideLog.do" {
        page(bound().rides.sortedByDescending { it.startTime }) { items ->
            mapOf("daymile" to items.groupBy { day((it as Ride).startTime) }.map { mapOf("date" to it.key, "rideLogList" to it.value) })
        }
    }
    "mileage/statUserList.do" {
        val list = board()
        mapOf("rank" to list.indexOfFirst { it["userId"] == user.userId }.takeIf { it >= 0 }?.plus(1), "list" to list)
    }
    "mileage/findMileage.do" { user.let { page(board()) { it } } }
    "map/getAdd.do" {
        user
        state.addressAt(double("lat") ?: 0.0, double("lon") ?: 0.0)
    }
    "net/getNetList.do" { user.let { outlets(state.outlets) } }
    "net/getByName.do" { user.let { outlets(state.outlets.filter { it.name.contains(str("name"), true) }) } }
    "ter/dataUpload.do" {
        val m = bound("mno")
        if (!md5(m.machineNo + "TBIT" + str("pkgs") + str("ts")).equals(str("sign"), true)) throw Fail(Err.BAD_PARAM, "Bad sign")
        val lat = double("lat")
        val lon = double("lon")
        m.uploads += Upload(Base64.getDecoder().decode(str("pkgs")), lat, lon, opt("mapType")?.toIntOrNull(), str("ts").toLong())
        if (lat != null && lon != null) {
            m.moveTo(lat, lon)
            m.track += TrackPoint(m.machineNo, lat, lon)
        }
        m.offlineCommands.removeFirstOrNull()?.let { mapOf("mno" to m.machineNo, "payload" to it) }
    }
}
