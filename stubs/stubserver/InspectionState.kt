// Stand-in for the app's API and upload servers, which can't be had here: accounts, quality-check tasks,
// check photos, recordings and uploaded files, kept in memory.
package stubserver

import java.net.URLEncoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.Locale
import java.util.UUID
import kotlin.random.Random

class ApiError(val code: Int, message: String) : RuntimeException(message)

internal fun fail(message: String, code: Int = 1): Nothing = throw ApiError(code, message)
internal fun now(): String = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
internal fun percent(part: Double, whole: Double) = if (whole > 0) Math.round(part * 1000 / whole) / 10.0 else 0.0
internal fun fmt(d: Double): String = if (d % 1.0 == 0.0) d.toLong().toString() else String.format(Locale.ROOT, "%.1f", d)

internal fun <T> page(all: List<T>, pageNo: Int, pageSize: Int, row: (T) -> Any?): Map<String, Any?> {
    val size = pageSize.coerceAtLeast(1)
    val no = pageNo.coerceAtLeast(1)
    return mapOf("data" to all.drop((no - 1) * size).take(size).map(row), "pageNo" to no, "pageSize" to size,
        "pages" to (all.size + size - 1) / size, "total" to all.size)
}

/** Room check points, shared by the quality sheet "客房卫生" and the star-review B sheet "客房" (both span 2 pages). */
internal val ROOM_POINTS = ("床品,枕头,地毯,窗帘,衣柜,衣架,书桌,台灯,电话机,水杯,茶具,冰箱,迷你吧,垃圾桶,洗手台,镜面," +
    "马桶,浴缸,淋浴间,地漏,毛巾,浴巾").split(',')

/** sheet|catalog1|catalog2|content|optionType|options: "min-max" (type 1) or "text:value,..." (2 single, 3 multi); "#" = sub-heading. */
private val QUALITY_TEMPLATE = """
前厅|大堂|环境|#环境
前厅|大堂|环境|大堂地面干净、无污渍|1|0-5
前厅|大堂|环境|大堂照明设施完好|2|完好:3,部分损坏:1,不合格:0
前厅|大堂|环境|背景音乐音量适中|2|是:2,否:0
前厅|大堂|标识|#标识
前厅|大堂|标识|指示标识清晰、无破损|1|0-3
前厅|前台服务|接待|#接待
前厅|前台服务|接待|员工主动问候客人|3|微笑:1,目光接触:1,使用敬语:1
前厅|前台服务|接待|入住办理不超过5分钟|2|是:4,否:0
前厅|前台服务|接待|准确介绍酒店设施|1|0-4
客房|客房卫生|卫生|#卫生
客房|客房卫生|卫生|*
客房|客房设施|设施|#设施
客房|客房设施|设施|空调运行正常、无噪音|1|0-5
客房|客房设施|设施|电视及遥控器功能正常|2|正常:2,异常:0
客房|客房设施|设施|客房用品配备齐全|3|拖鞋:1,浴袍:1,吹风机:1,保险箱:1
""".trim().lines().flatMap { line ->
    if (line.endsWith("|*")) ROOM_POINTS.map { line.dropLast(1) + "${it}清洁、无污渍|1|0-5" } else listOf(line)
}.map { it.split('|') }

private const val PNG_1PX = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="
internal val SAMPLE_PNG: ByteArray = Base64.getDecoder().decode(PNG_1PX)

/** A silent 8 kHz 16-bit mono WAV of the given length. */
internal fun silentWav(seconds: Int): ByteArray {
    val data = 8000 * 2 * seconds
    return ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN).apply {
        put("RIFF".toByteArray()); putInt(36 + data); put("WAVEfmt ".toByteArray()); putInt(16); putShort(1); putShort(1)
        putInt(8000); putInt(16000); putShort(2); putShort(16); put("data".toByteArray()); putInt(data)
    }.array()
}

data class SentMail(val to: String, val subject: String, val body: String)
class StoredFile(val name: String, val bytes: ByteArray)

class User(val id: Int, val phoneNo: String, @Transient var password: String, val nickname: String,
           val realName: String, var email: String, @Transient val companyId: String) {
    val createTime = "2024-01-02 09:00:00"
    val status = 1
}

class ScoreOption(val id: Int, val optionText: String?, val optionVal: Double, val minVal: Int?, val maxVal: Int?) {
    var score: Double? = null
    val isDouble = 0
    val select = false
}

class ScoreItem(val id: Int, val taskId: Int, val sheet: String, val catalog1: String, val catalog2: String,
                val content: String, val serialNumber: String, val optionType: Int, val options: List<ScoreOption>) {
    var remark: String? = null
    var suit: Int? = null // 0 = not suitable
    val isCatalog get() = if (optionType == 0) 1 else 0
    fun full() = when (optionType) {
        1 -> (options[0].maxVal ?: 0).toDouble()
        2 -> options.maxOf { it.optionVal }
        3 -> options.sumOf { it.optionVal }
        else -> 0.0
    }
    fun got() = options.sumOf { it.score ?: 0.0 }
    fun answered() = suit == 0 || options.any { it.score != null }
}

class Task(val id: Int, val title: String, val hotel: String, val company: String, var inspectorId: Int,
           var status: Int, val taskStartTime: String, val taskEndTime: String, val items: List<ScoreItem>)

class CheckImage(val id: Int, val flowId: Int, val hotelCompanyId: String, val scoreId: Int?,
                 val imageName: String, val imageUrl: String) {
    var remark: String? = null
    var checkImageType: Int? = null // null = unsorted
    val createTime = now()
}

open class Audio(val id: Int, val url: String, val audioDuration: String) {
    val createTime = now()
    val asrTaskId = "asr-$id"
    var asrStatus = 0 // 0 running, 1 done, 2 failed
    var asrResult: String? = null
    var asrErrMsg: String? = null
}

class Recording(id: Int, val imageId: Int, val recordName: String, url: String, duration: String) : Audio(id, url, duration)

class BookRecording(id: Int, val flowId: Int, val hotelCompanyId: String, val fileName: String, url: String, duration: String) :
    Audio(id, url, duration) {
    var bookSummary: String? = null
}

/** Quality-check side of the server; [star] holds the star review. Callers hold the lock (the server synchronizes on it). */
class InspectionState(val baseUrl: String) {
    companion object {
        const val COMPANY_ID = "1001"
        const val TEMPLATE = "酒店品质检查标准(2024版)"
        val CHECK_IMAGE_TYPES = listOf(1 to "大堂", 2 to "客房", 3 to "餐厅", 4 to "公共区域", 5 to "后台区域")
    }

    private class Session(val userId: Int, val expiresAt: Long)
    private class Captcha(val code: String, val expiresAt: Long)

    val users = listOf(
        User(1, "13800000000", "123456", "张质检", "张伟", "zhangwei@bravivio.example", COMPANY_ID),
        User(2, "13800000001", "123456", "李检查", "李娜", "lina@bravivio.example", COMPANY_ID),
        User(3, "13800000002", "123456", "王审核", "王强", "wangqiang@bravivio.example", COMPANY_ID))
    val tasks = LinkedHashMap<Int, Task>()
    val images = LinkedHashMap<Int, CheckImage>()
    val recordings = LinkedHashMap<Int, Recording>()
    val bookRecordings = LinkedHashMap<Int, BookRecording>()
    val invites = mutableListOf<Map<String, Any>>()
    private val files = HashMap<Int, StoredFile>()
    private val sessions = HashMap<String, Session>()
    private val captchas = HashMap<String, Captcha>()
    private val smsOutbox = HashMap<String, String>()
    private val mailOutbox = mutableListOf<SentMail>()
    private var seq = 0
    private var fileSeq = 0
    val star = StarReviewState(this)

    init {
        addTask(101, "2024年第三季度品质检查-北京国贸店", "布拉维酒店(北京国贸店)", 1, 2)
        addTask(102, "2024年第三季度品质检查-上海外滩店", "布拉维酒店(上海外滩店)", 1, 3)
            .items.filter { it.isCatalog == 0 }.take(3).forEachIndexed { k, item -> answerDemo(item, k) }
        addTask(103, "2024年第二季度品质检查-广州珠江新城店", "布拉维酒店(广州珠江新城店)", 1, 4)
            .items.filter { it.isCatalog == 0 }.forEachIndexed { k, item -> answerDemo(item, k) }
        addTask(104, "2024年第三季度品质检查-广州珠江新城店", "布拉维酒店(广州珠江新城店)", 2, 2)
        val photos = listOf("大堂入口.jpg", "前台.jpg", "电梯厅.jpg", "走廊.jpg", "客房床品.jpg", "卫生间.jpg", "客房窗帘.jpg")
            .map { saveImage(102, COMPANY_ID, null, it, storeFile(it, SAMPLE_PNG)) }
        classify(photos.takeLast(3).map { it.id }, 2)
        val item = tasks.getValue(102).items.first { it.isCatalog == 0 }
        val photo = saveImage(null, null, item.id, "大堂地面污渍.jpg", storeFile("大堂地面污渍.jpg", SAMPLE_PNG))
        saveRecording(photo.id, "地面问题说明.wav", storeFile("地面问题说明.wav", silentWav(2)), "2000")
        saveBookRecording(102, COMPANY_ID, "前台预订电话.wav", storeFile("前台预订电话.wav", silentWav(3)), "3000")
            .bookSummary = "客人预订豪华大床房两晚"
    }

    private fun nextId() = ++seq

    // ---- files (upload server) ----

    fun storeFile(name: String, bytes: ByteArray): String {
        val id = ++fileSeq
        files[id] = StoredFile(name, bytes)
        return "${baseUrl}files/$id/" + URLEncoder.encode(name, "UTF-8").replace("+", "%20")
    }

    fun file(id: Int): StoredFile? = files[id]

    fun fileAt(url: String): StoredFile? =
        if (url.startsWith(baseUrl + "files/")) url.removePrefix(baseUrl + "files/").substringBefore('/').toIntOrNull()?.let { files[it] } else null

    fun upload(parts: List<Pair<String, ByteArray>>): List<String> {
        if (parts.isEmpty()) fail("请选择要上传的文件")
        return parts.map { (name, bytes) -> storeFile(name.ifBlank { "file" }, bytes) }
    }

    // ---- login, captcha, account ----

    fun sentCaptcha(phone: String): String? = smsOutbox[phone]
    fun sentMails(): List<SentMail> = mailOutbox.toList()
    fun expireTokens() = sessions.clear()

    private fun userByPhone(phone: String): User {
        if (!Regex("^1\\d{10}$").matches(phone)) fail("请输入正确的手机号")
        return users.find { it.phoneNo == phone } ?: fail("该手机号未注册")
    }

    /** The SMS gateway is the outbox read by [sentCaptcha]; a code is valid for 5 minutes. */
    fun sendCaptcha(purpose: String, phone: String): String {
        userByPhone(phone)
        val code = "%06d".format(Random.nextInt(1_000_000))
        captchas["$purpose:$phone"] = Captcha(code, System.currentTimeMillis() + 5 * 60_000)
        smsOutbox[phone] = code
        return "验证码已发送"
    }

    fun checkCaptcha(purpose: String, phone: String, code: String?, consume: Boolean) {
        val c = captchas["$purpose:$phone"]
        if (c == null || c.code != code || c.expiresAt < System.currentTimeMillis()) fail("验证码错误或已过期")
        if (consume) captchas.remove("$purpose:$phone")
    }

    /** loginType 1 = password, 2 = SMS code. Tokens last 30 days with rememberMe, else 1 day. */
    fun login(phone: String, captcha: String?, loginType: Int, password: String?, rememberMe: Boolean, clientId: String?): Map<String, Any?> {
        val user = userByPhone(phone)
        when (loginType) {
            1 -> if (password != user.password) fail("手机号或密码错误")
            2 -> checkCaptcha("login", phone, captcha, true)
            else -> fail("不支持的登录方式")
        }
        val timeout = if (rememberMe) 30 * 86400 else 86400
        val token = UUID.randomUUID().toString().replace("-", "")
        sessions[token] = Session(user.id, System.currentTimeMillis() + timeout * 1000L)
        return mapOf("isLogin" to true, "loginDevice" to (clientId ?: "default-device"), "loginId" to user.id.toString(),
            "loginType" to "login", "sessionTimeout" to timeout, "tag" to "app", "tokenActivityTimeout" to -1,
            "tokenName" to "Authorization", "tokenSessionTimeout" to timeout, "tokenTimeout" to timeout, "tokenValue" to token)
    }

    fun userFor(token: String?): User? {
        val s = sessions[token ?: return null] ?: return null
        if (s.expiresAt < System.currentTimeMillis()) return null.also { sessions.remove(token) }
        return users.first { it.id == s.userId }
    }

    fun resetPassword(phone: String, captcha: String?, password: String?, confirmPassword: String?): String {
        val user = userByPhone(phone)
        if (password == null || password.length < 6) fail("密码至少6位")
        if (password != confirmPassword) fail("两次输入的密码不一致")
        checkCaptcha("forgotPwd", phone, captcha, true)
        user.password = password
        sessions.values.removeIf { it.userId == user.id }
        return "密码修改成功"
    }

    private fun checkEmail(email: String) {
        if (!Regex("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$").matches(email)) fail("邮箱格式不正确")
    }

    fun bindEmail(user: User, email: String): Any? {
        checkEmail(email)
        user.email = email
        return null
    }

    // ---- quality-check tasks ----

    private fun addTask(id: Int, title: String, hotel: String, inspectorId: Int, status: Int): Task {
        val serials = HashMap<String, Int>()
        val items = QUALITY_TEMPLATE.mapIndexed { i, f ->
            val itemId = id * 1000 + i + 1
            val type = f.getOrNull(4)?.toInt() ?: 0
            val options = when (type) {
                1 -> f[5].split('-').let { (min, max) -> listOf(ScoreOption(itemId * 10 + 1, null, max.toDouble(), min.toInt(), max.toInt())) }
                2, 3 -> f[5].split(',').mapIndexed { k, o -> ScoreOption(itemId * 10 + k + 1, o.substringBefore(':'), o.substringAfter(':').toDouble(), null, null) }
                else -> emptyList()
            }
            val serial = if (type == 0) "" else serials.merge(f[1], 1, Int::plus).toString()
            ScoreItem(itemId, id, f[0], f[1], f[2], f[3].removePrefix("#"), serial, type, options)
        }
        return Task(id, title, hotel, COMPANY_ID, inspectorId, status, "2024-07-01", "2024-09-30", items).also { tasks[id] = it }
    }

    private fun answerDemo(item: ScoreItem, k: Int) = when (item.optionType) {
        1 -> item.options[0].score = (item.options[0].maxVal!! - k % 2).toDouble()
        2 -> item.options[0].score = item.options[0].optionVal
        else -> item.options.dropLast(k % 2).forEach { it.score = it.optionVal }
    }

    private fun myTask(user: User, id: Int): Task =
        tasks[id]?.takeIf { it.inspectorId == user.id } ?: fail("任务不存在或已转交他人")

    private fun rates(items: List<ScoreItem>): Triple<Double, Double, Double> { // score, full score, progress %
        val scored = items.filter { it.isCatalog == 0 }
        val counted = scored.filter { it.suit != 0 }
        return Triple(counted.sumOf { it.got() }, counted.sumOf { it.full() }, percent(scored.count { it.answered() }.toDouble(), scored.size.toDouble()))
    }

    private fun name(userId: Int) = users.first { it.id == userId }.realName

    fun myTasks(user: User, pageNo: Int, pageSize: Int) = page(tasks.values.filter { it.inspectorId == user.id }, pageNo, pageSize) { t ->
        val (got, full, progress) = rates(t.items)
        mapOf("company" to t.company, "createTime" to "2024-06-25 10:00:00", "creator" to "品质管理部", "hotel" to t.hotel,
            "id" to t.id, "inspector" to name(t.inspectorId), "progress" to progress, "scoreRate" to percent(got, full),
            "status" to t.status, "taskEndTime" to t.taskEndTime, "taskStartTime" to t.taskStartTime, "template" to TEMPLATE, "title" to t.title)
    }

    fun statistics(user: User): Map<String, String> {
        val mine = tasks.values.filter { it.inspectorId == user.id }
        fun count(status: Int) = mine.count { it.status == status }.toString()
        return mapOf("notStartedNum" to count(2), "inspectingNum" to count(3), "finishNum" to count(4))
    }

    fun sheets(user: User, taskId: Int) = myTask(user, taskId).items.map { it.sheet }.distinct()

    fun catalogs(user: User, taskId: Int, sheet: String) =
        myTask(user, taskId).items.filter { it.sheet == sheet }.map { it.catalog1 }.distinct()

    fun scoreItems(user: User, taskId: Int, sheet: String, catalog1: String, pageNo: Int, pageSize: Int) =
        page(myTask(user, taskId).items.filter { it.sheet == sheet && (catalog1.isBlank() || it.catalog1 == catalog1) }, pageNo, pageSize) {
            val photos = images.values.filter { img -> img.scoreId == it.id }
            mapOf("catalog1" to it.catalog1, "catalog2" to it.catalog2, "catalog3" to null, "content" to it.content,
                "evidenceVOList" to photos.map { p -> p.id }, "id" to it.id, "mediaVOList" to photos.map { p -> p.imageUrl },
                "optionType" to it.optionType, "remark" to it.remark, "scoreOptionVOList" to it.options,
                "serialNumber" to it.serialNumber, "sheet" to it.sheet, "showNotSuit" to it.isCatalog.xor(1),
                "suit" to it.suit, "taskId" to it.taskId, "isCatalog" to it.isCatalog)
        }

    class QualitySave(val taskId: Int?, val checkScoreVOList: List<QualitySaveItem>?)
    class QualitySaveItem(val id: Int?, val scoreOptionVOList: List<QualitySaveOption>?, val suit: Int?, val remark: String?)
    class QualitySaveOption(val id: Int?, val score: Double?)

    /** checkScore/suspend: all edits are checked before any is applied; the first save starts the task (2 -> 3). */
    fun saveScores(user: User, save: QualitySave) {
        val task = myTask(user, save.taskId ?: fail("缺少taskId", 400))
        if (task.status == 4) fail("任务已提交，不能再修改")
        val edits = save.checkScoreVOList.orEmpty().map { e ->
            val item = task.items.find { it.id == e.id && it.isCatalog == 0 } ?: fail("评分项不存在: ${e.id}")
            val sent = e.scoreOptionVOList.orEmpty().associate { s ->
                val o = item.options.find { it.id == s.id } ?: fail("评分选项不存在: ${s.id}")
                val score = s.score
                if (item.optionType == 1 && score != null && (score < o.minVal!! || score > o.maxVal!!)) fail("分值超出范围(${o.minVal}-${o.maxVal})")
                o.id to score
            }
            if (item.optionType == 2 && sent.size > 1) fail("单选题只能选择一个选项")
            Triple(item, e, sent)
        }
        edits.forEach { (item, e, sent) ->
            item.remark = e.remark
            item.suit = e.suit
            item.options.forEach { o ->
                if (item.optionType == 1) { if (o.id in sent) o.score = sent[o.id] } else o.score = if (o.id in sent) o.optionVal else null
            }
        }
        if (task.status == 2) task.status = 3
    }

    fun commit(user: User, taskId: Int) {
        val task = myTask(user, taskId)
        if (task.status == 4) fail("任务已提交")
        task.status = 4
    }

    fun report(user: User, taskId: Int): Map<String, Any?> {
        val t = myTask(user, taskId)
        val (got, full, progress) = rates(t.items)
        return mapOf("inspector" to name(t.inspectorId), "progress" to progress, "scoreRate" to percent(got, full),
            "taskEndTime" to t.taskEndTime, "title" to t.title,
            "sheetList" to t.items.groupBy { it.sheet }.map { (sheet, items) ->
                mapOf("sheet" to sheet, "catalogList" to items.groupBy { it.catalog1 }.map { (catalog, ci) ->
                    val (g, f, _) = rates(ci)
                    mapOf("catalog1" to catalog, "score" to fmt(g), "scoreRate" to fmt(percent(g, f)), "totalScore" to fmt(f))
                })
            })
    }

    fun sendReport(user: User, taskId: Int, email: String) {
        checkEmail(email)
        val task = myTask(user, taskId)
        if (task.status != 4) fail("任务未完成，暂无报告")
        @Suppress("UNCHECKED_CAST")
        val body = report(user, taskId).let { r ->
            "${task.title}\n酒店: ${task.hotel}\n检查人: ${r["inspector"]}\n得分率: ${r["scoreRate"]}%\n" +
                (r["sheetList"] as List<Map<String, Any>>).joinToString("\n") { s ->
                    (s["catalogList"] as List<Map<String, String>>).joinToString("\n") { c ->
                        "${s["sheet"]}/${c["catalog1"]}: ${c["score"]}/${c["totalScore"]} (${c["scoreRate"]}%)"
                    }
                }
        }
        mailOutbox += SentMail(email, "${task.title} 质检报告", body)
    }

    fun colleagues(user: User) = users.filter { it.companyId == user.companyId && it.id != user.id }
        .map { mapOf("id" to it.id, "nickname" to it.nickname) }

    fun transfer(user: User, taskId: Int, inspectorId: Int) {
        val task = myTask(user, taskId)
        if (task.status == 4) fail("已完成的任务不能转交")
        val to = users.find { it.id == inspectorId && it.companyId == user.companyId && it.id != user.id } ?: fail("转交人不存在")
        task.inspectorId = to.id
    }

    // ---- check photos and their recordings ----

    fun checkImageTypes(group: String) = if (group != "CHECK_IMAGE_TYPE") emptyList()
    else CHECK_IMAGE_TYPES.map { (code, name) -> mapOf("dictCode" to code, "dictName" to name, "group" to group) }

    /** A photo belongs to a task flow (flowId + hotelCompanyId) or to a sheet item (scoreId, whose task gives the flow). */
    fun saveImage(flowId: Int?, company: String?, scoreId: Int?, imageName: String, imageUrl: String): CheckImage {
        if (imageUrl.isBlank()) fail("图片地址不能为空")
        val task = scoreId?.let { id -> tasks.values.find { t -> t.items.any { it.id == id && it.isCatalog == 0 } } ?: fail("评分项不存在: $id") }
        val img = CheckImage(nextId(), task?.id ?: flowId ?: fail("缺少flowId", 400),
            task?.company ?: company?.ifBlank { null } ?: fail("缺少hotelCompanyId", 400), scoreId, imageName, imageUrl)
        images[img.id] = img
        return img
    }

    private fun image(id: Int) = images[id] ?: fail("图片不存在: $id")

    private fun imageRow(img: CheckImage) = mapOf("id" to img.id, "imageName" to img.imageName, "imageUrl" to img.imageUrl,
        "createTime" to img.createTime, "scoreId" to (img.scoreId ?: 0), "flowId" to img.flowId, "hotelCompanyId" to img.hotelCompanyId,
        "checkImageType" to img.checkImageType, "templateType" to (img.checkImageType ?: -1), "scoreType" to if (img.scoreId != null) 1 else 0)

    private fun flowImages(flowId: Int, company: String) =
        images.values.filter { it.flowId == flowId && it.hotelCompanyId == company }.sortedByDescending { it.id }

    /** By scoreId, or by flow with checkImageType: absent = all, -1 = unsorted, else that category. */
    fun listImages(scoreId: Int?, flowId: Int?, company: String?, type: Int?, pageNo: Int, pageSize: Int): Map<String, Any?> {
        val list = if (scoreId != null) images.values.filter { it.scoreId == scoreId }.sortedByDescending { it.id }
        else flowImages(flowId ?: fail("缺少flowId或scoreId", 400), company ?: fail("缺少hotelCompanyId", 400))
            .filter { type == null || it.checkImageType == type.takeIf { t -> t != -1 } }
        return page(list, pageNo, pageSize, ::imageRow)
    }

    fun imageDetail(id: Int): Map<String, Any?> {
        val img = image(id)
        return imageRow(img) + mapOf("remark" to (img.remark ?: ""),
            "recordings" to recordings.values.filter { it.imageId == id }.map { r ->
                mapOf("id" to r.id, "checkImageId" to r.imageId, "imgId" to r.imageId, "recordName" to r.recordName,
                    "recordUrl" to r.url, "audioDuration" to r.audioDuration, "createTime" to r.createTime, "asrStatus" to r.asrStatus,
                    "asrResult" to r.asrResult, "asrErrMsg" to r.asrErrMsg, "asrTaskId" to r.asrTaskId)
            })
    }

    fun frontPage(flowId: Int, company: String): Map<String, Any?> {
        val all = flowImages(flowId, company)
        val unsorted = all.filter { it.checkImageType == null }
        return mapOf("unclassifiedImages" to unsorted.take(4).map { it.imageUrl }, "unclassifiedSize" to unsorted.size,
            "classifiedSize" to all.size - unsorted.size,
            "classifiedImages" to CHECK_IMAGE_TYPES.mapNotNull { (code, name) ->
                val inType = all.filter { it.checkImageType == code }
                if (inType.isEmpty()) null
                else mapOf("amount" to inType.size, "checkImageType" to code, "checkImageTypeName" to name, "coverImageUrl" to inType[0].imageUrl)
            })
    }

    fun classify(ids: List<Int>, type: Int?) {
        if (ids.isEmpty()) fail("请选择图片")
        if (type != null && CHECK_IMAGE_TYPES.none { it.first == type }) fail("分类不存在: $type")
        ids.map(::image).forEach { it.checkImageType = type }
    }

    fun deleteImages(ids: List<Int>) {
        if (ids.isEmpty()) fail("请选择图片")
        ids.forEach(::image)
        ids.forEach { id -> images.remove(id); recordings.values.removeIf { it.imageId == id } }
    }

    fun updateRemark(imageId: Int, remark: String) {
        image(imageId).remark = remark
    }

    /** Speech recognition is not rebuilt: audio stored on this server "recognises" as "识别内容" + id, else it fails. */
    private fun recognise(a: Audio) {
        val found = fileAt(a.url) != null
        a.asrStatus = if (found) 1 else 2
        a.asrResult = if (found) "识别内容${a.id}" else null
        a.asrErrMsg = if (found) null else "音频文件不存在"
    }

    fun saveRecording(imageId: Int, name: String, url: String, duration: String): Recording {
        image(imageId)
        return Recording(nextId(), imageId, name, url, duration).also { recordings[it.id] = it; recognise(it) }
    }

    private fun recording(id: Int) = recordings[id] ?: fail("录音不存在: $id")

    fun editRecognition(recordId: Int, text: String) = recording(recordId).let {
        it.asrResult = text; it.asrStatus = 1; it.asrErrMsg = null
    }

    fun deleteRecording(recordId: Int) = recordings.remove(recording(recordId).id).let { }
    fun reRecognise(recordId: Int) = recognise(recording(recordId))

    fun sendCheckRecordReport(flowId: Int, email: String, company: String) {
        checkEmail(email)
        val all = flowImages(flowId, company)
        if (all.isEmpty()) fail("暂无检查记录")
        val lines = (listOf<Pair<Int?, String>>(null to "未分类") + CHECK_IMAGE_TYPES).map { (code, name) ->
            "$name: ${all.count { it.checkImageType == code }}张"
        }
        mailOutbox += SentMail(email, "检查记录报告(流程$flowId)", lines.joinToString("\n") +
            "\n" + all.joinToString("\n") { "${it.imageName} ${it.imageUrl} ${it.remark ?: ""}" })
    }

    // ---- reservation recordings ----

    fun bookRecordingList(company: String, flowId: Int) =
        bookRecordings.values.filter { it.flowId == flowId && it.hotelCompanyId == company }.sortedByDescending { it.id }.map {
            mapOf("id" to it.id, "fileName" to it.fileName, "ossUrl" to it.url, "hotelCompanyId" to it.hotelCompanyId,
                "audioDuration" to it.audioDuration, "createTime" to it.createTime, "asrStatus" to it.asrStatus,
                "asrResult" to it.asrResult, "asrErrMsg" to it.asrErrMsg, "asrTaskId" to it.asrTaskId, "bookSummary" to it.bookSummary)
        }

    fun saveBookRecording(flowId: Int, company: String, fileName: String, url: String, duration: String): BookRecording {
        if (url.isBlank()) fail("录音地址不能为空")
        return BookRecording(nextId(), flowId, company, fileName, url, duration).also { bookRecordings[it.id] = it; recognise(it) }
    }

    private fun bookRecording(id: Int) = bookRecordings[id] ?: fail("录音不存在: $id")
    fun deleteBookRecording(id: Int) = bookRecordings.remove(bookRecording(id).id).let { }
    fun updateBookSummary(id: Int, summary: String) { bookRecording(id).bookSummary = summary }
    fun reRecogniseBook(id: Int) = recognise(bookRecording(id))

    /** A colleague scans qrCodeContent and uploads with accessPwd; invites are kept in [invites]. */
    fun invite(user: User, flowId: Int, company: String): Map<String, Any> {
        val code = UUID.randomUUID().toString().take(8)
        return mapOf("accessPwd" to "%04d".format(Random.nextInt(10_000)), "flowId" to flowId, "hotelCompanyId" to company,
            "qrCodeContent" to "${baseUrl}invite/$code", "invitedBy" to user.id).also { invites += it }
    }
}
