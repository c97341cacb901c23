/*
 * Loads screen data for the app's views and exposes it through LiveData fields inherited from
 * BaseViewModel. Most public get methods first check the cached value and call a private fetch
 * method only when it is null or empty. The fetch method then queries the repository inside
 * viewModelScope on Dispatchers.IO and publishes the result with postValue. The clear methods
 * reset a field so the next get call loads again.
 */
package co.torvotro.tv.ViewModel

import androidx.lifecycle.viewModelScope

import co.torvotro.tv.Model.DataModels.Channel

import com.orhanobut.hawk.Hawk

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainViewModel : BaseViewModel() {

    /**
     * Setting value directly rather than posting it means this must run on the main thread.
     */
    fun clearNetworkStatus() {
        mainRepository._networkStatus.value = null
    }

    fun clearNetworkStatusForSplash() {
        internetRepository._networkStatus.value = null
    }

    fun checkNetwork() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs on an IO thread, where LiveData forbids setting
            // value directly.
            _internetConnection.postValue(internetRepository.checkInternet())
        }
    }

    private fun fetchHome() {
        viewModelScope.launch(Dispatchers.IO) {
            _homeSections.postValue(mainRepository.getHome())
        }
    }

    /**
     * Fetches only when nothing is cached: a null value or an empty list both trigger a load,
     * while a filled list is reused.
     */
    fun getHome() {
        _homeSections.value.run {
            if (this.isNullOrEmpty()) {
                fetchHome()
            }
        }
    }

    /**
     * Empties the held list in place when it is a MutableList, leaving it non-null but empty, so
     * getHome loads again. Any other list type is left untouched.
     */
    fun clearHome() {
        (_homeSections.value as? MutableList<*>)?.clear()
    }

    private fun fetchCategories() {
        viewModelScope.launch(Dispatchers.IO) {
            _categories.postValue(mainRepository.getCategories())
        }
    }

    fun getCategories() {
        _categories.value.run {
            if (this.isNullOrEmpty()) {
                fetchCategories()
            }
        }
    }

    fun clearCategories() {
        (_categories.value as? MutableList<*>)?.clear()
    }


    private fun fetchLeagues() {
        viewModelScope.launch(Dispatchers.IO) {
            _leagues.postValue(mainRepository.getLeagues())
        }
    }

    fun getLeagues() {
        _leagues.value.run {
            if (this.isNullOrEmpty()) {
                fetchLeagues()
            }
        }
    }

    fun clearLeagues() {
        (_leagues.value as? MutableList<*>)?.clear()
    }

    private fun fetchChannels(query: String) {
        // A blank query launches nothing, so the current channel list stays as it is.
        if (query.isNotBlank()) {
            viewModelScope.launch(Dispatchers.IO) {
                _channels.postValue(mainRepository.searchChannels(query))
            }
        }
    }

    private fun getSavedChannels() {
        // Reads the locally stored list under the SAVED_CHANNELS key and posts it only when Hawk
        // returns something.
        Hawk.get<ArrayList<Channel>>("SAVED_CHANNELS")?.let {
            _channels.postValue(it)
        }
    }

    /**
     * Null, empty or whitespace-only text shows the saved channels; any other text, such as
     * "news", runs a repository search.
     */
    fun getChannels(text: String? = null) {
        if (text.isNullOrBlank()) {
            getSavedChannels()
        } else {
            fetchChannels(text)
        }
    }

    fun clearChannels() {
        (_channels.value as? MutableList<*>)?.clear()
    }

    private fun fetchCategorySections(categoryName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _categorySections.postValue(mainRepository.getChannelsByCategory(categoryName))
        }
    }

    /**
     * A null name does nothing; otherwise a cached non-empty list is kept, even if it was loaded
     * for a different category.
     */
    fun getCategorySections(categoryName: String?) {
        categoryName?.let {
            if (_categorySections.value.isNullOrEmpty()) {
                fetchCategorySections(categoryName)
            }
        }
    }

    fun clearCategorySections() {
        (_categorySections.value as? MutableList<*>)?.clear()
    }

    private fun fetchLeagueById(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            _leagueById.postValue(mainRepository.getLeagueById(id))
        }
    }

    /**
     * Skips loading while any league is cached, so clearLeagueById must run before a different id
     * can load.
     */
    fun getLeagueById(id: Int?) {
        id?.let {
            if (_leagueById.value == null) {
                fetchLeagueById(id)
            }
        }
    }

    fun clearLeagueById() {
        _leagueById.value = null
    }

    /**
     * The null check sits here, so getTeamById with a null id does nothing.
     */
    private fun fetchTeamById(id: Int?) {
        id?.let {
            viewModelScope.launch(Dispatchers.IO) {
                _teamById.postValue(mainRepository.getTeamById(it))
            }
        }
    }

    fun getTeamById(id: Int?) {
        if (_teamById.value == null) {
            fetchTeamById(id)
        }
    }

    fun clearTeamById() {
        _teamById.value = null
    }

    private fun fetchTopMatches(page: Int, direction: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _matches.postValue(mainRepository.getTopMatches(page, direction))
        }
    }

    /**
     * Unlike the other getters, this always fetches and replaces _matches, so each page or
     * direction change triggers a new request.
     */
    fun getTopMatches(page: Int = 0, direction: String = "") {
        fetchTopMatches(page, direction)
    }

    fun clearTopMatches() {
        _matches.value = null
    }

    private fun fetchMatchDetails(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            _matchDetails.postValue(mainRepository.getMatchDetails(id))
        }
    }

    fun getMatchDetails(id: Int?) {
        // Both conditions are needed: a cached result blocks a reload, and a null id never reaches
        // the repository.
        if (_matchDetails.value == null && id != null) {
            fetchMatchDetails(id)
        }
    }

    fun clearMatchDetails() {
        _matchDetails.value = null
    }

    private fun fetchMatchByDate(date: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _matchByDate.postValue(mainRepository.getMatchByDate(date))
        }
    }

    fun getMatchByDate(date: String?) {
        // Works like getMatchDetails: a cached result or a null date skips the request.
        if (_matchByDate.value == null && date != null) {
            fetchMatchByDate(date)
        }
    }

    fun clearMatchByDate() {
        _matchByDate.value = null
    }

}
