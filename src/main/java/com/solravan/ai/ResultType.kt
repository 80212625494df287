/*
 * Names the outcome states that Result2 carries in its type field.
 */
package com.solravan.ai

enum class ResultType {
    Init, IOException, Exception, GenericException, OK, ERROR, LOADING
}
