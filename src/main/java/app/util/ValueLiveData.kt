/*
 * A plain MediatorLiveData subclass, returned by toMutable to mirror another LiveData.
 */
package app.util

import androidx.lifecycle.MediatorLiveData

class ValueLiveData<T> : MediatorLiveData<T>()
