package download.utils;

import ae.i_2;

import android.content.Context;

import coroutines.context.d_2;

import app.store.DownloadDao;

import ee.e_2;
import ee.h_2;

import gc.b_2;

import je.p;

import ke.l_2;

import l1.a0_2;
import l1.c0;

import model.DownloadFile;

import sdm.video.downloader.allvideodownloader.Database.DownloadDatebase;

@e_2(c = "sdm.video.downloader.allvideodownloader.DownloadUtils.DownloadingUtils$Companion$Downloadfile$1", f = "DownloadingUtils.kt", l = {}, m = "invokeSuspend")
public final class SaveDownloadLambda extends h_2 implements p {
    public final Context capturedContext;
    public final l_2<DownloadFile> fileRef;

    public SaveDownloadLambda(Context context, l_2<DownloadFile> objectRef, d_2<? super SaveDownloadLambda> continuation) {
        super(continuation);
        this.capturedContext = context;
        this.fileRef = objectRef;
    }

    @Override
    public final Object c(Object coroutineScope, Object continuation) {
        // Creates a fresh copy bound to the given continuation, runs it at once and returns the
        // unit value.
        SaveDownloadLambda lambda = (SaveDownloadLambda) (Object) create(coroutineScope, (d_2) continuation);
        i_2 unit = i_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final d_2<i_2> create(Object obj, d_2<?> continuation) {
        // Every copy shares the same context and record holder.
        return (d_2<i_2>) (d_2) new SaveDownloadLambda(this.capturedContext, this.fileRef, (d_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        b_2.i(obj);
        Context context = this.capturedContext;
        // Built on first use and kept in DownloadDatebase.instance, so later runs reuse it.
        if (DownloadDatebase.instance == null) {
            // Uses the application context, so the instance is not tied to the caller's context.
            c0.a_2 builder = a0_2.a(context.getApplicationContext(), DownloadDatebase.class, "SDMDownloadDatebase");
            builder.i = false;
            builder.j = true;
            DownloadDatebase.instance = (DownloadDatebase) builder.b();
        }
        DownloadDatebase downloadDatebase = DownloadDatebase.instance;
        // If either the instance or the DAO is null, the insert is skipped without any error.
        if (downloadDatebase != null) {
            DownloadDao downloadFileDao = downloadDatebase.getDownloadFileDao();
            if (downloadFileDao != null) {
                downloadFileDao.insertDownloads(this.fileRef.s);
            }
        }
        return i_2.a;
    }
}
