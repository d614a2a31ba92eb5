// Stand-in for the app's API and upload servers, which can't be had here: HTTP plumbing and routing.
package stubserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLConnection
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The API server (paths of BaseApi relative to [baseUrl]) and the upload server ([uploadUrl], files served back under
 * [baseUrl]/files/). Answers are HTTP 200 with {"code","message","content"}; code 0 = success, 401 = missing/unknown token.
 */
class InspectionServer {
    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
    val baseUrl = "http://127.0.0.1:${http.address.port}/"
    val uploadUrl = baseUrl + "v1.0/oss/upload"
    val state = InspectionState(baseUrl)
    private val gson = GsonBuilder().serializeNulls().create()
    private val executor: ExecutorService = Executors.newCachedThreadPool { Thread(it, "inspection-server").apply { isDaemon = true } }

    fun start(): InspectionServer {
        http.createContext("/") { exchange -> try { handle(exchange) } finally { exchange.close() } }
        http.executor = executor
        http.start()
        return this
    }

    fun stop() {
        http.stop(0)
        executor.shutdownNow()
    }

    /** The SMS outbox: the last captcha sent to [phone]. */
    fun sentCaptcha(phone: String): String? = synchronized(state) { state.sentCaptcha(phone) }
    fun sentMails(): List<SentMail> = synchronized(state) { state.sentMails() }
    /** Invalidates every issued token (the next call answers 401 "登录已过期"). */
    fun expireTokens() = synchronized(state) { state.expireTokens() }

    private class Call(val method: String, val path: String, val query: Map<String, List<String>>, val body: ByteArray, val ex: HttpExchange) {
        fun opt(name: String) = query[name]?.firstOrNull()
        fun str(name: String) = opt(name) ?: fail("缺少参数: $name", 400)
        fun int(name: String) = str(name).toIntOrNull() ?: fail("参数不是整数: $name", 400)
        fun optInt(name: String) = opt(name)?.takeIf { it.isNotBlank() }?.let { it.toIntOrNull() ?: fail("参数不是整数: $name", 400) }
        fun ints(name: String) = query[name].orEmpty().flatMap { it.split(',') }.filter { it.isNotBlank() }.map { it.trim().toInt() }
        val json: JsonObject by lazy {
            JsonParser.parseString(String(body, Charsets.UTF_8).ifBlank { "{}" }).let { if (it.isJsonObject) it.asJsonObject else fail("请求体不是JSON对象", 400) }
        }
    }

    private fun JsonObject.opt(name: String): JsonElement? = get(name)?.takeIf { !it.isJsonNull }
    private fun JsonObject.str(name: String): String = opt(name)?.asString ?: fail("缺少参数: $name", 400)
    private fun JsonObject.optStr(name: String): String? = opt(name)?.asString
    private fun JsonObject.int(name: String): Int = opt(name)?.asDouble?.toInt() ?: fail("缺少参数: $name", 400)
    private fun JsonObject.num(name: String): String = opt(name)?.asDouble?.toLong()?.toString() ?: fail("缺少参数: $name", 400)
    private fun JsonObject.ints(name: String): List<Int> = opt(name)?.asJsonArray?.map { it.asDouble.toInt() } ?: fail("缺少参数: $name", 400)

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.removePrefix("/").removeSuffix("/")
        if (ex.requestMethod == "GET" && path.startsWith("files/")) {
            val file = synchronized(state) { path.split('/')[1].toIntOrNull()?.let(state::file) }
                ?: return send(ex, 404, "text/plain", "not found".toByteArray())
            return send(ex, 200, URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream", file.bytes)
        }
        val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.groupBy(
            { URLDecoder.decode(it.substringBefore('='), "UTF-8") }, { URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") })
        val call = Call(ex.requestMethod, path, query, ex.requestBody.readBytes(), ex)
        val answer = try {
            mapOf("code" to 0, "message" to "success", "content" to synchronized(state) { route(call) })
        } catch (e: ApiError) {
            mapOf("code" to e.code, "message" to e.message, "content" to null)
        } catch (e: RuntimeException) {
            mapOf("code" to 400, "message" to "参数错误: ${e.message}", "content" to null)
        }
        send(ex, if (answer["code"] == 404) 404 else 200, "application/json; charset=utf-8", gson.toJson(answer).toByteArray())
    }

    private fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, bytes.size.toLong().takeIf { it > 0 } ?: -1)
        if (bytes.isNotEmpty()) ex.responseBody.write(bytes)
    }

    /** Parts of a multipart/form-data body: (field name, file name or null, bytes). */
    private fun multipart(call: Call): List<Triple<String, String?, ByteArray>> {
        val type = call.ex.requestHeaders.getFirst("Content-Type").orEmpty()
        if (!type.startsWith("multipart/form-data")) fail("请使用multipart/form-data上传", 400)
        val delimiter = ("--" + type.substringAfter("boundary=").substringBefore(';').trim('"')).toByteArray()
        val body = call.body
        fun find(from: Int): Int = (from..body.size - delimiter.size).firstOrNull { i -> delimiter.indices.all { body[i + it] == delimiter[it] } } ?: -1
        val parts = mutableListOf<Triple<String, String?, ByteArray>>()
        var at = find(0)
        while (at >= 0) {
            val start = at + delimiter.size + 2 // skip CRLF (or the closing "--")
            val next = find(start)
            if (next < 0) break
            val part = body.copyOfRange(start, next - 2)
            val split = String(part, Charsets.ISO_8859_1).indexOf("\r\n\r\n")
            val headers = String(part, 0, split, Charsets.UTF_8)
            val name = Regex("(?<!file)name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1).orEmpty()
            parts += Triple(name, Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1), part.copyOfRange(split + 4, part.size))
            at = next
        }
        return parts
    }

    private fun route(c: Call): Any? {
        val pathId = c.path.substringAfterLast('/').toIntOrNull()
        val key = c.method + " " + if (pathId != null) c.path.substringBeforeLast('/') + "/{id}" else c.path
        val s = state
        when (key) {
            "GET v1.0/login/captcha" -> return s.sendCaptcha("login", c.str("phoneNo"))
            "POST v1.0/login" -> return c.json.run {
                s.login(str("phone"), optStr("captcha"), int("loginType"), optStr("password"), opt("rememberMe")?.asBoolean ?: false, optStr("clientId"))
            }
            "GET v1.0/forgotPwd/captcha" -> return s.sendCaptcha("forgotPwd", c.str("phoneNo"))
            "POST v1.0/forgotPwd/captcha" -> return s.checkCaptcha("forgotPwd", c.json.str("phoneNo"), c.json.optStr("captcha"), false).let { null }
            "POST v1.0/forgotPwd" -> return c.json.run { s.resetPassword(str("phoneNo"), optStr("captcha"), optStr("password"), optStr("confirmPassword")) }
        }
        val token = c.ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
        val user = s.userFor(token) ?: fail("登录已过期", 401)
        val star = s.star
        return when (key) {
            "POST v1.0/oss/upload", "POST v1.0/star/review/oss/upload" ->
                s.upload(multipart(c).filter { it.first == "files" }.map { (_, name, bytes) -> (name ?: "file") to bytes })
            "GET v1.0/user/my" -> user
            "PATCH v1.0/user/bindEmail" -> s.bindEmail(user, c.str("email"))
            // quality-check tasks
            "GET v1.0/checkScore/myList" -> s.myTasks(user, c.int("pageNo"), c.int("pageSize"))
            "GET v1.0/checkScore/taskStatusStatistics" -> s.statistics(user)
            "GET v1.0/checkScore/sheetList" -> s.sheets(user, c.int("id"))
            "GET v1.0/checkScore/catalogList" -> s.catalogs(user, c.int("id"), c.str("sheet"))
            "GET v1.0/checkScore/checkScoreList" ->
                s.scoreItems(user, c.int("taskId"), c.str("sheet"), c.opt("catalog1").orEmpty(), c.int("pageNo"), c.int("pageSize"))
            "POST v1.0/checkScore/suspend" -> s.saveScores(user, gson.fromJson(c.json, InspectionState.QualitySave::class.java)).let { null }
            "POST v1.0/checkScore/commit" -> s.commit(user, c.json.int("taskId")).let { null }
            "GET v1.0/checkScore/viewReport" -> s.report(user, c.int("id"))
            "GET v1.0/checkScore/sendToMail" -> s.sendReport(user, c.int("taskId"), c.str("email")).let { null }
            "GET v1.0/checkScore/userList" -> s.colleagues(user)
            "PUT v1.0/checkScore/transfer" -> s.transfer(user, c.int("id"), c.int("inspectorId")).let { null }
            // check photos and their recordings
            "GET v1.0/dict" -> s.checkImageTypes(c.str("group"))
            "POST v1.0/checkImage/save" -> c.json.run {
                s.saveImage(opt("flowId")?.asInt, optStr("hotelCompanyId"), opt("scoreId")?.asInt, optStr("imageName").orEmpty(), str("imageUrl")).id
            }
            "GET v1.0/checkImage/listByPage" -> s.listImages(c.optInt("scoreId"), c.optInt("flowId"), c.opt("hotelCompanyId"),
                c.optInt("checkImageType"), c.optInt("pageNo") ?: 1, c.optInt("pageSize") ?: 20)
            "GET v1.0/checkImage/detail" -> s.imageDetail(c.optInt("checkImageId") ?: c.int("imgId"))
            "GET v1.0/checkImage/frontPage" -> s.frontPage(c.int("flowId"), c.str("hotelCompanyId"))
            "PUT v1.0/checkImage/classifyBatch/add" -> s.classify(c.json.ints("checkImageIds"), c.json.int("checkImageType")).let { null }
            "PUT v1.0/checkImage/classifyBatch/remove" -> s.classify(c.json.ints("checkImageIds"), null).let { null }
            "DELETE v1.0/checkImage/deleteBatch" -> s.deleteImages(c.ints("checkImageIds")).let { null }
            "PUT v1.0/checkImage/updateRemark" -> s.updateRemark(c.json.int("checkImageId"), c.json.optStr("remark").orEmpty()).let { null }
            "POST v1.0/checkImage/recording" -> c.json.run {
                s.saveRecording(opt("checkImageId")?.asInt ?: int("imgId"), optStr("recordName").orEmpty(), str("recordUrl"), num("audioDuration")).id
            }
            "PUT v1.0/checkImage/recording" -> s.editRecognition(c.json.int("recordId"), c.json.str("asrResult")).let { null }
            "DELETE v1.0/checkImage/recording" -> s.deleteRecording(c.int("recordId")).let { null }
            "GET v1.0/checkImage/recording/reAsr" -> s.reRecognise(c.int("recordId")).let { null }
            "GET v1.0/checkRecordsReport/sendToMail" -> s.sendCheckRecordReport(c.int("flowId"), c.str("email"), c.str("hotelCompanyId")).let { null }
            // reservation recordings
            "GET v1.0/bookRecording" -> s.bookRecordingList(c.str("hotelCompanyId"), c.int("flowId"))
            "POST v1.0/bookRecording" -> c.json.run {
                s.saveBookRecording(int("flowId"), str("hotelCompanyId"), optStr("fileName").orEmpty(), str("ossUrl"), num("audioDuration")).id
            }
            "DELETE v1.0/bookRecording" -> s.deleteBookRecording(c.int("recordId")).let { null }
            "PATCH v1.0/bookRecording/updateBookSummary" -> s.updateBookSummary(c.json.int("recordId"), c.json.optStr("bookSummary").orEmpty()).let { null }
            "GET v1.0/bookRecording/reAsr" -> s.reRecogniseBook(c.int("recordId")).let { null }
            "GET v1.0/bookRecording/invite" -> s.invite(user, c.int("flowId"), c.str("hotelCompanyId"))
            // star review
            "GET v1.0/star/review/stat" -> star.stat()
            "POST v1.0/star/review/hotel/add" -> star.addHotel(c.json.int("shpanheHotelId"))
            "GET v1.0/star/review/hotel/list" -> star.searchHotels(c.opt("hotelName").orEmpty(), c.int("pageNo"), c.int("pageSize"))
            "GET v1.0/star/review/score/typeA" -> star.hotel(c.int("hotelId")).let { star.categories(0) }
            "GET v1.0/hotel/simulation/score/typeB" -> star.categories(1)
            "GET v1.0/hotel/simulation/score/typeC" -> star.categories(2)
            "GET v1.0/star/review/score/times" -> star.times(c.int("type"), c.int("hotelId"), c.optInt("newestId") ?: 0)
            "GET v1.0/star/review/calendar/year" -> star.years(c.int("type"), c.int("hotelId"))
            "GET v1.0/star/review/score/listA", "GET v1.0/star/review/score/app/listB", "GET v1.0/star/review/score/listC" ->
                star.list(if (key.endsWith("A")) 0 else if (key.endsWith("B")) 1 else 2, c.optInt("newestId") ?: 0, c.int("hotelId"),
                    c.optInt("typeId") ?: 0, c.int("pageNo"), c.int("pageSize"), c.optInt("times") ?: 0)
            "POST v1.0/star/review/score/save" -> star.save(gson.fromJson(c.json, SaveScoreBody::class.java)).let { null }
            "POST v1.0/star/review/score/addA", "POST v1.0/star/review/score/addB", "POST v1.0/star/review/score/addC" ->
                star.save(gson.fromJson(c.json, SaveScoreBody::class.java), "ABC".indexOf(key.last())).let { null }
            "GET v1.0/star/review/score/result/{id}" -> star.result(pathId!!)
            "POST v1.0/star/review/recorder/save", "POST v1.0/star/review/photo/save" -> c.json.run {
                star.addMedia("recorder" in key, int("hotelId"), int("templateId"), optStr("url") ?: str("fileUrl"),
                    optStr("name").orEmpty(), opt("duration")?.asString.orEmpty())
            }
            "DELETE v1.0/star/review/recorder/delete/{id}" -> star.deleteMedia(true, pathId!!).let { null }
            "DELETE v1.0/star/review/photo/delete/{id}" -> star.deleteMedia(false, pathId!!).let { null }
            else -> fail("接口不存在: ${c.method} /${c.path}", 404)
        }
    }
}
