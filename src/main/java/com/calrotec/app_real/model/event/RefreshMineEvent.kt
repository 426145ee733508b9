/*
 * Carries a single refresh flag as an immutable data-class event.
 */
package com.calrotec.app_real.model.event

data class RefreshMineEvent(val refresh: Boolean)
