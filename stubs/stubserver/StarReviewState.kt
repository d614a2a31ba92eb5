// Stand-in for the app's API and upload servers, which can't be had here: the older hotel star review
// (A 必备项目 yes/no, B 设施设备 points, C 运营质量 levels), kept in memory.
package stubserver

import java.time.LocalDate

class Hotel(val id: Int, val shpanheHotelId: Int, val hotelName: String, val hotelAddress: String, val hotelCity: String,
            val applyStar: Int, val hotelCompanyId: String, val flowId: Int) {
    val registerDate = "2023-03-15"
}

class Template(val id: Int, val type: Int, val category: Int, val isHeader: Int, val serialNumber: String,
               val content: String, val totalScore: Double, val levels: List<Int>) {
    val evidence = mutableListOf<Map<String, Any>>()
}

class Media(val id: Int, val templateId: Int, val audio: Boolean, val url: String, val name: String, val duration: String) {
    val date = now()
}

/** One star review of a hotel; per type (0 A, 1 B, 2 C): status 1 once submitted, and a snapshot per submission ("round"). */
class Review(val id: Int, val hotelId: Int, val date: String) {
    val status = IntArray(3)
    val scores = HashMap<Int, Double>()
    val remarks = HashMap<Int, String>()
    val rounds = List(3) { mutableListOf<Map<Int, Double>>() }
    val media = mutableListOf<Media>()
}

class SaveScoreBody(val hotelId: Int?, val scoreBeanList: List<SaveScoreEntry>?)
class SaveScoreEntry(val remarks: String?, val scoreColumn: Double?, val templateId: Int?, val type: Int?)

/** type|category|serial|content|score: A = yes(1)/no(0), B = max points, C = level values; "#" = category heading; "*" = room points. */
private val STAR_TEMPLATE = """
A|1|#总体要求
A|1|1.1|建筑物外观和结构完好
A|1|1.2|消防设施齐全、有效
A|1|1.3|公共区域有安全监控系统
A|2|#前厅
A|2|2.1|有24小时前台服务
A|2|2.2|提供行李寄存服务
A|3|#客房
A|3|3.1|客房有独立卫生间
A|3|3.2|客房有空调设施
B|11|#地理位置与环境
B|11|1.1|交通便利，有明显标识|10
B|11|1.2|有停车场|8
B|12|#前厅
B|12|2.1|总服务台位置合理、面积适宜|6
B|12|2.2|大堂有休息区|5
B|13|#客房
B|13|*|3
C|21|#总体要求
C|21|1.1|员工仪容仪表规范|10,8,5,2
C|21|1.2|服务流程规范|10,8,5,2
C|22|#前厅
C|22|2.1|入住登记快捷准确|6,5,3,1
C|22|2.2|电话接听及时|6,5,3,1
C|23|#客房
C|23|3.1|客房整洁、无异味|10,8,5,2
C|23|3.2|提供夜床服务|4,3,2,1
B|14|#公共系统
B|14|4.1|供电、供水系统完好|6
B|15|#餐饮
B|15|5.1|餐厅布局合理|6
B|16|#安全设施
B|16|6.1|安全通道畅通|6
B|17|#员工设施
B|17|7.1|员工餐厅、更衣室齐全|4
B|18|#特色类别
B|18|8.1|有特色服务项目|4
B|19|#其他
B|19|9.1|公共区域标识完善|2
C|24|#餐饮
C|24|4.1|菜品质量稳定|6,5,3,1
C|25|#安全
C|25|5.1|安全巡查到位|6,5,3,1
C|26|#员工
C|26|6.1|员工培训记录完整|4,3,2,1
C|27|#其他
C|27|7.1|宾客意见及时处理|4,3,2,1
""".trim().lines().map { it.split('|') }

class StarReviewState(private val state: InspectionState) {
    companion object {
        val TYPE_TITLES = listOf("必备项目", "设施设备", "运营质量")
    }

    val templates: List<Template>
    val hotels = mutableListOf(Hotel(1, 5001, "布拉维酒店(上海外滩店)", "上海市黄浦区中山东一路88号", "上海", 4, InspectionState.COMPANY_ID, 102))
    private val directory = listOf(hotels[0],
        Hotel(0, 5002, "布拉维酒店(北京国贸店)", "北京市朝阳区建国门外大街1号", "北京", 5, InspectionState.COMPANY_ID, 101),
        Hotel(0, 5003, "布拉维酒店(广州珠江新城店)", "广州市天河区珠江新城华夏路10号", "广州", 3, InspectionState.COMPANY_ID, 103))
    val reviews = mutableListOf<Review>()
    private var seq = 100

    init {
        var id = 0
        templates = STAR_TEMPLATE.flatMap { f ->
            val type = "ABC".indexOf(f[0])
            val cat = f[1].toInt()
            when {
                f[2].startsWith("#") -> listOf(Template(++id, type, cat, 1, "", f[2].drop(1), 0.0, emptyList()))
                f[2] == "*" -> ROOM_POINTS.mapIndexed { k, p -> Template(++id, type, cat, 2, "3.${k + 1}", "${p}配置齐全、质量良好", f[3].toDouble(), emptyList()) }
                type == 0 -> listOf(Template(++id, type, cat, 0, f[2], f[3], 1.0, emptyList()))
                type == 1 -> listOf(Template(++id, type, cat, 2, f[2], f[3], f[4].toDouble(), emptyList()))
                else -> f[4].split(',').map { it.toInt() }.let { listOf(Template(++id, type, cat, 0, f[2], f[3], it[0].toDouble(), it)) }
            }
        }
        fun evidence(templateId: Int, name: String, bytes: ByteArray, kind: Int) = templates.first { it.id == templateId }.evidence.add(
            mapOf("id" to templateId * 10 + kind, "name" to name, "url" to state.storeFile(name, bytes), "fileCode" to "EV$templateId", "attachmentType" to kind))
        evidence(3, "消防验收合格证明.txt", "消防验收合格证明（样本）\n编号: XF-2023-0815".toByteArray(), 1)
        evidence(3, "消防设施照片.png", SAMPLE_PNG, 2)
        // an earlier review, fully submitted once, and the current one (open, B partly scored)
        val old = Review(11, 1, "2023-11-20").also { reviews += it }
        items(-1).forEach { t -> old.scores[t.id] = if (t.levels.isNotEmpty()) t.levels[1].toDouble() else t.totalScore }
        (0..2).forEach { type -> old.status[type] = 1; old.rounds[type] += HashMap(old.scores) }
        val current = Review(12, 1, LocalDate.now().toString()).also { reviews += it }
        items(1).take(3).forEach { current.scores[it.id] = it.totalScore - 1 }
    }

    private fun items(type: Int) = templates.filter { (type == -1 || it.type == type) && it.isHeader != 1 }
    private fun headings(type: Int) = templates.filter { it.type == type && it.isHeader == 1 }
    private fun checkType(type: Int) = type.also { if (it !in 0..2) fail("评分类型不存在: $it") }

    fun hotel(id: Int) = hotels.find { it.id == id } ?: fail("饭店不存在: $id")
    private fun newest(hotelId: Int) = reviews.lastOrNull { it.hotelId == hotel(hotelId).id } ?: fail("暂无星评记录")
    private fun review(hotelId: Int, reviewId: Int) = reviews.find { it.id == reviewId && it.hotelId == hotelId } ?: newest(hotelId)

    /** The first entry is the sheet's title (scoreTemplateType 0 = whole sheet), then its categories. */
    fun categories(type: Int) = listOf(mapOf("scoreTemplateType" to 0, "typeName" to TYPE_TITLES[type])) +
        headings(type).map { mapOf("scoreTemplateType" to it.category, "typeName" to it.content) }

    /** Self-score rounds of a review, newest first. */
    fun times(type: Int, hotelId: Int, reviewId: Int) = review(hotelId, reviewId).rounds[checkType(type)].indices.map { it + 1 }.reversed()

    fun years(type: Int, hotelId: Int) = reviews.filter { it.hotelId == hotel(hotelId).id }.reversed()
        .map { mapOf("date" to it.date, "id" to it.id, "scoreStatus" to it.status[checkType(type)]) }

    /** Items answer the current scores (scoreColumn) and, as selfScore, those of round [times] (0 = none). */
    fun list(type: Int, reviewId: Int, hotelId: Int, typeId: Int, pageNo: Int, pageSize: Int, times: Int): Map<String, Any?> {
        val r = review(hotelId, reviewId)
        val round = r.rounds[type].getOrNull(times - 1)
        val all = templates.filter { it.type == type && (typeId == 0 || it.category == typeId) }
        return page(all, pageNo, pageSize) { t ->
            val score = r.scores[t.id]
            val self = round?.get(t.id)
            fun level(i: Int) = t.levels.getOrNull(i)?.toString() ?: ""
            mapOf("id" to t.id, "type" to t.type, "isHeader" to t.isHeader, "serialNumber" to t.serialNumber,
                "scoreTemplateContent" to t.content, "remarks" to r.remarks[t.id],
                "scoreColumn" to if (type == 0) score?.toInt() ?: -1 else score ?: 0.0,
                "selfScore" to if (type == 0) self?.let { "%.2f".format(java.util.Locale.ROOT, it) } else self,
                "totalScore" to t.totalScore, "maximum" to t.totalScore, "minimum" to 0.0, "isDouble" to 0,
                "isCheck" to if (score != null) 1 else 0, "scoreLevel" to (score?.let { t.levels.indexOf(it.toInt()) + 1 } ?: 0),
                "totalScoreExcellent" to level(0), "totalScoreFine" to level(1), "totalScoreMiddle" to level(2), "totalScoreDifference" to level(3),
                "evidenceVoList" to t.evidence, "scoreChildVoList" to null,
                "checkContentVoList" to mapOf(
                    "recorderVoList" to r.media.filter { it.templateId == t.id && it.audio }.map {
                        mapOf("id" to it.id, "recorderUrl" to it.url, "recorderName" to it.name, "recorderDuration" to it.duration, "recorderDate" to it.date)
                    },
                    "videotapeVoList" to r.media.filter { it.templateId == t.id && !it.audio }.map { mapOf("id" to it.id, "videotapeUrl" to it.url) }))
        }
    }

    /**
     * score/save and addA/B/C: scores go to the hotel's newest review; a negative or missing score clears the item.
     * [submitType] (addA/B/C) also marks that sheet submitted and records a self-score round.
     */
    fun save(body: SaveScoreBody, submitType: Int? = null) {
        val r = newest(body.hotelId ?: fail("缺少hotelId", 400))
        val edits = body.scoreBeanList.orEmpty().map { e ->
            val t = templates.find { it.id == e.templateId && it.isHeader != 1 } ?: fail("评分项不存在: ${e.templateId}")
            if (submitType != null && t.type != submitType) fail("评分项不属于${TYPE_TITLES[submitType]}: ${t.id}")
            val score = e.scoreColumn?.takeIf { it >= 0 }
            val ok = score == null || when (t.type) {
                0 -> score == 0.0 || score == 1.0
                1 -> score <= t.totalScore
                else -> score == 0.0 || score.toInt() in t.levels && score % 1.0 == 0.0
            }
            if (!ok) fail("分值不正确: ${t.serialNumber} ${t.content}")
            Triple(t, score, e.remarks)
        }
        edits.forEach { (t, score, remarks) ->
            if (score == null) r.scores.remove(t.id) else r.scores[t.id] = score
            if (remarks != null) r.remarks[t.id] = remarks
        }
        if (submitType != null) {
            r.status[submitType] = 1
            r.rounds[submitType] += items(submitType).mapNotNull { t -> r.scores[t.id]?.let { t.id to it } }.toMap()
        }
    }

    fun result(hotelId: Int): Map<String, Any?> {
        val hotel = hotel(hotelId)
        val r = newest(hotelId)
        fun got(ts: List<Template>) = ts.sumOf { r.scores[it.id] ?: 0.0 }
        fun full(ts: List<Template>) = ts.sumOf { it.totalScore }
        fun byCategory(type: Int) = headings(type).map { h -> h to items(type).filter { it.category == h.category } }
        val failedA = items(0).count { r.scores[it.id] != 1.0 }
        val b = items(1)
        val c = items(2)
        val cRate = percent(got(c), full(c))
        return mapOf("title" to "${hotel.hotelName} ${r.date}星级评定", "scoreEditStatus" to if (r.status.all { it == 1 }) 0 else 1,
            "scoreResultATitle" to TYPE_TITLES[0], "scoreResultBTitle" to TYPE_TITLES[1], "scoreResultCTitle" to TYPE_TITLES[2],
            "scoreResultAVo" to if (r.status[0] == 0) null
            else mapOf("isStandard" to if (failedA == 0) 1 else 0, "name" to if (failedA == 0) "达标" else "不达标(${failedA}项)"),
            "scoreResultBVo" to if (r.status[1] == 0) null
            else mapOf("isStandard" to if (got(b) >= 0.6 * full(b)) 1 else 0, "totalScore" to fmt(got(b)), "templateTotalScore" to full(b).toInt()),
            "scoreResultCVo" to if (r.status[2] == 0) null
            else mapOf("isStandard" to if (cRate >= 80) 1 else 0, "scoreRate" to "$cRate%", "totalScore" to got(c).toInt(), "templateTotalScore" to full(c).toInt()),
            "scoreResultTableVo" to mapOf("applyStar" to hotel.applyStar,
                "scoreResultDetailBVoList" to if (r.status[1] == 0) null else byCategory(1).map { (h, ts) ->
                    mapOf("itemName" to h.content, "itemSubtotal" to fmt(full(ts)), "realScore" to fmt(got(ts)), "isFlag" to if (got(ts) < 0.6 * full(ts)) 1 else 0)
                },
                "scoreResultDetailCVoList" to if (r.status[2] == 0) null else byCategory(2).map { (h, ts) ->
                    val rate = percent(got(ts), full(ts))
                    mapOf("itemName" to h.content, "itemSubtotal" to full(ts).toInt(), "realScore" to got(ts).toInt(), "scoreRate" to "$rate%", "isFlag" to if (rate < 80) 1 else 0)
                }))
    }

    fun stat(): Map<String, Any?> {
        val today = LocalDate.now().toString()
        val done = reviews.filter { r -> r.status.all { it == 1 } }
        return mapOf("starReviewForMonth" to done.count { it.date.take(7) == today.take(7) }.toString(),
            "starReviewForYear" to done.count { it.date.take(4) == today.take(4) }.toString(),
            "waitStarReview" to hotels.count { h -> newest(h.id).status.any { it == 0 } }.toString(),
            "starReviewHotelVoList" to hotels.map { h ->
                val r = newest(h.id)
                mapOf("id" to h.id, "hotelName" to h.hotelName, "hotelAddress" to h.hotelAddress, "applyStar" to h.applyStar,
                    "registerDate" to h.registerDate, "statisticsDate" to r.date, "shpanheHotelId" to h.shpanheHotelId,
                    "hotelCompanyId" to h.hotelCompanyId, "flowId" to h.flowId, "scoreStatus" to if (r.status.all { it == 1 }) 1 else 0,
                    "scoreStatusA" to r.status[0], "scoreStatusB" to r.status[1], "scoreStatusC" to r.status[2],
                    "scoreEditStatus" to if (r.status.all { it == 1 }) 0 else 1)
            })
    }

    fun searchHotels(name: String, pageNo: Int, pageSize: Int) = page(directory.filter { name in it.hotelName }, pageNo, pageSize) {
        mapOf("shpanheHotelId" to it.shpanheHotelId, "hotelName" to it.hotelName, "hotelAddress" to it.hotelAddress,
            "hotelCity" to it.hotelCity, "applyStar" to it.applyStar.toString())
    }

    /** Adds a hotel from the directory (by shpanheHotelId) with a new, open review; answers the new hotel id. */
    fun addHotel(shpanheHotelId: Int): String {
        if (hotels.any { it.shpanheHotelId == shpanheHotelId }) fail("该饭店已添加")
        val d = directory.find { it.shpanheHotelId == shpanheHotelId } ?: fail("饭店不存在: $shpanheHotelId")
        val h = Hotel(hotels.maxOf { it.id } + 1, d.shpanheHotelId, d.hotelName, d.hotelAddress, d.hotelCity, d.applyStar, d.hotelCompanyId, d.flowId)
        hotels += h
        reviews += Review(++seq, h.id, LocalDate.now().toString())
        return h.id.toString()
    }

    /** Recorder/photo evidence of an item in the hotel's newest review. */
    fun addMedia(audio: Boolean, hotelId: Int, templateId: Int, url: String, name: String, duration: String): Int {
        if (templates.none { it.id == templateId && it.isHeader != 1 }) fail("评分项不存在: $templateId")
        if (url.isBlank()) fail("文件地址不能为空")
        return Media(++seq, templateId, audio, url, name, duration).also { newest(hotelId).media += it }.id
    }

    fun deleteMedia(audio: Boolean, id: Int) {
        val r = reviews.find { r -> r.media.any { it.id == id && it.audio == audio } } ?: fail(if (audio) "录音不存在" else "照片不存在")
        r.media.removeIf { it.id == id }
    }
}
