/*
 * Voice role profile whose identity is the id alone, so mutable personality and style fields never
 * affect equality.
 */
package com.solravan.ai.data.bean

import androidx.annotation.Keep

@Keep
data class Roles(val id: Int, val username: String, val headUrl: String, val voice: String,
                 val voiceName: String, val nationality: String, var personality: List<String>,
                 var styleList: ArrayList<VoiceStyle>, var style: VoiceStyle? = null ,
                 var selectedPersonality: String?
) {
    companion object {
        const val TAG = "Roles"
        /**
         * Copies the role fields from login info, starts personality and styleList empty, and sets
         * style and selectedPersonality from the saved choices.
         */
        fun from(info: LoginGeneralInfo): Roles = Roles(info.voiceRoleInfo.id, info.voiceRoleInfo.username,
            info.voiceRoleInfo.headUrl, info.voiceRoleInfo.voice,
            info.voiceRoleInfo.voiceName, info.voiceRoleInfo.nationality, emptyList(), arrayListOf(),
            style = VoiceStyle(true, key =  info.voiceStyle),
            selectedPersonality = info.personality
        )
    }

    /**
     * Roles with the same id match in sets and lists even when other fields differ.
     */
    override fun equals(other: Any?): Boolean = other is Roles && id == other.id

    override fun hashCode(): Int = id.hashCode()
}
