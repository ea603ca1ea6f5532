package mvp

/** A screen that takes its presenter. */
interface PresenterView<T> {
    fun setPresenter(presenter: T)
}
