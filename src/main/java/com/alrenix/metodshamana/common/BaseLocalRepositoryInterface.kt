/*
 * Write operations a local repository exposes, each returned as an RxJava Completable.
 */
package com.alrenix.metodshamana.common

import io.reactivex.Completable

interface BaseLocalRepositoryInterface<T> {

    fun insert(obj: T): Completable

    fun insert(objs: List<T>): Completable

    fun update(obj: T): Completable

    fun delete(obj: T): Completable
}
