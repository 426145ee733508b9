package appstate

import android.app.Application

/**
 * 模块内的应用上下文统一入口。
 */
object AppContext {
	/** 在应用启动时集中注入 Application 实例。 */
	lateinit var application: Application

	/**
	 * 在应用启动时调用一次，注入 Application 与可选日志。
	 */
	fun init(application: Application, logger: AppLogger? = null) {
		// The logger is overwritten on every call, so calling init again without a logger clears
		// it to null.
		this.application = application
		this.logger = logger
	}

	/** 可选日志接口：由上层注入真实实现，避免在本模块内耦合具体日志系统。 */
	var logger: AppLogger? = null
}
