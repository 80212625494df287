/*
 * Shows four fixed English levels and lets the user pick one during the preference flow. initViews
 * attaches the lazily built adapter to a vertical list and then fills it from assembleLocalData. A
 * tap caches the chosen level through CacheManager, starts the login or home screen depending on
 * mFrom in the activity-shared PreferencesViewModel, and calls finish().
 */
package com.solravan.ai.feature.preferences.fragment

import android.graphics.Rect
import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.ui.BaseFragment
import com.common.foundation.utils.expand.dp2px
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.EnglishLevel
import com.solravan.ai.databinding.FragmentEnglishLevelSelectBinding
import com.solravan.ai.feature.preferences.PreferencesActivity
import com.solravan.ai.feature.preferences.PreferencesViewModel
import com.solravan.ai.feature.preferences.adapter.EnglishLevelAdapter
import com.solravan.ai.feature.router.Launch

class EnglishLevelFragment : BaseFragment<FragmentEnglishLevelSelectBinding>() {
    /**
     * Scoped to the activity, so it reads the same mFrom that NativeLanguageFragment branches on
     * before switching here.
     */
    private val mViewModel: PreferencesViewModel by activityViewModels()

    /**
     * Built on first access, which is the adapter assignment in initViews, with an empty list that
     * refreshData replaces.
     */
    private val mAdapter: EnglishLevelAdapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        EnglishLevelAdapter(supportContext, arrayListOf()) { level ->
            Log.d(TAG, "onItemClick: $level ${mViewModel.mFrom}")
            // Cached before branching, so the level is stored whichever mFrom value is set.
            CacheManager.cacheEnglishLevel(level)
            // Where the preference flow was opened from decides the next screen
            when (mViewModel.mFrom) {
                PreferencesActivity.FROM_INIT_SET -> {
                    Launch.skipLoginActivity(supportContext)
                }

                PreferencesActivity.FROM_INIT_SET_AFTER_LOGIN -> {
                    // Uses the nullable context, so the home launch is skipped if the fragment is
                    // already detached, unlike the login branch.
                    context?.let { Launch.skipHomeActivity(it) }
                }
            }
            // Runs for every mFrom value, so a value other than the two setup ones caches the
            // level and closes without launching anything.
            finish()
        }
    }

    override fun initViews() {
        super.initViews()
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(supportContext)
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                // Only a 15dp bottom gap is added, including below the last item.
                outRect.set(0, 0, 0, dp2px(supportContext, 15f))
            }
        })
        // Replaces the empty list given at adapter construction with the four levels, ids 0 to 3.
        mAdapter.refreshData(assembleLocalData())
    }

    /**
     * Fixed local list; the embedded \n puts each description's line break at a set point.
     */
    private fun assembleLocalData(): ArrayList<EnglishLevel> {
        return arrayListOf(
            EnglishLevel(0,
                R.drawable.svg_english_level_0,
                "Level 0",
                "I know a few words"),
            EnglishLevel(1,
                R.drawable.svg_english_level_1,
                "Level 1",
                "I can speak simple\nconversations"),
            EnglishLevel(2,
                R.drawable.svg_english_level_2,
                "Level 2",
                "I understand common\nexpressions"),
            EnglishLevel(3,
                R.drawable.svg_english_level_3,
                "Level 3",
                "I can speak with native\nspeaker without straining"),
        )
    }

    override fun getStatusBarColorResId(): Int {
        return R.color.default_background
    }

    companion object {
        const val TAG = "EnglishLevelFragment"
    }
}
