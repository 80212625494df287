/*
 * Keeps the topic id and the user id, and clears the chat log for that user, the selected role and
 * the topic by calling the repository inside dbLaunch.
 */
package com.solravan.ai.feature.chat.setting

import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.dbLaunch
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.Roles
import com.solravan.ai.data.db.LocalChatRepository
import com.solravan.ai.feature.account.uid
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ChatSettingViewModel @Inject constructor(
    private val localChatRepository: LocalChatRepository
) : BaseViewModel() {

    var mTopicId: Int = 0
    var selectedRoles: Roles? = null
        get() {
            return CacheManager.getSelectedRoles()
        }
    var mUid: String = uid.toString()

    /**
     * 根据topicId清空聊天记录数据
     */
    fun clearChatLogByTopicId() {
        dbLaunch {
            // With no selected role, the expression passes the string "null" as the role id.
            localChatRepository.clearChatLogByTopicId(mUid, selectedRoles?.id.toString(), mTopicId)
        }
    }
}
