package app.pdf.handlers;

import app.coroutine.SuspendTask;
import app.dispatch.BackgroundDispatcher;
import app.function.TwoArgFunction;
import app.main.MainDispatcherHolder;
import app.model.KotlinUnit;
import app.pdfutils.AppUtils;
import app.result.ResultChecks;
import storage.DocumentStore;
import app.task.DispatcherHolder;
import app.task.TaskLauncher;
import app.task.TaskScope;

import com.pelveno.converter.bean.DocBean;
import com.pelveno.converter.fragment.PdfRenderFragment;

import kotlin.coroutines.Continuation;

/**
 * Deletes the document, inserts the bean into DocumentStore, then queues a check that finishes the
 * activity.
 */
public final class PdfRenderShowJob extends SuspendTask implements TwoArgFunction {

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
        pdfRenderShowJob.scope = obj;
        return pdfRenderShowJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PdfRenderShowJob) create((TaskScope) obj, (Continuation) obj2)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwIfFailure(obj);
        final TaskScope coroutineScope = (TaskScope) scope;
        final DocBean bean = this.bean;
        // The delete result is not checked; the insert and the launch follow either way.
        AppUtils.deleteDocument(bean);
        DocumentStore.insert(bean);
        BackgroundDispatcher dispatcher = DispatcherHolder.defaultDispatcher;
        // Queued only after both store calls return, so the activity finishes after the store
        // update.
        TaskLauncher.launch(coroutineScope, MainDispatcherHolder.dispatcher, new PdfRenderFinishCheck(fragment, null), 2);
        return KotlinUnit.INSTANCE;
    }
}
