package com.solravan.ai.feature.audio

/**
 * Outcome passed to onRecordResult; GENERIC_ERROR covers a missing folder or output file.
 */
enum class RecordResult {
    OK, GENERIC_ERROR, CANCEL, ERROR_TOO_SHORT
}
