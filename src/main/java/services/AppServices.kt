package services

import app.data2.FacilityStore
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/** The app's HTTP services: the requests in flight go through the shared client's dispatcher. */
class AppServices {
    fun requestManager(): Dispatcher = ((FacilityStore.instance!!.insertAdapter as Retrofit).callFactory() as OkHttpClient).dispatcher

    companion object {
        @JvmField
        val instance = AppServices()
    }
}
