package app.appstate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * App-wide events between screens, kept under a key (the event's class name). The last event of a
 * key stays until removed: a sticky observer also gets the one posted before it started observing.
 * Each observer gets each event once, while its owner is at least in the given state.
 */
class AppStateViewModel : ViewModel() {
    private class Event(val seq: Long, val value: Any)

    private val events = ConcurrentHashMap<String, MutableStateFlow<Event?>>()
    /**
     * One counter serves every key. seq starts at 1, so seen = 0 means nothing has been seen yet.
     */
    private val seq = AtomicLong()

    private fun flow(key: String) = events.getOrPut(key) { MutableStateFlow(null) }

    fun postEvent(key: String, event: Any, delay: Long) {
        viewModelScope.launch {
            delay(delay)
            // The wait runs in viewModelScope, so an event still waiting is dropped when the
            // ViewModel is cleared.
            flow(key).value = Event(seq.incrementAndGet(), event)
        }
    }

    fun removeEvent(key: String) {
        // Observers keep their seen value, so an event posted after removal is still delivered.
        flow(key).value = null
    }

    fun observeEvent(
        owner: LifecycleOwner, key: String, state: Lifecycle.State, dispatcher: CoroutineDispatcher,
        sticky: Boolean = true, block: (Any) -> Unit
    ) {
        val flow = flow(key)
        // seen lives outside repeatOnLifecycle, so a stop and restart does not deliver the last
        // event again.
        var seen = if (sticky) 0 else flow.value?.seq ?: 0
        owner.lifecycleScope.launch(dispatcher) {
            owner.repeatOnLifecycle(state) {
                // StateFlow keeps only the latest value, so events posted in quick succession may
                // reach a slow observer as the newest one only.
                flow.collect { if (it != null && it.seq > seen) { seen = it.seq; block(it.value) } }
            }
        }
    }

    /**
     * Posters must use T's full class name as the key, or this observer never fires.
     */
    inline fun <reified T : Any> observeEvent(
        owner: LifecycleOwner, state: Lifecycle.State, dispatcher: CoroutineDispatcher,
        sticky: Boolean = true, crossinline block: (T) -> Unit
    ) = observeEvent(owner, T::class.java.name, state, dispatcher, sticky) { block(it as T) }
}
