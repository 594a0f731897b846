package com.nornelin.app.models

// ✅ State Item - Proper structure
data class StateItem(
    val id: Int,
    val state_name: String
)
