/*
 * Holds the fixed character lessons as six lists of twelve characters, gathered in charList by
 * grade index, with label and colour lists kept at matching indices.
 */
package com.soldavex.babychar.other

/**
 * The characters of grades 0 to 5, simplest first, with each grade's label and colour.
 */
object CharStore {

    val charList1 = arrayListOf<CharSequence>(
        "一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "人", "大"
    )

    val charList2 = arrayListOf<CharSequence>(
        "口", "目", "耳", "手", "足", "日", "月", "水", "火", "山", "石", "田"
    )

    val charList3 = arrayListOf<CharSequence>(
        "上", "下", "左", "右", "中", "小", "多", "少", "天", "地", "土", "木"
    )

    val charList4 = arrayListOf<CharSequence>(
        "爸", "妈", "我", "你", "他", "家", "门", "车", "米", "衣", "走", "来"
    )

    val charList5 = arrayListOf<CharSequence>(
        "花", "草", "树", "鸟", "鱼", "虫", "牛", "羊", "马", "猫", "狗", "鸡"
    )

    val charList6 = arrayListOf<CharSequence>(
        "风", "雨", "云", "雪", "春", "夏", "秋", "冬", "红", "绿", "白", "黄"
    )

    /**
     * Index 0 holds grade 0.
     */
    val charList = arrayListOf(charList1, charList2, charList3, charList4, charList5, charList6)

    /**
     * Each label joins its list's first and last characters, so changing either end of a list
     * means changing its label too.
     */
    val gradeNames = arrayListOf("一 ~ 大", "口 ~ 田", "上 ~ 木", "爸 ~ 来", "花 ~ 鸡", "风 ~ 黄")

    val gradeColors =
        arrayListOf("#FF0574EC", "#FF3C92F0", "#FFF23C54", "#FFF36775", "#FFED8A0F", "#FFFFB902")

    /**
     * There is no bounds check: a grade outside 0 to 5 throws IndexOutOfBoundsException.
     */
    fun getChar(grade: Int): ArrayList<CharSequence> = charList[grade]
}
