/*
 * Holds one scene entry, with sending on by default unless isSend is passed as false.
 */
package com.solravan.ai.data.bean

data class SceneItem(
    //id
    var id: Int,
    //配图地址
    var icon: String,
    //场景标题
    var title: String,
    //场景标题
    var nativeTitle: String,
    //场景类型
    var sceneType: String,
    //是否需要开启发送：true：开启发送，false：不开启发送
    // 默认开启
    var isSend: Boolean = true,
){
    /**
     * Removes every \n and \r from the title, so "Hi\r\nthere" becomes "Hithere".
     */
    fun getFormatTitle(): String {
        return title.replace("\n", "").replace("\r", "")
    }
}
