/*
 * Shows the native languages to choose from in the intro flow, grouped under section titles. Data
 * comes from the activity-scoped LoginViewModel. Tapping a language caches it, keeps it in this
 * fragment and moves to the next fragment. In onPreFinish the kept language's name is sent through
 * updateUserInfo, and finish() runs once that result is OK with a non-null payload.
 */
package com.solravan.ai.feature.login.fragment

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.NativeLanguage2
import com.solravan.ai.databinding.FragmentNativeLanguageBinding
import com.solravan.ai.feature.login.LoginViewModel
import com.solravan.ai.feature.login.NativeLanguageItemBinder
import com.solravan.ai.feature.login.TitleItemBinder
import com.solravan.ai.widget.DecorationFactory
import kotlinx.coroutines.launch

class NativeLanguage2Fragment : BaseIntroFragment<FragmentNativeLanguageBinding>() {

    private val viewModel: LoginViewModel by activityViewModels()
    /**
     * Null until the user taps a row. Its name, or null if nothing was picked, is what onPreFinish
     * sends to updateUserInfo.
     */
    private var nativeLanguage2: NativeLanguage2? = null

    val adapter = MultiTypeAdapter()
    override fun initViews() {
        super.initViews()
        // The language is cached and stored in the field before switchToNextFragment runs, so
        // later steps see the choice.
        adapter.register(NativeLanguage2::class.java, NativeLanguageItemBinder {
            CacheManager.cacheNativeLanguage2(it)
            nativeLanguage2 = it
            switchToNextFragment()
        })
        adapter.register(String::class.java, TitleItemBinder())
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(
                supportContext,
                LinearLayoutManager.VERTICAL,
                false
            )
            addItemDecoration(DecorationFactory.get0_6_0_6Space0_0_0_12())
            adapter = this@NativeLanguage2Fragment.adapter
        }

        // This only starts the request. The list reaches the fragment through the nativeLang flow
        // collected below.
        viewModel.getNativeLanguageList()
        // Collection is bound to the view's lifecycle, so it stops when the view is destroyed.
        // Results that are not OK are ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.nativeLang.collect {
                when (it.type) {
                    ResultType.OK -> {
                        it.t?.run {
                            val result = mutableListOf<Any>()
                            val hot = mutableListOf<NativeLanguage2>()
                            val more = mutableListOf<NativeLanguage2>()
                            // nativeLearn: 3 = popular language, 1 = other language
                            forEach {
                                // Entries with any other nativeLearn value are dropped. For
                                // example, values 3, 1 and 2 give one popular entry and one other
                                // entry, and the third is dropped.
                                when (it.nativeLearn) {
                                    1 -> more.add(it)
                                    3 -> hot.add(it)
                                }
                            }
                            // If the fragment has no context, result stays empty and the list is
                            // cleared.
                            context?.run {
                                if (hot.isNotEmpty()) {
                                    result.add(resources.getString(R.string.popular_languages))
                                    result.addAll(hot)
                                }
                                if (more.isNotEmpty()) {
                                    result.add(resources.getString(R.string.popular_languages))
                                    result.addAll(more)
                                }
                            }

                            // The whole list is replaced. Two popular and one other language give
                            // five rows: title, two languages, title, one language.
                            adapter.items = result
                            adapter.notifyDataSetChanged()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onPreFinish() {
        viewModel.updateUserInfo(nativeLanguage2?.name)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.updateUserInfo.collect {
                when (it.type) {
                    ResultType.OK -> {
                        // An OK result with a null payload does not finish.
                        it.t?.run {
                            finish()
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
