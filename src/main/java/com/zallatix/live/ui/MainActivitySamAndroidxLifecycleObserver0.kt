/*
 * Wraps a Kotlin function as an androidx Observer and passes each onChanged value straight to it.
 */
package com.zallatix.live.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

@Suppress("unused")
class MainActivitySamAndroidxLifecycleObserver0(
    @JvmField val function: (Any?) -> Unit
): FunctionAdapter, Observer<Any?> {

	override fun getFunctionDelegate(): Function<*> = function

	override fun onChanged(p0: Any?) {
		function.invoke(p0)
	}

	/**
	 * Any Observer adapter over the same function counts as equal, which matches hashCode below.
	 */
	override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

	override fun hashCode(): Int = function.hashCode()
}
