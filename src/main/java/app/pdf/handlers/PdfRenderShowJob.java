/*
 * Coroutine body that deletes one DocBean through AppUtils and then launches PdfRenderFinishCheck
 * on the main dispatcher within the same scope. create builds a fresh instance with the same bean
 * and fragment and records the scope object. invoke runs that instance's body directly with Unit.
 * Each run performs one delete and then one launch.
 */
package app.pdf.handlers;

import kotlin.coroutines.jvm.internal.SuspendLambda;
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
 * Deletes the document, then queues a check that finishes the activity.
 */
public final class PdfRenderShowJob extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Assigned only in create, and cast to CoroutineScope in invokeSuspend for the launch.
     */
    public Object scope;

    public final PdfRenderFragment fragment;
    public final DocBean bean;

    public PdfRenderShowJob(DocBean docBean, PdfRenderFragment pdfRenderFragment, Continuation continuation) {
        super(2, continuation);
        bean = docBean;
        fragment = pdfRenderFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PdfRenderShowJob pdfRenderShowJob = new PdfRenderShowJob(bean, fragment, continuation);
        // invokeSuspend launches in this scope, so an instance made only through the constructor
        // has no scope for its follow-up.
        pdfRenderShowJob.scope = obj;
        return pdfRenderShowJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope and obj2 a Continuation, or the casts throw.
        return ((PdfRenderShowJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, before the document is touched.
        ResultKt.throwOnFailure(obj);
        final CoroutineScope coroutineScope = (CoroutineScope) scope;
        final DocBean bean = this.bean;
        // The delete result is not checked; the launch follows either way.
        AppUtils.deleteDocument(bean);
        // Queued only after the delete returns, so the activity finishes after the store update.
        BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new PdfRenderFinishCheck(fragment, null));
        // The launched Job is not kept, so this body returns without waiting for the finish check.
        return Unit.INSTANCE;
    }
}
