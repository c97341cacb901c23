/*
 * Exposes the match list and match details as LiveData, loading each through a lazily built
 * PublicRepository on the IO dispatcher. Network status is read from, and reset on, the
 * repository's own LiveData. Fetches deliver results with postValue, while the clear methods set
 * values directly, so they must run on the main thread.
 */
package co.torvotro.tv.PublicView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.torvotro.tv.Model.DataModels.MatchDetails
import co.torvotro.tv.Model.DataModels.Matches
import co.torvotro.tv.Model.Networking.NetworkStatus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PublicViewModel : ViewModel() {

    // initialize repository
    private val publicRepository: PublicRepository by lazy {
        PublicRepository(
            PublicNetworkFactory.initializeApiRequests()
        )
    }

    // get network status
    val networkStatus: LiveData<NetworkStatus> get() = publicRepository._networkStatus
    /**
     * clear network status
     */
    fun clearNetworkStatus() {
        publicRepository._networkStatus.value = null
    }

    // _matches
    private val _matches = MutableLiveData<Matches>()
    val matches: LiveData<Matches> get() = _matches
    // get top matches
    private fun fetchTopMatches(page: Int, direction: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed because this runs on an IO thread, where setValue would throw.
            _matches.postValue(publicRepository.getTopMatches(page, direction))
        }
    }
    fun getTopMatches(page: Int = 0, direction: String = "") {
        fetchTopMatches(page, direction)
    }
    fun clearTopMatches() {
        _matches.value = null
    }

    // _matchDetails
    protected val _matchDetails = MutableLiveData<MatchDetails>()
    val matchDetails: LiveData<MatchDetails> get() = _matchDetails
    // get match details
    private fun fetchMatchDetails(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            _matchDetails.postValue(publicRepository.getMatchDetails(id))
        }
    }
    fun getMatchDetails(id: Int?) {
        // Loaded details are never refetched, so showing another id needs clearMatchDetails first;
        // a null id does nothing.
        if (_matchDetails.value == null && id != null) {
            fetchMatchDetails(id)
        }
    }
    fun clearMatchDetails() {
        _matchDetails.value = null
    }
}
