/*
 * Shows the options of the first vote fetched by the activity-shared LoginViewModel and stores the
 * user's pick. initViews registers the option binder, sets up the list, requests the votes, then
 * collects the vote flow and swaps in new options on each OK result. Tapping an option caches the
 * choice, then moves to the next fragment.
 */
package com.solravan.ai.feature.login.fragment

import android.util.Log
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.Option
import com.solravan.ai.databinding.FragmentLearnPurposeBinding
import com.solravan.ai.feature.login.LearnPurposeItemBinder
import com.solravan.ai.feature.login.LoginViewModel
import com.solravan.ai.widget.DecorationFactory
import kotlinx.coroutines.launch

class LearnPurposeFragment : BaseIntroFragment<FragmentLearnPurposeBinding>() {

    private val viewModel: LoginViewModel by activityViewModels()

    val adapter = MultiTypeAdapter()
    override fun initViews() {
        super.initViews()
        adapter.register(Option::class,LearnPurposeItemBinder { questionId , item ->
            CacheManager.setVote(questionId,item.id)
            switchToNextFragment()
        })
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(getSupportContext())
            addItemDecoration(DecorationFactory.get0_6_0_6Space0_0_0_12())
            adapter = this@LearnPurposeFragment.adapter
        }
        viewModel.getVoteList()
        // Collection uses the view's lifecycle, so it stops when this fragment's view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.vote.collect { res ->
                when (res.type) {
                    ResultType.OK -> {
                        // Only the first vote's options are shown; nothing to show without one
                        val list = res.t?.takeIf { it.isNotEmpty() } ?: return@collect
                        Log.d("BaseFragment", "list: ${list.size} ${list[0].optionList.size}")
                        // The whole item list is replaced, so every row is redrawn rather than
                        // updated one by one.
                        adapter.items = list[0].optionList
                        adapter.notifyDataSetChanged()
                    }
                    else -> {

                    }
                }
            }
        }
    }

}
