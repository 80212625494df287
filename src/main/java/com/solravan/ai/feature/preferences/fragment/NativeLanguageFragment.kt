/*
 * Lets the user pick a native language from four fixed entries in a two-column grid. initViews
 * attaches the lazily built adapter and then fills it. A tap caches the language and, based on
 * mFrom in the activity-shared PreferencesViewModel, either calls finish() or switches to
 * EnglishLevelFragment. That fragment uses the same view model to pick the next screen.
 */
package com.solravan.ai.feature.preferences.fragment

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.ui.BaseFragment
import com.common.foundation.utils.expand.dp2px
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.NativeLanguage
import com.solravan.ai.databinding.FragmentNativeLanguageSelectBinding
import com.solravan.ai.feature.preferences.PreferencesActivity
import com.solravan.ai.feature.preferences.PreferencesViewModel
import com.solravan.ai.feature.preferences.adapter.NativeLanguageAdapter

class NativeLanguageFragment : BaseFragment<FragmentNativeLanguageSelectBinding>() {

    /**
     * Activity-scoped, so mFrom set for PreferencesActivity is visible here and in
     * EnglishLevelFragment.
     */
    val viewModel: PreferencesViewModel by activityViewModels()

    /**
     * Created on first access in initViews with an empty list, later replaced by refreshData.
     */
    private val mAdapter: NativeLanguageAdapter by lazy {
        NativeLanguageAdapter(supportContext, arrayListOf()) { language ->
            CacheManager.cacheNativeLanguage(language)
            // Where the preference flow was opened from decides the next screen
            when (viewModel.mFrom) {
                // Opened from home, only the native language is picked, so the flow closes here. From
                // either initial setup it continues to the level step. Any other value caches the
                // language and stays on this screen.
                PreferencesActivity.FROM_HOME -> {
                    finish()
                }
                PreferencesActivity.FROM_INIT_SET, PreferencesActivity.FROM_INIT_SET_AFTER_LOGIN -> {
                    // Fragment.instantiate builds the class by name with no arguments. The cast
                    // holds because the name comes from EnglishLevelFragment itself.
                    switchFragment(
                        Fragment.instantiate(supportContext, EnglishLevelFragment::class.java.name, null)
                            as EnglishLevelFragment
                    )
                }
            }
        }
    }

    override fun initViews() {
        super.initViews()
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        // Span count 2, so the four languages form two rows of two.
        binding.recyclerView.layoutManager = GridLayoutManager(supportContext, 2)
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                // Only a bottom offset is set, so the grid's columns get no added gap between
                // them.
                outRect.set(0, 0, 0, dp2px(supportContext, 15f))
            }
        })
        mAdapter.refreshData(assembleLocalData())
    }

    /**
     * Ids start at 1 here, while the English level ids start at 0.
     */
    private fun assembleLocalData(): ArrayList<NativeLanguage> {
        return arrayListOf(
            NativeLanguage(1, R.drawable.svg_language_chinese, "Chinese"),
            NativeLanguage(2, R.drawable.svg_language_korea, "Korean"),
            NativeLanguage(3, R.drawable.svg_language_japan, "Japanese"),
            NativeLanguage(4, R.drawable.svg_language_spanish, "Spanish"),
        )
    }

    /**
     * Same color as EnglishLevelFragment, so switching fragments keeps the status bar unchanged.
     */
    override fun getStatusBarColorResId(): Int {
        return R.color.default_background
    }
}
