// Stands in for the maker's backend (see Backend.kt): bindings, device status and remote control,
// params and switches, details, battery plans, BMS, policy, device pictures and advert switches.
package com.norrerix.stubs.server

private fun Call.bindInfo(b: Binding): Map<String, Any?> {
    val m = state.machineOf(b)
    return mapOf("boundId" to b.boundId, "machineId" to m.machineId, "machineNo" to m.machineNo, "userId" to b.userId,
        "isMaster" to b.isMaster, "nickName" to b.nickName, "createTime" to b.createTime, "updateTime" to b.updateTime,
        "phone" to state.users[b.userId]?.account, "ble" to m.ble, "bleProtocol" to m.bleProtocol, "mcode" to m.mcode,
        "machineImageId" to m.machineImageId, "secretMsg" to mapOf("secret" to m.secret, "dateStamp" to m.secretDateStamp),
        "machineFunction" to m.functions.map { mapOf("code" to it) },
        "batteryScopes" to state.schemes.find { it.schemeId == m.schemeId }?.scopes)
}

/** Runs a command on the (online) device and gives the serial number machine/loop.do reports on. */
private fun Call.command(m: Machine, apply: () -> Unit): String {
    if (!m.online) throw Fail(Err.OFFLINE, "Device offline")
    apply()
    return nextId().toString().also { state.commands[it] = 1 to "ok" }
}

private fun Call.startNetOta(m: Machine) {
    val updates = state.firmwares.filter { f -> m.firmware[f.hardName]?.let { it != f.toVer } ?: false }
    if (updates.isEmpty()) throw Fail(Err.NOT_FOUND, "No new firmware")
    m.otaProgress.removeAll { p -> updates.any { it.hardName == p.module } }
    updates.forEach { m.otaProgress += OtaProgress(it.hardName, m.firmware[it.hardName], it.toVer, it.updateCode, true) }
}

private fun Call.addChild(m: Machine, user: User): Boolean {
    if (state.binding(user, m) != null) throw Fail(Err.EXISTS, "Already bound to this device")
    state.bind(user, m, false)
    return true
}

val machineRoutes = routes {
    "machineBound/findListByUserId.do" { state.bindings.filter { it.userId == user.userId }.map { bindInfo(it) } }
    "machineBound/findListByMachineId.do" { boundById().let { m -> state.bindings.filter { it.machineId == m.machineId }.map { bindInfo(it) } } }
    "machineBound/boundMaster.do" {
        val m = state.machines[str("machineNo")] ?: throw Fail(Err.NOT_FOUND, "Device not found")
        if (state.bindings.any { it.machineId == m.machineId && it.isMaster == 1 }) throw Fail(Err.EXISTS, "Device already bound")
        state.binding(user, m)?.let { state.bindings -= it }
        state.bind(user, m)
        true
    }
    "machineBound/boundChild.do" {
        val m = bound()
        master(m)
        addChild(m, state.userByAccount(str("userAccount")) ?: throw Fail(Err.NOT_FOUND, "Account not registered"))
    }
    "machineBound/createBoundUrl.do" {
        val m = bound()
        master(m)
        val uuid = java.util.UUID.randomUUID().toString()
        state.shareUuids[uuid] = m.machineNo
        mapOf("uuid" to uuid)
    }
    "machineBound/boundChildByQrCode.do" {
        val m = state.shareUuids[str("uuid")]?.let { state.machines[it] } ?: throw Fail(Err.NOT_FOUND, "Invalid share code")
        addChild(m, user)
        null
    }
    "machineBound/transferMaster.do" {
        val m = boundById()
        val mine = master(m)
        val other = state.bindings.find { it.machineId == m.machineId && it.userId == int("userId") && it !== mine }
            ?: throw Fail(Err.NOT_FOUND, "User not bound to this device")
        other.isMaster = 1
        mine.isMaster = 0
        true
    }
    "machineBound/unBind.do" {
        val m = boundById()
        val target = state.bindings.find { it.machineId == m.machineId && it.userId == int("userId") }
            ?: throw Fail(Err.NOT_FOUND, "User not bound to this device")
        if (target.userId != user.userId) master(m)
        state.bindings.removeAll { it === target || (target.isMaster == 1 && it.machineId == m.machineId) }
        true
    }
    "machineBound/updateNickName.do" {
        val b = state.binding(user, boundById())!!
        b.nickName = str("nickName")
        b.updateTime = time()
        true
    }
    "machineBound/replaceMachine.do" {
        val m = boundById()
        master(m)
        val code = state.checkCode(user.phone ?: user.mail, if (user.phone != null) setOf(15) else setOf(25), opt("code"))
        val next = state.machines[str("newMachineNo")] ?: throw Fail(Err.NOT_FOUND, "New device not found")
        if (state.bindings.any { it.machineId == next.machineId }) throw Fail(Err.EXISTS, "New device already bound")
        code.used = true
        state.bindings.filter { it.machineId == m.machineId }.forEach { it.machineId = next.machineId }
        null
    }
    "machineBound/findFunctionByUserId.do" { state.machinesOf(user).flatMap { it.functions }.distinct().map { mapOf("code" to it) } }
    "machine/getBleSecret.do" { bound().secret }
    "machine/getMachineStatusST.do" {
        val m = bound()
        m.status + mapOf("machineId" to m.machineId, "machineNO" to m.machineNo, "bleProtocol" to m.bleProtocol, "ble" to m.ble,
            "menuCfg" to m.menuCfg, "bmsInfo" to m.bms, "netOta" to m.netOta, "bleOtaProtocol" to m.bleOtaProtocol,
            "machineFunctions" to m.functions.map { mapOf("code" to it) })
    }
    "machine/terControl.do" {
        val m = bound()
        val type = int("type")
        command(m) {
            when (type) {
                1 -> m.status += mapOf("lock" to true, "start" to false)
                2 -> m.status["lock"] = false
                3 -> m.status += mapOf("start" to true, "lock" to false, "power" to true)
                4 -> m.status += mapOf("start" to false, "power" to false)
                5, 7 -> Unit
                else -> throw Fail(Err.BAD_PARAM, "Bad type")
            }
        }
    }
    "machine/terSetControl.do" {
        val m = bound()
        command(m) {
            if (str("paramName") == "update" && str("paramValue") == "1") startNetOta(m)
            m.params[str("paramName")] = str("paramValue")
        }
    }
    "machine/loop.do" {
        user
        state.commands[str("serialNo")]?.let { mapOf("success" to it.first, "message" to it.second) }
            ?: throw Fail(Err.NOT_FOUND, "Unknown command")
    }
    "machine/getBmsInfo.do" { bound().bms }
    "switch/getValueJson.do" { Backend.gson.toJson(bound().params) }
    "switch/getMachineSwitch.do" {
        val m = bound()
        mapOf("machineNo" to m.machineNo, "machineValueDTOS" to m.switches.map { mapOf("switchType" to it.key, "switchValue" to it.value) })
    }
    "switch/setMachineSwitch.do" { bound().switches[str("switchType")] = int("switchValue"); null }
    "details/getDetailes.do" { bound().let { it.detail + ("machineNo" to it.machineNo) } }
    "details/setDetailes.do" {
        val m = bound()
        listOf("simNo", "simServiceStatus", "carColor", "carType", "carBrand", "price", "buyTime", "managerTime").forEach { m.detail[it] = opt(it) }
        null
    }
    "batteryScheme/getAllBatteryModel.do" {
        val m = bound()
        state.schemes.map { Backend.gson.toJsonTree(it).asJsonObject.apply { addProperty("status", if (it.schemeId == m.schemeId) 1 else 0) } }
    }
    "batteryScheme/findBySchemeId.do" {
        user
        state.schemes.find { it.schemeId == int("schemeId") }?.scopes ?: throw Fail(Err.NOT_FOUND, "Battery plan not found")
    }
    "batteryScheme/setBatteryModel.do" {
        val m = bound()
        m.schemeId = state.schemes.find { it.schemeId == int("schemeId") }?.schemeId ?: throw Fail(Err.NOT_FOUND, "Battery plan not found")
        null
    }
    "machineImage/setImage.do" {
        val m = bound()
        m.machineImageId = files.values.firstOrNull()?.let { data -> nextId().toString().also { state.images[it] = data } }
            ?: throw Fail(Err.BAD_PARAM, "Missing image")
        null
    }
    "machineImage/getImage.do" { bound().let { Backend.bytes(state.images[str("imageId")], "image/png") } }
    "image/getHomeImage.do" {
        val b = state.binding(user, bound())!!
        mapOf("accountId" to 2, "boundTime" to b.createTime, "imageIds" to state.homeImage, "type" to 1)
    }
    "image/getWheelImage.do" { bound().let { state.wheelImages.map { mapOf("accountId" to 2, "imageIds" to it, "type" to 2) } } }
    "insurance/getPolicyMsg.do" { bound().policy }
    "insurance/setPolicyMsg.do" {
        val m = bound()
        m.policy = listOf("carBrand", "carType", "eleMachine", "ownerName", "ownerIdCard", "ownerPhone", "carNum", "frameNum",
            "ownerAddress", "carColor", "effetiveDate", "expirationDate", "carAmount", "policyAmount", "policyNO", "remark")
            .associateWith<String, Any?> { opt(it) }.toMutableMap().apply { put("machineNo", m.machineNo) }
        null
    }
    "advert/getAdvertSwitch.do" { bound().advertHidden }
    "advert/getAdvertSource.do" { user.let { mapOf("configValue" to state.advertSource) } }
}
