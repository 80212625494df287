/*
 * Shows saved items in a pager with one page per WordType, Word then Line, and opens on the page
 * for the type given to start. start stores the type's int value in the intent, and initViews maps
 * it back through WordType.obtain, reading 0 if the extra is absent. A single LikeListBinder
 * renders both pages.
 */
package com.solravan.ai.feature

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.activity.viewModels
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.R
import com.solravan.ai.data.bean.WordType
import com.solravan.ai.databinding.ActivitySavedBinding
import com.solravan.ai.feature.home.topic.LikeViewModel
import com.solravan.ai.feature.home.topic.SavedDetailViewModel
import com.solravan.ai.widget.TabPagerViewPagerObserver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SavedActivity : Hilt_SavedActivity<ActivitySavedBinding>() {

    companion object {
        fun start(context: Context, wordType: WordType) {
            Log.d("BaseActivity", "saved start: ${SavedActivity::class.java} $javaClass")
            context.startActivity(Intent(context, SavedActivity::class.java).apply {
                putExtra(EXTRA_WORD_TYPE, wordType.value)
            })
        }

        const val EXTRA_WORD_TYPE = "word_type"
    }

    val viewModel: SavedDetailViewModel by viewModels()
    val likeViewModel: LikeViewModel by viewModels()

    override fun initViews() {
        binding.ivBack.setOnClickListener { finish() }
        binding.indicator.setIndicatorColorResource(R.color._4989ff)
        val adapter = MultiTypeAdapter()
        binding.bodyViewpager.adapter = adapter
        val items = listOf(
            WordTypeWrapper(WordType.Word),
            WordTypeWrapper(WordType.Line)
        )
        // One binder serves both wrappers, so the Word and Line pages share these same two
        // activity-scoped view model instances.
        adapter.register(WordTypeWrapper::class.java, LikeListBinder(viewModel, likeViewModel))
        adapter.items = items
        binding.indicator.setViewPager(binding.bodyViewpager, object : TabPagerViewPagerObserver {}, 0)

        // Open the page for the requested word type
        val type = WordType.obtain(intent.getIntExtra(EXTRA_WORD_TYPE, 0))
        // Selects the first page whose type matches. For Line that is index 1, and with no match
        // the pager stays on page 0.
        for ((index, item) in items.withIndex()) {
            if (item.wordType == type) {
                binding.bodyViewpager.currentItem = index
                break
            }
        }
    }
}
