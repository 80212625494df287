/*
 * Personality name paired with a mutable selection flag changed in place.
 */
package com.solravan.ai.data.bean

data class PersonalityWrapper(val name: String,  var isSelected: Boolean)
