/*
 * Coroutine body that deletes one DocBean through AppUtils and then launches DocListRefreshJob on
 * the main dispatcher within the same scope. create copies the bean and fragment into a fresh
 * instance and records the scope object. invoke runs that instance's body at once. Each run does
 * exactly one delete and one launch, in that order.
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
import com.pelveno.converter.fragment.DocListFragment;

import kotlin.coroutines.Continuation;

/**
 * Deletes the document, then queues a list reload on the main dispatcher.
 */
public final class DocListShowJob extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only by create, and read by invokeSuspend as the CoroutineScope for the follow-up
     * launch.
     */
    public Object scope;

    public final DocBean bean;
    public final DocListFragment fragment;

    public DocListShowJob(DocBean docBean, DocListFragment docListFragment, Continuation continuation) {
        super(2, continuation);
        bean = docBean;
        fragment = docListFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DocListShowJob docListShowJob = new DocListShowJob(bean, fragment, continuation);
        // invokeSuspend needs this scope to launch the refresh, so an instance made only through
        // the constructor has none to use.
        docListShowJob.scope = obj;
        return docListShowJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The fresh instance is resumed with Unit, which is not a failure, so throwOnFailure lets
        // it through.
        return ((DocListShowJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the exception if the body is resumed with a failed result, before any delete
        // takes place.
        ResultKt.throwOnFailure(obj);
        final CoroutineScope coroutineScope = (CoroutineScope) scope;
        DocBean bean = this.bean;
        // The delete result is not checked, so the launch runs either way.
        AppUtils.deleteDocument(bean);
        // The follow-up job is launched only after the delete returns.
        BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new DocListRefreshJob(fragment, null));
        // The Job returned by launch is discarded, so this body finishes without waiting for the
        // refresh to run.
        return Unit.INSTANCE;
    }
}
