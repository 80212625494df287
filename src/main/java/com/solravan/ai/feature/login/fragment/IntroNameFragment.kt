/*
 * Shows the chosen role's avatar and collects a nickname. The action button is enabled only while
 * the field holds text. Pressing it stores the trimmed nickname in CacheManager and advances to
 * the next intro fragment.
 */
package com.solravan.ai.feature.login.fragment

import android.text.Editable
import android.text.TextWatcher
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.databinding.FragmentIntroNameBinding

class IntroNameFragment : BaseIntroFragment<FragmentIntroNameBinding>() {
    val adapter = MultiTypeAdapter()
    override fun initViews() {
        super.initViews()
        CacheManager.selectedRoles?.let {
            Glide.with(binding.avatar).load(it.headUrl).apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.avatar)
        }
        binding.nicknameTv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

                // Re-evaluated after every edit, so clearing the field disables the button again.
                binding.action.isEnabled = !s.isNullOrEmpty()
            }

        })
        // The watcher fires only on later edits, so the starting state is set here, which covers
        // text already present when the view is built.
        binding.action.isEnabled = !binding.nicknameTv.text.isNullOrEmpty()
        binding.action.setOnClickListener {
            // If the field's text is null, the click neither saves a nickname nor advances.
            binding.nicknameTv.text?.also {
                CacheManager.setNickName(it.toString().trim())
                switchToNextFragment()
            }
        }
    }

}
