/*
 * Keeps one observable load result for each WordType and fills it from the repository when asked.
 * Init creates a flow for every enum value, starting in ResultType.Init with no data, and stores
 * the same instance in both maps. getCollectionList later writes the fetched list into the
 * internal flow for one type.
 */
package com.solravan.ai.feature.home.topic

import androidx.collection.ArrayMap
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.launch
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.Letters
import com.solravan.ai.data.bean.WordType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class SavedDetailViewModel @Inject constructor(
    val repository: LikeRepository
) : BaseViewModel() {
    private val collectionMapInternal: MutableMap<WordType, MutableStateFlow<Result2<List<Letters>>>> =
        ArrayMap()
    /**
     * Holds the same flow objects as collectionMapInternal, typed as read-only StateFlow, so
     * observers see values written through the internal map.
     */
    val collectionMap: MutableMap<WordType, StateFlow<Result2<List<Letters>>>> =
        ArrayMap()

    init {
        WordType.values().forEach {
            MutableStateFlow(Result2<List<Letters>>(ResultType.Init, null)).let { flow ->
                collectionMapInternal[it] = flow
                collectionMap[it] = flow
            }
        }
    }

    fun getCollectionList(wordType: WordType) {
        launch({
            showLoading()
            // The safe call skips the write if the key is absent; init already adds an entry for
            // every WordType.
            collectionMapInternal[wordType]?.value =
                Result2.baseResponse2Result2(repository.getCollectionList(LikeListReq(wordType)))
        }) {
            hideLoading()
        }
    }
}
