/*
 * A coroutine body for a rename started from search, using the bean and name captured at
 * construction. Unlike the list and reader rename jobs, it keeps no scope, because it launches
 * nothing. invoke builds a fresh instance through create and runs invokeSuspend once with Unit.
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
 * This job renames bean to name; it never deletes anything.
 */
public final class SearchDocRenameJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final DocBean bean;
    public final String name;

    public SearchDocRenameJob(DocBean docBean, String newName, Continuation continuation) {
        super(2, continuation);
        bean = docBean;
        name = newName;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not kept; only bean and name carry over to the new instance.
        return new SearchDocRenameJob(bean, name, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SearchDocRenameJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the coroutine was resumed with a failure, before the rename starts.
        ResultKt.throwOnFailure(obj);
        // The rename result is not read, so nothing is recorded and no follow-up job runs, whether
        // it succeeds or not.
        AppUtils.renameDocument(bean, name);
        return Unit.INSTANCE;
    }
}
