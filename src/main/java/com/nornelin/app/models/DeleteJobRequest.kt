package com.nornelin.app.models

// ---- Delete Job ----
data class DeleteJobRequest(
    val id: Int
)
