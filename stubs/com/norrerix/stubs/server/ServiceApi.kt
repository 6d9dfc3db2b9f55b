// Stands in for the maker's backend (see Backend.kt): SIM cards, packages, orders and pay records,
// account log, firmware check and OTA progress (ota.example, ota2.example), app version files.
package com.norrerix.stubs.server

import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse
import java.text.SimpleDateFormat

private fun simInfo(m: Machine): Map<String, Any?>? = m.sim?.let { sim ->
    val expire = (sim["expireTime"] as? String)?.let { SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(it)?.time }
    sim + mapOf("machineNo" to m.machineNo, "state" to if (expire != null && expire < now()) 0 else 1)
}

/** The OTA host's check of the signed request: MD5 of ts, the app's secret and the body. */
private fun Call.signedBody(): com.google.gson.JsonObject {
    val secret = state.otaApps[headers["appid"]] ?: throw Fail(Err.NOT_ALLOWED, "Unknown appid")
    if (!md5(headers["ts"] + secret + body.utf8()).equals(headers["sign"], true)) throw Fail(Err.BAD_PARAM, "Bad sign")
    return JsonParser.parseString(body.utf8()).asJsonObject
}

private fun Call.machineOf(json: com.google.gson.JsonObject) =
    json["mno"]?.asString?.let { state.machines[it] } ?: throw Fail(Err.NOT_FOUND, "Device not found")

private fun xml(text: Any?) = text.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

private fun Call.notes(file: String) = MockResponse().setHeader("Content-Type", "text/xml;charset=UTF-8").setBody(
    state.updateNotes[file]!!.entries.joinToString("", "<desc>", "</desc>") { (lang, lines) ->
        lines.joinToString("", "<language value=\"${xml(lang)}\">", "</language>") { "<d>${xml(it)}</d>" }
    })

val serviceRoutes = routes {
    "sim/getSim.do" { state.machinesOf(user).mapNotNull { simInfo(it) } }
    "sim/getSim/expireByMachineNo.do" {
        val m = bound()
        val sim = simInfo(m)
        val expire = sim?.get("expireTime") as? String
        when {
            expire == null -> null
            sim["state"] == 0 -> "The SIM card of ${m.machineNo} expired on $expire"
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(expire)!!.time - now() < 30 * 86_400_000L ->
                "The SIM card of ${m.machineNo} expires on $expire"
            else -> null
        }
    }
    "simFee/getSimFee.do" { bound().let { state.simFees } }
    "simFee/getSimPay.do" { state.payRecords.filter { it["userId"] == user.userId } }
    "weisim/createOrder_app.do" {
        val m = bound()
        val fee = state.simFees.find { it.feeId == int("feeId") } ?: throw Fail(Err.NOT_FOUND, "Package not found")
        val years = int("amount").takeIf { it in 1..3 } ?: throw Fail(Err.BAD_PARAM, "Bad amount")
        val discount = listOf(fee.firstFeeDiscount, fee.secondFeeDiscount, fee.thirdFeeDiscount)[years - 1]
        val order = Order(user.userId, m.machineNo, fee, years, fee.money * years * discount.coerceAtMost(1.0))
        state.orders += order
        Backend.gson.toJsonTree(order).asJsonObject.apply {
            addProperty("package", "Sign=WXPay")
            addProperty("sign", md5(order.prepayid + order.noncestr + order.time))
        }
    }
    "userAccountLog/queryPage.do" { page(state.transactions.filter { it["userId"] == user.userId }.reversed()) { it } }
    "ter/updateCheck.do" {
        val json = signedBody()
        val m = machineOf(json)
        val firms = json["firmList"].asJsonArray.map { it.asJsonObject }
        firms.forEach { m.firmware[it["hardName"].asString] = it["firmVer"].asString }
        val update = state.firmwares.firstOrNull { f -> firms.any { it["hardName"].asString == f.hardName && it["firmVer"].asString != f.toVer } }
        val current = firms.firstOrNull { it["hardName"].asString == update?.hardName } ?: firms.firstOrNull()
        (update?.let { Backend.gson.toJsonTree(it).asJsonObject } ?: com.google.gson.JsonObject().apply { addProperty("updateCode", 0) })
            .apply { addProperty("bleVer", update?.toVer ?: current?.get("firmVer")?.asString) }
    }
    "ter/uploadPercent.do" {
        val json = signedBody()
        val m = machineOf(json)
        val firmware = state.firmwares.find { it.updateCode.toString() == json["updateCode"]?.asString }
            ?: throw Fail(Err.NOT_FOUND, "Unknown update")
        val progress = m.otaProgress.find { it.updateCode == firmware.updateCode }
            ?: OtaProgress(firmware.hardName, m.firmware[firmware.hardName], firmware.toVer, firmware.updateCode, false).also { m.otaProgress += it }
        progress.percent = json["updateProgress"].asInt
        if (progress.percent >= 100) {
            progress.exeRet = "1"
            progress.ver = firmware.toVer
            m.firmware[firmware.hardName] = firmware.toVer
        }
        null
    }
    "prod-api/common/query/terMnoStatus" {
        val m = bound("mno")
        // A network update moves on a quarter with each look, as the device reports it.
        m.otaProgress.filter { it.net && it.exeRet == null }.forEach {
            it.percent = minOf(100, it.percent + 25)
            if (it.percent == 100) {
                it.exeRet = "1"
                it.ver = it.rVer
                m.firmware[it.module] = it.rVer
            }
        }
        Backend.answer(mapOf("code" to 200, "msg" to "ok", "data" to m.otaProgress))
    }
    "version/android/version_yqzn.xml" {
        val v = state.appVersion
        val fields = listOf("v" to v.v, "name" to v.name, "u" to v.u, "f" to v.f, "uni.v" to v.uniV, "uni.name" to v.uniName,
            "uni.u" to v.uniU, "uni.f" to v.uniF)
        MockResponse().setHeader("Content-Type", "text/xml;charset=UTF-8").setBody(
            fields.filter { it.second != null }.joinToString("", "<update>", "</update>") { "<${it.first}>${xml(it.second)}</${it.first}>" })
    }
    "version/android/Explain_yqzn_v1.xml" { notes("v1") }
    "version/android/Explain_yqzn_uni.xml" { notes("uni") }
}
