package app.util

import androidx.lifecycle.LiveData

// Mirrors this LiveData, skipping null values
fun <T> LiveData<T>.toMutable(): ValueLiveData<T> {

    // The source is observed only while the result has active observers.
    return ValueLiveData<T>().apply {
        addSource(this@toMutable) {
            if (it != null) {
                value = it
            }
        }
    }
}
