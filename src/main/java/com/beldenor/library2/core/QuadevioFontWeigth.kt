package com.beldenor.library2.core

/**
 * Each value maps to exactly one font resource in QuadevioBuild.getQuadevioTypeface.
 */
enum class QuadevioFontWeigth {
    REGULAR, MEDIUM, BOLD, SEMIBOLD, ITALIC, LIGHT, THIN, LIGHTITALIC, SEMIBOLDITALIC
}
