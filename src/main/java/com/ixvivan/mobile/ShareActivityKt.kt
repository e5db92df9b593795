@file:JvmName("ShareActivityKt")

package com.ixvivan.mobile

// used in string templates to emit literal GraphQL variable names
const val groupId = "\$groupId"
/**
 * Escaped dollar signs stay literal, so each constant is its own name with a leading $.
 */
const val sharedText = "\$sharedText"
