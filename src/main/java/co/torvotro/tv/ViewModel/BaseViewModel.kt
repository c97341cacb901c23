/*
 * Holds the observable state shared by the app's screens, as a base class that other view models
 * extend. Two repositories are built lazily, and the network-status streams are read straight from
 * them. Each kind of content has a protected MutableLiveData that subclasses fill, paired with a
 * public read-only LiveData that the UI observes.
 */
package co.torvotro.tv.ViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import co.torvotro.tv.Model.DataModels.Category
import co.torvotro.tv.Model.DataModels.Channel
import co.torvotro.tv.Model.DataModels.InternetStatus
import co.torvotro.tv.Model.DataModels.League
import co.torvotro.tv.Model.DataModels.LeagueById
import co.torvotro.tv.Model.DataModels.MatchByDate
import co.torvotro.tv.Model.DataModels.MatchDetails
import co.torvotro.tv.Model.DataModels.Matches
import co.torvotro.tv.Model.DataModels.Section
import co.torvotro.tv.Model.DataModels.TeamById
import co.torvotro.tv.Model.Networking.NetworkFactory
import co.torvotro.tv.Model.Networking.NetworkStatus
import co.torvotro.tv.Model.Repositories.InternetRepository
import co.torvotro.tv.Model.Repositories.MainRepository

open class BaseViewModel : ViewModel() {
    /**
     * Built only on first access, and at most once per view model, so a subclass that never uses
     * this repository never creates it.
     */
    protected val mainRepository: MainRepository by lazy {
        MainRepository(NetworkFactory.initializeApiRequests())
    }
    protected val internetRepository: InternetRepository by lazy {
        InternetRepository(NetworkFactory.initializeInternetApiRequest())
    }
    /**
     * The getter returns the repository's own status object, so reading this value the first time
     * also builds mainRepository.
     */
    val networkStatus: LiveData<NetworkStatus>
        get() = mainRepository._networkStatus
    /**
     * This is a separate status stream, because it comes from internetRepository rather than
     * mainRepository.
     */
    val networkStatusForSplash: LiveData<NetworkStatus>
        get() = internetRepository._networkStatus

    /**
     * Subclasses write through the protected field, and observers see only the LiveData view
     * exposed below it.
     */
    protected val _internetConnection = MutableLiveData<InternetStatus>()
    val internetConnection: LiveData<InternetStatus>
        get() = _internetConnection

    protected val _homeSections = MutableLiveData<List<Section>>()
    val homeSections: LiveData<List<Section>>
        get() = _homeSections

    protected val _categories = MutableLiveData<List<Category>>()
    val categories: LiveData<List<Category>>
        get() = _categories

    /**
     * This has the same type as _homeSections but is a separate holder, so posting category
     * sections never replaces the home screen's sections.
     */
    protected val _categorySections = MutableLiveData<List<Section>>()
    val categorySections: LiveData<List<Section>>
        get() = _categorySections

    protected val _leagues = MutableLiveData<List<League>>()
    val leagues: LiveData<List<League>>
        get() = _leagues

    protected val _leagueById = MutableLiveData<LeagueById>()
    val leagueById: LiveData<LeagueById>
        get() = _leagueById

    protected val _channels = MutableLiveData<List<Channel>>()
    val channels: LiveData<List<Channel>>
        get() = _channels

    protected val _teamById = MutableLiveData<TeamById>()
    val teamById: LiveData<TeamById>
        get() = _teamById

    protected val _matches = MutableLiveData<Matches>()
    val matches: LiveData<Matches>
        get() = _matches

    protected val _matchDetails = MutableLiveData<MatchDetails>()
    val matchDetails: LiveData<MatchDetails>
        get() = _matchDetails

    protected val _matchByDate = MutableLiveData<MatchByDate>()
    val matchByDate: LiveData<MatchByDate>
        get() = _matchByDate
}
