// Stands in for the maker's backend (see Backend.kt): accounts, sign-in, auth and picture codes,
// profile, push registrations and switches, feedback, images, country codes and attributes.
package com.norrerix.stubs.server

import com.netease.nis.quicklogin.QuickLogin
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO

private fun Call.issueCode(to: String, type: Int): Nothing? {
    state.sendCode(to, type)
    return null
}

private fun Call.login(): Any {
    val type = int("loginType")
    val phone = opt("phone")
    val mail = opt("mail")
    val user = when (type) {
        11, 12 -> {
            val user = state.userByAccount(if (type == 11) phone else mail)
                ?: throw Fail(Err.WRONG_ACCOUNT, "Account not registered")
            if (user.password == null || user.password != opt("password")) throw Fail(Err.WRONG_ACCOUNT, "Wrong account or password")
            user
        }
        13 -> state.checkCode(phone, setOf(11), opt("authCode")).let {
            state.userByAccount(phone) ?: state.addUser(phone = phone, countryCode = opt("countryCode"))
        }
        14 -> state.checkCode(mail, setOf(21), opt("authCode")).let {
            state.userByAccount(mail) ?: state.addUser(mail = mail)
        }
        15 -> {
            val number = QuickLogin.verify(opt("phoneToken"), opt("accessToken")) ?: throw Fail(Err.WRONG_ACCOUNT, "One-pass login failed")
            state.userByAccount(number) ?: state.addUser(phone = number)
        }
        else -> throw Fail(Err.BAD_PARAM, "Bad loginType")
    }
    return Backend.gson.toJsonTree(user).asJsonObject.apply { addProperty("token", state.signIn(user)) }
}

/** A picture of the code's digits as seven-segment strokes (no fonts needed), Base64 PNG. */
private fun picture(code: String): String {
    val image = BufferedImage(24 * code.length + 8, 40, BufferedImage.TYPE_INT_RGB)
    val g = image.createGraphics()
    g.color = java.awt.Color.WHITE
    g.fillRect(0, 0, image.width, image.height)
    g.color = java.awt.Color.DARK_GRAY
    val segments = listOf(0b1111110, 0b0110000, 0b1101101, 0b1111001, 0b0110011, 0b1011011, 0b1011111, 0b1110000, 0b1111111, 0b1111011)
    val strokes = listOf(intArrayOf(2, 0, 12, 2), intArrayOf(14, 2, 2, 13), intArrayOf(14, 17, 2, 13), intArrayOf(2, 30, 12, 2),
        intArrayOf(0, 17, 2, 13), intArrayOf(0, 2, 2, 13), intArrayOf(2, 15, 12, 2))
    code.forEachIndexed { i, c ->
        strokes.forEachIndexed { s, r ->
            if (segments[c - '0'] shr (6 - s) and 1 == 1) g.fillRect(8 + i * 24 + r[0], 4 + r[1], r[2], r[3])
        }
    }
    g.dispose()
    val out = ByteArrayOutputStream()
    ImageIO.write(image, "png", out)
    return Base64.getEncoder().encodeToString(out.toByteArray())
}

private fun Call.saveImage(): String? = files.values.firstOrNull()?.let { data ->
    nextId().toString().also { state.images[it] = data }
}

val accountRoutes = routes {
    "user/loginT.do" { login() }
    "user/getByUserId.do" { user }
    "user/ifPsdExist.do" {
        val user = state.userByAccount(opt("phone") ?: opt("mail"))
        mapOf("verifFlag" to state.codeLoginEnabled, "phoneFlag" to (opt("phone") != null && user != null),
            "mailFlag" to (opt("mail") != null && user != null), "psdFlag" to (user?.password != null))
    }
    "user/setProfiles.do" {
        opt("name")?.let { user.name = it }
        saveImage()?.let { user.userImageId = it; user.imageUrl = "http://api.rideservice.example/user/getProfiles.do?imageId=$it" }
        user.updateTime = time()
        null
    }
    "user/deleteUser.do" {
        val user = user
        state.bindings.filter { it.userId == user.userId }.forEach { b ->
            state.bindings.removeAll { it === b || (b.isMaster == 1 && it.machineId == b.machineId) }
        }
        state.tokens.values.removeAll { it == user.userId }
        state.users.remove(user.userId)
        null
    }
    "user/addRegistrationId.do" { user.registrationIds += str("registrationId"); null }
    "user/delRegistrationId.do" { user.registrationIds -= str("registrationId"); null }
    "sms/sendAuthCode.do" { issueCode(str("phone"), opt("type")?.toIntOrNull() ?: 0) }
    "sms/sendEmailAuthCode.do" { issueCode(str("mail"), int("type")) }
    "sms/getVerifyCode.do" {
        val code = "%04d".format((0..9999).random())
        state.picCodes[str("phone")] = code
        picture(code)
    }
    "sms/sendAuthCodeWithVerify.do" {
        val phone = str("phone")
        if (state.picCodes.remove(phone)?.equals(opt("code"), true) != true) throw Fail(Err.WRONG_PIC_CODE, "Wrong picture code")
        issueCode(phone, int("type"))
    }
    "user/checkCode.do" {
        state.checkCode(opt("phone") ?: opt("mail"), setOf(int("type")), opt("code"))
        null
    }
    "user/setPassword.do" {
        val account = opt("phone") ?: opt("mail") ?: user.account
        val user = state.userByAccount(account) ?: throw Fail(Err.NOT_FOUND, "Account not registered")
        val types = if (account == user.phone) setOf(11, 12) else setOf(21, 22)
        // signed in by code to an account without password: the token is the proof
        if (opt("authCode") != null || user.password != null || user !== this.user) state.checkCode(account, types, opt("authCode")).used = true
        user.password = str("password")
        null
    }
    "user/changeBound.do" {
        val user = user
        val phone = opt("newPhone")
        val (old, new, type) = if (phone != null) Triple(user.phone, phone, 14) else Triple(user.mail, str("newMail"), 24)
        if (old != (opt("phone") ?: opt("mail"))) throw Fail(Err.NOT_ALLOWED, "Not the account of this user")
        if (state.userByAccount(new) != null) throw Fail(Err.EXISTS, "Account already registered")
        val codes = listOf(state.checkCode(old, setOf(type), opt("code")), state.checkCode(new, setOf(type), opt("newCode")))
        codes.forEach { it.used = true }
        if (phone != null) user.phone = new else user.mail = new
        null
    }
    "userSwitch/getSwitch.do" {
        val type = int("switchType")
        mapOf("userswitchId" to user.userId * 100 + type, "userId" to user.userId, "switchType" to type,
            "switchValue" to (user.userSwitches[type] ?: 0), "updateTime" to user.updateTime)
    }
    "userSwitch/setSwitch.do" { user.userSwitches[int("switchType")] = int("switchValue"); null }
    "appPush/switchStatus.do" {
        val type = int("switchType")
        mapOf("switchType" to type, "switchStatus" to (user.pushSwitches[type] ?: true))
    }
    "appPush/pushSwitch.do" { user.pushSwitches[int("switchType")] = str("switchStatus").toBoolean(); null }
    "user/message/get.do" {
        val unread = state.pushMsgs.filter { it.userId == user.userId && !it.read }
        unread.forEach { it.read = true }
        mapOf("data" to unread, "recordCount" to unread.size)
    }
    "customer/notify/num.do" {
        val alarms = state.machinesOf(user).sumOf { m -> m.alarms.count { !it.isRead } }
        val notices = state.pushMsgs.count { it.userId == user.userId && !it.read }
        mapOf("alarmNum" to alarms, "noticeNum" to notices, "totalUnreadNum" to alarms + notices)
    }
    "suggestion/setImage.do" { mapOf("imageId" to (user.let { saveImage() } ?: throw Fail(Err.BAD_PARAM, "Missing image"))) }
    "suggestion/add.do" {
        state.feedback += mapOf("userId" to user.userId, "category" to opt("category"), "content" to str("content"),
            "images" to opt("images")?.split(","), "time" to time())
        null
    }
    "image/getImageContent.do" {
        val data = state.images[str("imageId")]
        if (method == "GET") Backend.bytes(data, "image/png") else data?.let { Base64.getEncoder().encodeToString(it) }
    }
    "user/getProfiles.do" { user.let { Backend.bytes(state.images[str("imageId")], "image/png") } }
    "user/getCtryCode.do" { state.countryCodes }
    "attribute/getValue.do" {
        state.attributes.entries.mapIndexed { i, e -> mapOf("attributeId" to i + 1, "attrkey" to e.key, "attrvalue" to e.value) }
    }
}
