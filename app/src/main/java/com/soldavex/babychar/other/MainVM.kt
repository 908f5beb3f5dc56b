package com.soldavex.babychar.other

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cytetor.lib.network.RetrofitManager
import com.cytetor.lib.network.launch

class MainVM : ViewModel() {
    /** The feedback server's answer: "1" when stored; a failed call gives the error's text. */
    val feedresult = MutableLiveData<String>()

    fun feedback(content: String, contract: String) {
        launch({
            feedresult.value = RetrofitManager.serviceSetting.feedback(content, contract)
        }, {
            feedresult.postValue(it.toString())
        })
    }
}
