/*
 * Holds one training program's details as immutable values.
 */
package com.nornelin.app.screens

data class TrainingProgram(
    val id: Int,
    val programName: String,
    val category: String,
    val instituteName: String,
    val duration: String,
    val qualification: String,
    val description: String
)
