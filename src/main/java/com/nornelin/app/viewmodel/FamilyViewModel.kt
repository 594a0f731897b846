/*
 * Keeps the family-member list as Compose state, starting empty, and fills it from
 * FamilyRepository on the view model's coroutine scope.
 */
package com.nornelin.app.viewmodel

import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nornelin.app.models.FamilyMemberItem
import com.nornelin.app.repository.FamilyRepository
import kotlinx.coroutines.launch

class FamilyViewModel : ViewModel() {

    private val repository = FamilyRepository()

    private val _members =
        mutableStateOf<List<FamilyMemberItem>>(emptyList())

    val members: State<List<FamilyMemberItem>> = _members

    fun loadMembers(userId: Int) {

        viewModelScope.launch {

            try {

                val response =
                    repository.getFamilyMembers(userId)

                _members.value = response.members

            } catch (e: Exception) {

                // On any exception the previous list stays unchanged and only a log entry is
                // written.
                Log.e("FAMILY_API", e.message ?: "")
            }
        }
    }
}
