package net.raldarel.recruit.main.viewmodel

import androidx.lifecycle.Observer

class EventObserver<T>(private val tag: String? = null, private val onEventUnhandledContent: (T) -> Unit) :
    Observer<Event<T>> {

    /**
     * Skips already-handled events and events whose content is null.
     */
    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled(tag)?.let {
            onEventUnhandledContent(it)
        }
    }
}
