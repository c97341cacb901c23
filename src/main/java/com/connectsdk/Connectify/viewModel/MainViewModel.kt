/*
 * Keeps volume, play, DLNA casting-option and Chromecast integer state in MutableLiveData holders,
 * each keeping its latest value for observers sharing this ViewModel.
 */
package com.connectsdk.Connectify.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.connectsdk.Connectify.models.CastingOptions

class MainViewModel : ViewModel() {

    /**
     * LiveData holders, created lazily on first access.
     */
    val volumeObserver by lazy { MutableLiveData<Float>() }
    val playObserver by lazy { MutableLiveData<Boolean>() }
    val dlnaObserver by lazy { MutableLiveData<CastingOptions>() }
    /**
     * No initial value is set, so observers get nothing until a caller sets one.
     */
    val chromecastObserver by lazy { MutableLiveData<Int>() }

}
