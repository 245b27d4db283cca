// Stand-in for androidx.paging:paging-rxjava2, which no registry here serves: only the
// DataSource.Factory.toFlowable(config) that the app calls. Each PagedList is built on the
// architecture components' IO executor and notifies on the main thread; when its data source is
// invalidated (the table changed), a new source and list are built and emitted.
package androidx.paging

import androidx.arch.core.executor.ArchTaskExecutor
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

fun <Key : Any, Value : Any> DataSource.Factory<Key, Value>.toFlowable(
    config: PagedList.Config
): Flowable<PagedList<Value>> = Flowable.create({ emitter ->
    val loader = object : DataSource.InvalidatedCallback {
        var source: DataSource<Key, Value>? = null

        override fun onInvalidated() {
            if (!emitter.isCancelled) load()
        }

        fun load() = ArchTaskExecutor.getIOThreadExecutor().execute {
            source?.removeInvalidatedCallback(this)
            val newSource = create().also { source = it }
            newSource.addInvalidatedCallback(this)
            emitter.onNext(
                PagedList.Builder(newSource, config)
                    .setFetchExecutor(ArchTaskExecutor.getIOThreadExecutor())
                    .setNotifyExecutor(ArchTaskExecutor.getMainThreadExecutor())
                    .build()
            )
        }
    }
    emitter.setCancellable { loader.source?.removeInvalidatedCallback(loader) }
    loader.load()
}, BackpressureStrategy.LATEST)
