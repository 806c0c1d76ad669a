/*
 * Publishes language changes as one-shot Event values. Both overloads report success at once with
 * no other work, and the no-argument overload uses "es".
 */
package com.braroto.features.settings.personalize.viewmodels

import androidx.lifecycle.MutableLiveData
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event

class PersonaliseMenuViewModel : BaseViewModel() {

    var languageChangeSuccess = MutableLiveData<Event<LocaleSuccess>>()
    class LocaleSuccess(val success:Boolean, val locale:String)

    fun changeLanguage(){
        changeLanguage("es")
    }

    fun changeLanguage(locale:String){
        languageChangeSuccess.value = Event(LocaleSuccess(true, locale))
    }
}
