/*
 * Holds one process-wide started flag, initially false, in a class with no usable constructor.
 */
package app.concurrent

import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

abstract class GpsTopicsManager private constructor(){
	companion object
	{
		@JvmField
		val started = AtomicBoolean(false)
		init {
			GpsTopicsManager::class.java.toString()
			lazy {
				Executors.newCachedThreadPool()
			}
		}
	}
}
