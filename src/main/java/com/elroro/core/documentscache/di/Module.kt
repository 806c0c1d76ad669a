/*
 * Koin module that wires the document cache layer: the download, save and cache data sources feed
 * a repository, which two use cases receive through its domain contract. Each resolution creates a
 * new object, except the cache data source, which is one shared instance.
 */
package com.elroro.core.documentscache.di

import com.elroro.core.documentscache.data.cache.FileCacheDataSource
import com.elroro.core.documentscache.data.datasource.DownloadPdfDataSource
import com.elroro.core.documentscache.data.datasource.DownloadPdfDataSourceImpl
import com.elroro.core.documentscache.data.datasource.FileSaveDataSource
import com.elroro.core.documentscache.data.datasource.FileSaveDataSourceImpl
import com.elroro.core.documentscache.data.repository.FileRepositoryImpl
import com.elroro.core.documentscache.domain.DomainContract
import com.elroro.core.documentscache.domain.usecases.ClearCacheDocumentUC
import com.elroro.core.documentscache.domain.usecases.DownloadSaveAttachedDocumentUC
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val coreModule = module {

    // The cache is a single so that every repository built below shares it, even though the
    // repository is recreated on each injection.
    single<FileCacheDataSource> { FileCacheDataSource() }
    // androidContext() only resolves if Koin was started with an Android context; otherwise
    // resolving this binding fails.
    factory<FileSaveDataSource> { FileSaveDataSourceImpl(androidContext()) }
    factory<DownloadPdfDataSource> { DownloadPdfDataSourceImpl() }
    factory<DomainContract.FileRepository> {
        FileRepositoryImpl(
            downloadPdfDataSource = get(),
            fileSaveDataSource = get(),
            fileCacheDataSource = get()
        )
    }


    factory {
        DownloadSaveAttachedDocumentUC(
            get<DomainContract.FileRepository>()
        )
    }

    factory {
        ClearCacheDocumentUC(
            get<DomainContract.FileRepository>()
        )
    }
}
