/*
 * Gathers the key strings under which values are saved with the putMMKV extensions and read back
 * through MMKVUtil; loginOut writes false under the login key.
 */
package com.cytetor.lib.localdata

object MMKVConstant {
    val login = "login"
    val dbinit = "dbinit"
    val charIndex = "charIndex"
    val charDone = "charDone"
    val token = "token"
    val yinsi = "yinsi"
    val userId = "userId"
    val mathindex = "mathindex"
    val storyVoice = "storyVoice"
    val mathVoice = "mathVoice"
    val charGrade = "charGrade"
    val mathGrade = "mathGrade"
    val mainVoice = "mainVoice"
    val babyname = "babyname"

    /**
     * 登出时把登录状态置为 false
     */
    fun loginOut(){
        false.putMMKV(login)
    }
}
