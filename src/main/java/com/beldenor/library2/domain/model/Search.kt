/*
 * Describes a paged text query; the one-argument constructor asks for page 1 with 10 elements.
 */
package com.beldenor.library2.domain.model

data class Search(
        val text: String,
        val numPag: Int,
        val numElements: Int
) {
    constructor(text: String): this(text, 1, 10)
}
