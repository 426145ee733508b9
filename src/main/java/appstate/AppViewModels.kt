package appstate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 应用级 ViewModel 容器：
 * - 提供与 Activity 非绑定的 ViewModelStore，用于在应用级缓存与共享生命周期较长的 ViewModel；
 * - 默认使用 AndroidViewModelFactory，便于在 ViewModel 中安全地拿到 Application 上下文；
 * - 懒加载 ViewModelProvider，避免不必要的初始化。
 *
 * 注意：
 * - 这不是全局的 DI 容器，更适用于“跨页面共享数据/状态保活”等少数场景；
 * - 页面级生命周期的 ViewModel 仍推荐直接使用各 Activity/Fragment 的 ViewModelProvider。
 */
object AppViewModels : ViewModelStoreOwner {
	/**
	 * 应用级 ViewModelStore。生命周期与整个进程一致（除非主动 clear）。
	 */
	val store = ViewModelStore()

	/**
	 * 获取与应用级 Store 绑定的 ViewModel 提供者。
	 */
	val provider by lazy {
		// AppContext.init must have run before the first access, otherwise the lateinit
		// application throws; the factory is then fixed for the process.
		ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(AppContext.application))
	}

	/**
	 * Every ViewModel from this owner lives until store.clear() is called, not with any screen.
	 */
	override val viewModelStore: ViewModelStore get() = store

	/**
	 * 便捷获取应用级 ViewModel 实例。
	 * @param modelClass ViewModel 的 Class 类型。
	 * @return 指定类型的 ViewModel 实例（应用级共享实例）。
	 */
	fun <T : ViewModel> getViewModel(modelClass: Class<T>): T = provider.get(modelClass)
}
