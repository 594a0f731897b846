/*
 * Holds the same two values as District, with property names spelled exactly as snake_case keys.
 */
package com.nornelin.app.models

data class DistrictItem(
    val id: Int,
    val district_name: String
)
