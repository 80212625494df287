/*
 * Lets the user pick a voice role on a swipeable banner, then saves the choice and sends it to the
 * server before finishing. initViews requests all roles and sets up the banner. observeLiveData
 * fills the banner when the list arrives, restores the cached role's style and personality (other
 * roles default to their first entries) and scrolls to that role. Page changes, the Continue
 * button and list loading all update mSelectedRoles and send MSG_NOTIFY to SelfHandler.
 * onPreFinish uploads the selection, and AudioPlayManager is released when the fragment is hidden
 * or destroyed.
 */
package com.solravan.ai.feature.login.fragment

import android.os.Message
import android.util.Log
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.common.foundation.livedata.observerNonSticky
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.Roles
import com.solravan.ai.databinding.FragmentTutorBinding
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.login.LoginViewModel
import com.solravan.ai.feature.role.RoleBannerAdapter
import com.solravan.ai.feature.role.SelfHandler
import com.youth.banner.listener.OnPageChangeListener
import kotlinx.coroutines.launch

class TutorFragment : BaseIntroFragment<FragmentTutorBinding>() {
    companion object {
        const val TAG = "TutorFragment"
    }

    private val viewModel: LoginViewModel by activityViewModels()
    /**
     * Shared by the page listener, the adapter callbacks, list loading, Continue and onPreFinish.
     * It stays null until the list loads or a page is selected.
     */
    private var mSelectedRoles: Roles? = null
    /**
     * Built on first access. If the fragment has no context then, it is null: the banner gets no
     * adapter and onPageSelected does nothing. The two callbacks write a style or personality into
     * whichever role mSelectedRoles holds at that moment.
     */
    private val roleBannerAdapter: RoleBannerAdapter? by lazy {
        if (context != null) RoleBannerAdapter(arrayListOf<Roles>(), requireContext(), {
            mSelectedRoles?.style = it
        }, {
            mSelectedRoles?.selectedPersonality = it
        }) else null
    }
    private val handler = SelfHandler()
    override fun initViews() {
        super.initViews()
        // Results come back through allRolesLiveData and are handled in observeLiveData, not here.
        viewModel.getAllVoiceRoles()
        binding.banner.isAutoLoop(false)
            .addBannerLifecycleObserver(this)
            .setIndicator(binding.indicator, false)
            .setBannerGalleryEffect(10, 20)
            .setStartPosition(0)
            .setAdapter(roleBannerAdapter)
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                    Log.d(TAG, "onPageScrolled position >> $position")
                }

                override fun onPageSelected(position: Int) {
                    roleBannerAdapter?.let { adapter ->
                        mSelectedRoles = adapter.getRoleByPos(position)
                        Log.d(TAG, "onPageSelected position >> $position,mSelectedRoles:${mSelectedRoles}")

                        // Passes the selected position in arg1 and the banner as obj under what =
                        // MSG_NOTIFY.
                        Message.obtain(handler, SelfHandler.MSG_NOTIFY, position, 0, binding.banner).sendToTarget()
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                    Log.d(TAG, "onPageScrollStateChanged state >> $state")
                }
            })
        binding.btnContinue.setOnClickListener {
            // Continue does nothing until the role list has loaded or a page has been selected.
            if (null == mSelectedRoles) {
                return@setOnClickListener
            }
            Log.d(TAG, "assembleSelectedRoles0")
            mSelectedRoles?.let {
                Log.d(TAG, "assembleSelectedRoles: $it")
                // Caching lets observeLiveData restore this choice through getSelectedRoles the
                // next time the list loads.
                CacheManager.cacheSelectedRoles(it)
                switchToNextFragment()
            }
        }

    }

    override fun onPreFinish() {
        // 请求更新用户信息
        mSelectedRoles?.also {
            // Sends the style key, personality and role id. With no selection no request is sent,
            // but the collector below still starts.
            viewModel.updateUserInfo(
                voiceStyle = it.style?.key,
                personality = it.selectedPersonality,
                voiceRoleId = it.id
            )
        }
        // Runs while this fragment's view lives. Only an OK result with a non-null payload finishes.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.updateUserInfo.collect {
                when (it.type) {
                    ResultType.OK -> it.t?.let { finish() }
                    else -> {}
                }
            }
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        observerNonSticky(viewModel.allRolesLiveData, this) {

            val roleList = it.data
            Log.d(TAG, "styleList0: ${it.isSuccess} ${roleList?.size ?: "null"}")
            Log.d(TAG, "styleList01: $roleList")
            // A failed or empty response leaves the banner and the selection unchanged.
            if (it.isSuccess && (roleList?.size ?: 0) > 0) {
                mSelectedRoles = CacheManager.getSelectedRoles()
                val realList = ArrayList<Roles>()
                roleList?.forEach { it ->
                    it.styleList?.also { stylelist ->
                        Log.d(TAG, "styleList: ${mSelectedRoles?.style}")
                        // Matching uses Roles.equals, so the cached role is found among freshly
                        // loaded objects. If no style equals the cached one, it.style keeps its
                        // loaded value.
                        if (it == mSelectedRoles) {
                            for (style in stylelist) {
                                Log.d(TAG, "styleList2: $style ${mSelectedRoles?.style}")
                                if (style == mSelectedRoles?.style) {
                                    Log.d(TAG, "styleList3: $style")
                                    style.isSelected = true
                                    it.style = style
                                }
                            }
                            // These values are written back to the cached object. It is later
                            // replaced by the list element at the found index.
                            mSelectedRoles?.style = it.style
                            mSelectedRoles?.styleList = stylelist
                        } else {
                            // Every role except the cached one starts on its first style, so
                            // styleList must not be empty here.
                            stylelist[0].isSelected = true
                            it.style = stylelist[0]
                        }
                    }
                    it.personality?.also { personalityList ->
                        if (it == mSelectedRoles) {
                            mSelectedRoles?.personality = it.personality
                            // Carries the cached personality choice onto the freshly loaded role.
                            it.selectedPersonality = mSelectedRoles?.selectedPersonality
                        } else {
                            it.selectedPersonality = personalityList[0]
                        }
                    }
                    realList.add(it)
                }
                Log.d(TAG, "allRolesLiveData>${realList}")
                if (null == mSelectedRoles) {
                    // With no cached role the first one is chosen. For example, with three roles
                    // and no cache, indexOf below is 0.
                    mSelectedRoles = realList[0]
                }
                // This is -1 when the cached role is not in the new list. In that case the start
                // position is left alone and the selection falls to realList[0].
                val indexOf = realList.indexOf(mSelectedRoles)
                if (indexOf >= 0) {
                    // Set before setDatas so the banner opens on this page.
                    binding.banner.setStartPosition(indexOf)
                }
                binding.banner.setDatas(realList)
                Log.d(
                    TAG,
                    "mSelectedRoles: $mSelectedRoles $indexOf ${Thread.currentThread().id}"
                )
                if (indexOf >= 0) {
                    // Copies the restored style onto the list element before it becomes
                    // mSelectedRoles, so the choice survives the swap.
                    realList[indexOf].style = mSelectedRoles?.style
                    binding.banner.setCurrentItem(indexOf, false)
                    mSelectedRoles = realList[indexOf]
                    val message = Message.obtain(handler, SelfHandler.MSG_NOTIFY, indexOf, 0, binding.banner)
                    // The same notify message as onPageSelected sends, but delivered 500 ms later
                    // rather than at once.
                    handler.sendMessageDelayed(message, 500)
                } else {
                    mSelectedRoles = realList[0]
                }

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the shared audio player when the fragment is destroyed.
        AudioPlayManager.release()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            // Releases audio whenever the fragment is hidden. Showing it again restarts nothing
            // here.
            AudioPlayManager.release()
        }
    }
}
