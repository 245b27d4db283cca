package com.alrenix.metodshamana.common

import io.reactivex.Completable

/**
 * Subclasses only supply dao. Every call delegates unchanged, and Room does no work until the
 * Completable is subscribed.
 */
abstract class BaseLocalRepository<T, DAO : BaseDao<T>> :
    BaseLocalRepositoryInterface<T> {

    abstract val dao: DAO

    override fun insert(obj: T): Completable = dao.insert(obj)

    override fun insert(objs: List<T>): Completable = dao.insert(objs)

    override fun update(obj: T): Completable = dao.update(obj)

    override fun delete(obj: T): Completable = dao.delete(obj)
}
