/*
 * A coroutine body for the reader screen's rename. invoke builds a fresh instance through create,
 * which keeps the launching scope, and then runs invokeSuspend once with Unit. The body has no
 * suspension point, so it runs to its end on the dispatcher that started it. The Boolean from
 * AppUtils.renameDocument decides whether the record and title follow.
 */
package app.pdf.handlers;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.docs.DocRecords;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import app.pdfutils.AppUtils;
import kotlin.ResultKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import com.pelveno.converter.bean.DocBean;
import com.pelveno.converter.fragment.PdfRenderFragment;

import kotlin.coroutines.Continuation;

/**
 * Renames the document to name and, only on success, records the rename and sets the new title on
 * the main dispatcher.
 */
public final class PdfRenderRenameJob extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Null on an instance made by the constructor. Only copies from create carry the scope that
     * invokeSuspend launches into.
     */
    public Object scope;

    public final DocBean bean;
    public final String name;
    public final PdfRenderFragment fragment;

    public PdfRenderRenameJob(DocBean docBean, String newName, PdfRenderFragment pdfRenderFragment, Continuation continuation) {
        super(2, continuation);
        bean = docBean;
        name = newName;
        fragment = pdfRenderFragment;
    }

    /**
     * Keeps the scope in a field because invokeSuspend launches the title job in it.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PdfRenderRenameJob pdfRenderRenameJob = new PdfRenderRenameJob(bean, name, fragment, continuation);
        pdfRenderRenameJob.scope = obj;
        return pdfRenderRenameJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is made for each call, so running it never changes this one's fields.
        return ((PdfRenderRenameJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the coroutine was resumed with a failure; otherwise the incoming value is
        // ignored.
        ResultKt.throwOnFailure(obj);
        final CoroutineScope coroutineScope = (CoroutineScope) scope;
        final String string = name;
        final DocBean bean = this.bean;
        // When the rename fails the title stays unchanged and no record is written.
        if (AppUtils.renameDocument(bean, string)) {
            // The record is stored before the title job is queued, so the stored name is already
            // new when the title changes.
            DocRecords.onRenamed(bean, string);
            // The same string used for the rename goes to PdfTitleSetter, so the title matches the
            // new name.
            BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new PdfTitleSetter(fragment, string));
        }
        return Unit.INSTANCE;
    }
}
