package appstate

import java.util.logging.Level

/** 轻量日志接口，避免绑定具体日志实现。 */
interface AppLogger {
	/** 普通日志输出。 */
	fun log(level: Level, message: String)

	/** 带异常的日志输出。 */
	fun logWithError(level: Level, message: String, throwable: Throwable)
}
