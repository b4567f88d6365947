/*
 * A coroutine body for a delete started from search. invoke builds a fresh instance through create
 * and runs invokeSuspend once with Unit. That body has no suspension point, so the delete runs to
 * its end on the dispatcher that started it.
 */
package app.pdf.handlers;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.pdfutils.AppUtils;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import com.pelveno.converter.bean.DocBean;

import kotlin.coroutines.Continuation;

/**
 * This job deletes the document held in bean; it takes no name and launches nothing afterwards.
 */
public final class SearchDocDeleteJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final DocBean bean;

    public SearchDocDeleteJob(DocBean docBean, Continuation continuation) {
        super(2, continuation);
        bean = docBean;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped, since nothing here launches in it.
        return new SearchDocDeleteJob(bean, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SearchDocDeleteJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the coroutine was resumed with a failure, before anything is deleted.
        ResultKt.throwOnFailure(obj);
        // Nothing on screen is updated by this job.
        AppUtils.deleteDocument(bean);
        return Unit.INSTANCE;
    }
}
