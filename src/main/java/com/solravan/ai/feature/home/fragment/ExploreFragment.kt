/*
 * Shows a vertical list of Explore items from HomeViewModel. loadData starts the fetch, then
 * collects explorationList; an OK result with a non-null list replaces the adapter items and
 * redraws everything, and other results are ignored. Both properties are lazy: first reading
 * multiTypeAdapter registers ExploreBinder and, through recyclerView, applies the decoration and
 * layout manager and attaches the adapter.
 */
package com.solravan.ai.feature.home.fragment

import android.util.Log
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.ui.BaseFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.ResultType
import com.solravan.ai.databinding.FragmentExploreBinding
import com.solravan.ai.feature.home.Explore
import com.solravan.ai.feature.home.ExploreBinder
import com.solravan.ai.feature.home.ExploreDetailActivity
import com.solravan.ai.feature.home.HomeViewModel
import com.solravan.ai.widget.DecorationFactory
import kotlinx.coroutines.launch

class ExploreFragment : BaseFragment<FragmentExploreBinding>() {

    /**
     * activityViewModels shares one HomeViewModel with the host activity and its other fragments.
     */
    protected val viewModel: HomeViewModel by activityViewModels()

    val recyclerView: RecyclerView by lazy {
        binding.recyclerView.apply {
            this.addItemDecoration(DecorationFactory.get0_8_0_8Space22_27_22_27())
            layoutManager =
                LinearLayoutManager(this@ExploreFragment.context, LinearLayoutManager.VERTICAL, false)
        }
    }

    val multiTypeAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(
                Explore::class.java,
                ExploreBinder {
                    // Opens the detail screen only while the fragment still has a context.
                    context?.let { ctx -> ExploreDetailActivity.start(ctx,it) }
                }
            )
            // The adapter is attached only when multiTypeAdapter is first read, in the OK branch
            // below.
            recyclerView.adapter = this
        }
    }


    override fun loadData() {
        super.loadData()
        viewModel.getExplorationList()
        lifecycleScope.launch {
            // collect keeps this coroutine running until lifecycleScope is cancelled, so each
            // loadData call starts a separate collector.
            viewModel.explorationList.collect {
                when (it.type) {
                    ResultType.OK -> {
                        it.t?.let { list ->
                            Log.d("BaseFragment", "loadData: ${list.size}")
                            multiTypeAdapter.items = list
                            multiTypeAdapter.notifyDataSetChanged()
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
