/*
 * Carries a single hidden flag as an immutable data-class event.
 */
package com.calrotec.app_real.model.event

data class HideIAAEvent(val hidden: Boolean)
