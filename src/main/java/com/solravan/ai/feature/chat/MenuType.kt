/*
 * Lists the assistant menu entries, each pairing a label string resource with an icon drawable
 * that MenuBinder shows per row.
 */
package com.solravan.ai.feature.chat

import com.solravan.ai.R

enum class MenuType(val nameResId: Int, val iconResId: Int) {
    HINTS(R.string.hints, R.drawable.icon_assistant_hints),
    TRANSLATE(R.string.translate, R.drawable.icon_assistant_translate),
    TOPIC(R.string.topic, R.drawable.icon_assistant_topic),
    EXAMPLES(R.string.example, R.drawable.icon_assistant_examples),
    SAVED(R.string.saved, R.drawable.icon_assistant_saved)
}
