/*
 * Implements the repository interface by passing every write to the DAO a subclass supplies
 * through getDao, with no logic of its own.
 */
package com.alrenix.metodshamana.common

import io.reactivex.Completable

abstract class BaseLocalRepository<T, DAO : BaseDao<T>> :
    BaseLocalRepositoryInterface<T> {

    abstract fun getDao(): DAO

    override fun insert(obj: T): Completable = getDao().insert(obj)

    override fun insert(objs: List<T>): Completable = getDao().insert(objs)

    override fun update(obj: T): Completable = getDao().update(obj)

    override fun delete(obj: T): Completable = getDao().delete(obj)
}
